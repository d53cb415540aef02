// Stand-in for the libGDX engine: JsonWriter, of which the game names the output type (no rendering).
package com.badlogic.gdx.utils;

public class n {
	public enum b_2 { json }
}
