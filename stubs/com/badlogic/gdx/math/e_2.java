// Stand-in for the libGDX engine: MathUtils (no rendering).
package com.badlogic.gdx.math;

public class e_2 {
	public static int b(int value) {
		return value <= 1 ? 1 : Integer.highestOneBit(value - 1) << 1;
	}

	/**
	 * Exact values here, while libGDX's MathUtils reads a lookup table.
	 */
	public static float c(float degrees) {
		return (float) Math.sin(Math.toRadians(degrees));
	}

	public static float d(float degrees) {
		return (float) Math.cos(Math.toRadians(degrees));
	}

	public static float a(float y, float x) {
		return (float) Math.atan2(y, x);
	}
}
