// Stand-in for the libGDX engine: Music, keeping its play and loop state (no sound).
package com.badlogic.gdx.b;

public class a_2 {
	private boolean playing, looping;

	public void a(boolean looping) {
		this.looping = looping;
	}

	public void a() {
		playing = true;
	}

	public void b() {
		playing = false;
	}

	public boolean d() {
		return playing;
	}
}
