// Stand-in for the libGDX engine: ScaleToAction, scales the actor to a target (no rendering).
package com.badlogic.gdx.scenes.scene2d.actions;

public class ScaleToAction extends com.badlogic.gdx.e.a.a.i {
	float endX, endY;
	private float startX, startY;

	@Override
	protected void a() {
		startX = e_4.u();
		startY = e_4.v();
	}

	@Override
	protected void b(float percent) {
		e_4.setScale(startX + (endX - startX) * percent, startY + (endY - startY) * percent);
	}
}
