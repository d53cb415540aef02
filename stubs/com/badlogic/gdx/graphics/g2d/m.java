// Stand-in for the libGDX engine: TextureRegion, a rectangle of a texture in pixels (no rendering).
package com.badlogic.gdx.graphics.g2d;

public class m {
	private com.badlogic.gdx.graphics.m texture;
	// Left, top, right and bottom edges, as libGDX's u, v, u2, v2 in pixels.
	private int x, y, x2, y2;

	public m(com.badlogic.gdx.graphics.m texture) {
		this(texture, 0, 0, texture.getWidth(), texture.getHeight());
	}

	public m(com.badlogic.gdx.graphics.m texture, int x, int y, int width, int height) {
		this.texture = texture;
		a(x, y, width, height);
	}

	public m(m region) {
		texture = region.texture;
		x = region.x;
		y = region.y;
		x2 = region.x2;
		y2 = region.y2;
	}

	public void a(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		x2 = x + width;
		y2 = y + height;
	}

	public int l() {
		return x;
	}

	public int m() {
		return y;
	}

	public int n() {
		return getRegionWidth();
	}

	public int o() {
		return getRegionHeight();
	}

	public int getRegionWidth() {
		return Math.abs(x2 - x);
	}

	public int getRegionHeight() {
		return Math.abs(y2 - y);
	}

	// Moving one edge keeps the opposite one, as in libGDX.
	public void a(int x) {
		this.x = x;
	}

	public void b(int y) {
		this.y = y;
	}

	public void c(int width) {
		x2 = x + width;
	}

	public void d(int height) {
		y2 = y + height;
	}
}
