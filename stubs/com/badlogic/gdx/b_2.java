// Stand-in for the libGDX engine: ApplicationAdapter, the game's lifecycle (no rendering).
package com.badlogic.gdx;

public class b_2 {
	public void a() {
	}

	public void resize(int width, int height) {
	}

	public void b() {
	}

	public void c() {
	}

	public void d() {
	}

	public void e() {
	}
}
