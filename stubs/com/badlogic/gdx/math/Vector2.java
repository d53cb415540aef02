// Stand-in for the libGDX engine: Vector2, a 2D point or direction (no rendering).
package com.badlogic.gdx.math;

public class Vector2 {
	public float x, y;

	public Vector2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public Vector2(Vector2 v) {
		this(v.x, v.y);
	}

	// set
	public Vector2 a(float x, float y) {
		this.x = x;
		this.y = y;
		return this;
	}

	public Vector2 a(Vector2 v) {
		return a(v.x, v.y);
	}

	// add
	public Vector2 c(Vector2 v) {
		return b(v.x, v.y);
	}

	public Vector2 b(float x, float y) {
		return a(this.x + x, this.y + y);
	}

	// sub
	public Vector2 b(Vector2 v) {
		return a(x - v.x, y - v.y);
	}

	// scale
	public Vector2 a(float scalar) {
		return a(x * scalar, y * scalar);
	}

	// length
	public float a() {
		return (float) Math.sqrt(x * x + y * y);
	}

	// setLength
	public Vector2 b(float length) {
		float len = a();
		return len == 0 ? this : a(length / len);
	}

	// distance
	public float d(Vector2 v) {
		return (float) Math.hypot(v.x - x, v.y - y);
	}

	// angle in degrees, counter-clockwise from the x axis, 0..360
	public float d() {
		float angle = (float) Math.toDegrees(Math.atan2(y, x));
		return angle < 0 ? angle + 360 : angle;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Vector2 && ((Vector2) o).x == x && ((Vector2) o).y == y;
	}

	@Override
	public int hashCode() {
		return Float.hashCode(x) * 31 + Float.hashCode(y);
	}

	@Override
	public String toString() {
		return "(" + x + "," + y + ")";
	}
}
