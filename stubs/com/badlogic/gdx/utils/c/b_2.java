// Stand-in for the libGDX engine: a viewport stretching a fixed world size over the screen (no rendering).
package com.badlogic.gdx.utils.c;

import com.badlogic.gdx.math.Vector2;

public class b_2 {
	public final com.badlogic.gdx.graphics.a_2 camera = new com.badlogic.gdx.graphics.a_2();
	private final float worldWidth, worldHeight;
	private int screenWidth, screenHeight;

	public b_2(float worldWidth, float worldHeight) {
		this.worldWidth = worldWidth;
		this.worldHeight = worldHeight;
		a((int) worldWidth, (int) worldHeight);
	}

	public void a(int screenWidth, int screenHeight) {
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
	}

	// Screen pixels (y down from the top) to world units (y up from the bottom).
	public Vector2 toStage(int screenX, int screenY) {
		return new Vector2(screenX * worldWidth / screenWidth, (screenHeight - screenY) * worldHeight / screenHeight);
	}
}
