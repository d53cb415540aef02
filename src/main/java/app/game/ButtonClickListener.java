/*
 * The listener passes events on to its base class only for pointer 0, so a second touch cannot
 * press it or change its hover state. pointerOver tracks whether pointer 0 is over the actor.
 */
package app.game;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.e.a.c.c_2;
import com.badlogic.gdx.e.a.f_2;

public class ButtonClickListener extends c_2 {


	protected boolean pointerOver = false;

	@Override
	public boolean a(f_2 event, float x, float y, int pointer, int button) {
		// Returning false for other pointers means the base handler never sees those presses.
		if (pointer != 0)
			return false;
		return super.a(event, x, y, pointer, button);
	}
	@Override
	public void b(f_2 event, float x, float y, int pointer, int button) {
		if (pointer != 0)
			return;
		super.b(event, x, y, pointer, button);
	}

	/**
	 * The empty body drops the base class's handling of this event.
	 */
	@Override
	public void a(f_2 event, float x, float y) {
	}
	
	
	@Override
	public void a(f_2 event, float x, float y, int pointer, b_2 fromActor) {
		
		if(pointer != 0) {
			
			return;
			
		}
		
		// Set before the base call, so pointerOver already reads true while that call runs.
		this.pointerOver = true;
		
		super.a(event, x, y, pointer, fromActor);
	}
	@Override
	public void b(f_2 event, float x, float y, int pointer, b_2 toActor) {
		
		if(pointer != 0) {
			
			return;
			
		}	
		// Cleared before the base call, which mirrors the handler that takes fromActor.
		this.pointerOver = false;
		super.b(event, x, y, pointer, toActor);
	}

}
