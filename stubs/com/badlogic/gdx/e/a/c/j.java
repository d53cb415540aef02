// Stand-in for the libGDX engine: TextureRegionDrawable (no rendering).
package com.badlogic.gdx.e.a.c;

import com.badlogic.gdx.graphics.g2d.m;

public class j {
	private final m region;

	public j(m region) {
		this.region = region;
	}

	public m h() {
		return region;
	}
}
