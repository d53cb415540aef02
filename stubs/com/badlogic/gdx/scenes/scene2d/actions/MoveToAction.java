// Stand-in for the libGDX engine: MoveToAction, moves the actor's aligned point to a target (no rendering).
package com.badlogic.gdx.scenes.scene2d.actions;

public class MoveToAction extends com.badlogic.gdx.e.a.a.i {
	float endX, endY;
	int align;
	private float startX, startY;

	@Override
	protected void a() {
		startX = e_4.f(align);
		startY = e_4.g(align);
	}

	@Override
	protected void b(float percent) {
		e_4.b(startX + (endX - startX) * percent, startY + (endY - startY) * percent, align);
	}
}
