// Stand-in for the libGDX engine: Gdx, the running game's app, graphics, input, files and GL (no rendering).
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

public class g_2 {
	public static a_2 a;
	public static Graphics b;
	public static Input d;
	public static Files e;
	public static GL20 g;
}
