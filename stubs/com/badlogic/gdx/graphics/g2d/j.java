// Stand-in for the libGDX engine: Sprite, a texture region to draw (no rendering).
package com.badlogic.gdx.graphics.g2d;

public class j extends m {
	public j(m region) {
		super(region);
	}
}
