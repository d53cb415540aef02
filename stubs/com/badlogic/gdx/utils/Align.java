// Stand-in for the libGDX engine: Align, the alignment bits (no rendering).
package com.badlogic.gdx.utils;

public class Align {
	public static final int center = 1, top = 2, right = 16;
}
