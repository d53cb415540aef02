// Stand-in for the libGDX engine: TextureLoader, of which the game names the texture parameters (no rendering).
package com.badlogic.gdx.a.a;

import com.badlogic.gdx.graphics.m;

public class p {
	public static class b_2 {
		public m.a_2 f, g;
		public boolean c;
	}
}
