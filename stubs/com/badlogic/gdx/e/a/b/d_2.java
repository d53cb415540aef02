// Stand-in for the libGDX engine: Image, an actor showing a drawable, sized from its region (no rendering).
package com.badlogic.gdx.e.a.b;

import com.badlogic.gdx.e.a.c.j;
import com.badlogic.gdx.graphics.g2d.m;

public class d_2 extends com.badlogic.gdx.e.a.b_2 {
	private j drawable;

	public d_2() {
	}

	public d_2(m region) {
		a(new j(region));
		c(region.getRegionWidth(), region.getRegionHeight());
	}

	public d_2(com.badlogic.gdx.graphics.m texture) {
		this(new m(texture));
	}

	public void a(j drawable) {
		this.drawable = drawable;
	}
}
