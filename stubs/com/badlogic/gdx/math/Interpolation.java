// Stand-in for the libGDX engine: Interpolation, easing curves over 0..1 (no rendering).
package com.badlogic.gdx.math;

public abstract class Interpolation {
	// linear
	public static final Interpolation a = new Interpolation() {
		public float apply(float t) {
			return t;
		}
	};
	// smooth
	public static final Interpolation b = new Interpolation() {
		public float apply(float t) {
			return t * t * (3 - 2 * t);
		}
	};
	// fade
	public static final Interpolation e = new Interpolation() {
		public float apply(float t) {
			return t * t * t * (t * (t * 6 - 15) + 10);
		}
	};
	// elastic in: a growing wobble that ends at 1
	public static final Interpolation K = new Interpolation() {
		public float apply(float t) {
			return (float) (-Math.pow(2, 10 * (t - 1)) * Math.sin((t - 1.075f) * 2 * Math.PI / 0.3f));
		}
	};
	// swing: overshoots back at the start and past the end
	public static final Interpolation M = new Interpolation() {
		public float apply(float t) {
			float s = 3;
			if (t <= 0.5f) {
				t *= 2;
				return t * t * ((s + 1) * t - s) / 2;
			}
			t = t * 2 - 2;
			return t * t * ((s + 1) * t + s) / 2 + 1;
		}
	};
	// bounce: lands at 1 and bounces back three times
	public static final Interpolation P = new Interpolation() {
		public float apply(float t) {
			if (t < 1 / 2.75f) return 7.5625f * t * t;
			if (t < 2 / 2.75f) return bump(t - 1.5f / 2.75f, 0.75f);
			if (t < 2.5f / 2.75f) return bump(t - 2.25f / 2.75f, 0.9375f);
			return bump(t - 2.625f / 2.75f, 0.984375f);
		}
	};

	public abstract float apply(float t);

	private static float bump(float d, float top) {
		return 7.5625f * d * d + top;
	}
}
