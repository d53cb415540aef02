// Stand-in for the libGDX engine: Batch, taking the draw calls and drawing nothing (no rendering).
package com.badlogic.gdx.graphics.g2d;

public class a_2 {
	public void a() {
	}

	public void b() {
	}

	public void a(m region, float x, float y, float originX, float originY, float width, float height,
			float scaleX, float scaleY, float rotation) {
	}
}
