// Stand-in for the libGDX engine: Sound, counting its plays (no sound).
package com.badlogic.gdx.b;

public class b_2 {
	private long plays;

	public long a() {
		return ++plays;
	}
}
