// Stand-in for the libGDX engine: Group, an actor holding child actors in drawing order (no rendering).
package com.badlogic.gdx.e.a;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.a_2;

public class e_2 extends b_2 {
	private final a_2<b_2> children = new a_2<>();

	@Override
	public void a(float delta) {
		super.a(delta);
		for (b_2 child : children.toArray(new b_2[0])) child.a(delta);
	}

	@Override
	public void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
		for (b_2 child : children.toArray(new b_2[0]))
			if (child.visible) child.a(batch, parentAlpha * color.a);
	}

	@Override
	public b_2 hit(float x, float y, boolean touchable) {
		if (touchable && this.touchable == Touchable.disabled || !visible) return null;
		for (int i = children.size() - 1; i >= 0; i--) {
			b_2 child = children.get(i);
			com.badlogic.gdx.math.Vector2 p = child.parentToLocal(new com.badlogic.gdx.math.Vector2(x, y));
			b_2 hit = child.hit(p.x, p.y, touchable);
			if (hit != null) return hit;
		}
		return touchable && this.touchable == Touchable.childrenOnly ? null : super.hit(x, y, touchable);
	}

	/**
	 * Only the parent link is set here, while libGDX's addActor also hands the actor the group's
	 * stage.
	 */
	public void b(b_2 actor) {
		if (actor.parent != null) actor.parent.c(actor);
		children.add(actor);
		actor.parent = this;
	}

	public void c(b_2 actor) {
		if (children.remove(actor)) actor.parent = null;
	}

	public void C() {
		for (b_2 child : children) child.parent = null;
		children.clear();
	}

	public a_2<b_2> D() {
		return children;
	}

	// setTransform: it only changes how a group is drawn.
	public void d(boolean transform) {
	}
}
