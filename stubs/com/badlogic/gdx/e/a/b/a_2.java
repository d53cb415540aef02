// Stand-in for the libGDX engine: ImageButton, a button group showing its style's drawable (no rendering).
package com.badlogic.gdx.e.a.b;

import com.badlogic.gdx.e.a.c.j;

public class a_2 extends com.badlogic.gdx.e.a.e_2 {
	public static class a_3 {
		public j a;
	}

	public a_2(a_3 style) {
		if (style.a != null) c(style.a.h().getRegionWidth(), style.a.h().getRegionHeight());
	}
}
