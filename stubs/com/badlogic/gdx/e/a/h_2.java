// Stand-in for the libGDX engine: Stage, the root group fed with input through its viewport (no rendering).
package com.badlogic.gdx.e.a;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.e.a.c.c_2;
import com.badlogic.gdx.math.Vector2;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class h_2 implements InputProcessor {
	private final com.badlogic.gdx.utils.c.b_2 viewport;
	private final e_2 root = new e_2();
	private final com.badlogic.gdx.graphics.g2d.a_2 batch = new com.badlogic.gdx.graphics.g2d.a_2();
	private final Map<Integer, b_2> over = new HashMap<>();
	private final Map<Integer, List<Object[]>> focus = new HashMap<>();

	public h_2(com.badlogic.gdx.utils.c.b_2 viewport) {
		this.viewport = viewport;
	}

	public void b(b_2 actor) {
		root.b(actor);
	}

	public void a(float delta) {
		root.a(delta);
	}

	public void a() {
		root.a(batch, 1);
	}

	public com.badlogic.gdx.graphics.a_2 i() {
		return viewport.camera;
	}

	public com.badlogic.gdx.utils.c.b_2 f() {
		return viewport;
	}

	/**
	 * Returns true whenever an actor is hit, while libGDX's Stage returns whether a listener
	 * handled the event; listeners here run on the target and its ancestors in bubbling order
	 * only, with no capture phase.
	 */
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		Vector2 p = viewport.toStage(screenX, screenY);
		b_2 target = root.hit(p.x, p.y, true);
		moveOver(pointer, target, p);
		if (target == null) return false;
		List<Object[]> handlers = new ArrayList<>();
		f_2 event = new f_2();
		for (b_2 actor = target; actor != null; actor = actor.parent)
			for (c_2 listener : actor.listeners.toArray(new c_2[0])) {
				Vector2 local = event.at(actor, p);
				if (listener.a(event, local.x, local.y, pointer, button)) handlers.add(new Object[] {listener, actor});
			}
		focus.put(pointer, handlers);
		return true;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		Vector2 p = viewport.toStage(screenX, screenY);
		List<Object[]> handlers = focus.remove(pointer);
		f_2 event = new f_2();
		if (handlers != null)
			for (Object[] h : handlers) {
				Vector2 local = event.at((b_2) h[1], p);
				((c_2) h[0]).b(event, local.x, local.y, pointer, button);
			}
		moveOver(pointer, null, p);
		return handlers != null;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		Vector2 p = viewport.toStage(screenX, screenY);
		moveOver(pointer, root.hit(p.x, p.y, true), p);
		return focus.containsKey(pointer);
	}

	// Fires exit on the actor the pointer leaves and enter on the one it reaches, each bubbling to the ancestors.
	private void moveOver(int pointer, b_2 target, Vector2 p) {
		b_2 old = over.get(pointer);
		if (old == target) return;
		over.put(pointer, target);
		f_2 event = new f_2();
		for (b_2 actor = old; actor != null; actor = actor.parent)
			for (c_2 listener : actor.listeners.toArray(new c_2[0])) {
				Vector2 local = event.at(actor, p);
				listener.b(event, local.x, local.y, pointer, target);
			}
		for (b_2 actor = target; actor != null; actor = actor.parent)
			for (c_2 listener : actor.listeners.toArray(new c_2[0])) {
				Vector2 local = event.at(actor, p);
				listener.a(event, local.x, local.y, pointer, old);
			}
	}

	/**
	 * Key events reach no actor here, whereas libGDX's Stage passes them to its keyboard focus
	 * actor.
	 */
	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}
}
