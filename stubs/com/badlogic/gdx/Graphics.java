// Stand-in for the libGDX engine: Graphics, the game view's size and the frame time (no rendering).
package com.badlogic.gdx;

import android.view.View;

public class Graphics {
	private final View view;
	public float deltaTime;

	public Graphics(View view) {
		this.view = view;
	}

	public int b() {
		return view.getWidth();
	}

	public int c() {
		return view.getHeight();
	}

	public float f() {
		return deltaTime;
	}
}
