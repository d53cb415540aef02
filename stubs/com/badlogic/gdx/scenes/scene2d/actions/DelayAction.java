// Stand-in for the libGDX engine: DelayAction, done once its time has passed (no rendering).
package com.badlogic.gdx.scenes.scene2d.actions;

public class DelayAction extends com.badlogic.gdx.e.a.a_2 {
	float duration;
	private float time;

	@Override
	public boolean a(float delta) {
		time += delta;
		return time >= duration;
	}
}
