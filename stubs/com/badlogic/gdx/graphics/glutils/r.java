// Stand-in for the libGDX engine: ShapeRenderer, taking the shape calls and drawing nothing (no rendering).
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;

public class r {
	public enum a_2 { Filled }

	public void a(Matrix4 projection) {
	}

	public void a(Color color) {
	}

	public void a(a_2 shapeType) {
	}

	public void a(Vector2 start, Vector2 end, float width) {
	}

	public void d() {
	}
}
