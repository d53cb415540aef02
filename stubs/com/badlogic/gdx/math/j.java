// Stand-in for the libGDX engine: Rectangle (no rendering).
package com.badlogic.gdx.math;

public class j {
	public float c, d, e, f;

	public j(float x, float y, float width, float height) {
		c = x;
		d = y;
		e = width;
		f = height;
	}
}
