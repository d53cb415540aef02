// Stand-in for the libGDX engine: TemporalAction, an action over a duration with an interpolation (no rendering).
package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.math.Interpolation;

public abstract class i extends com.badlogic.gdx.e.a.a_2 {
	private float duration, time;
	private Interpolation interpolation;
	private boolean began, complete;

	@Override
	public boolean a(float delta) {
		if (complete) return true;
		if (!began) {
			a();
			began = true;
		}
		time += delta;
		complete = time >= duration;
		float percent = complete ? 1 : time / duration;
		b(interpolation == null ? percent : interpolation.apply(percent));
		return complete;
	}

	protected void a() {
	}

	protected abstract void b(float percent);

	public void d(float duration) {
		this.duration = duration;
	}

	public void a(Interpolation interpolation) {
		this.interpolation = interpolation;
	}
}
