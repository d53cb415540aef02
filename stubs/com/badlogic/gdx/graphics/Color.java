// Stand-in for the libGDX engine: Color, RGBA components in 0..1 (no rendering).
package com.badlogic.gdx.graphics;

public class Color {
	// white, light grey, grey, dark grey, sky blue, lime
	public static final Color c = new Color(1, 1, 1, 1), d = new Color(0.75f, 0.75f, 0.75f, 1),
			e = new Color(0.5f, 0.5f, 0.5f, 1), f = new Color(0.25f, 0.25f, 0.25f, 1),
			n = new Color(0.53f, 0.81f, 0.92f, 1), s = new Color(0.5f, 1, 0, 1);
	public float r, g, b, a;

	public Color(float r, float g, float b, float a) {
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
	}

	public Color(Color color) {
		this(color.r, color.g, color.b, color.a);
	}

	public Color set(Color color) {
		r = color.r;
		g = color.g;
		b = color.b;
		a = color.a;
		return this;
	}
}
