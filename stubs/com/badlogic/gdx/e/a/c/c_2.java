// Stand-in for the libGDX engine: ClickListener, fires a click when a touch is lifted over the actor it went down on (no rendering).
package com.badlogic.gdx.e.a.c;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.e.a.f_2;

public class c_2 {
	private int pressedPointer = -1;

	// touchDown
	public boolean a(f_2 event, float x, float y, int pointer, int button) {
		if (pressedPointer != -1) return false;
		pressedPointer = pointer;
		return true;
	}

	// touchUp
	public void b(f_2 event, float x, float y, int pointer, int button) {
		if (pointer != pressedPointer) return;
		pressedPointer = -1;
		if (event.getListenerActor().hit(x, y, true) != null) a(event, x, y);
	}

	// clicked
	public void a(f_2 event, float x, float y) {
	}

	// enter
	public void a(f_2 event, float x, float y, int pointer, b_2 fromActor) {
	}

	// exit
	public void b(f_2 event, float x, float y, int pointer, b_2 toActor) {
	}
}
