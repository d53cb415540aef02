// Stand-in for the libGDX engine: Application, what the backend offers the game (no rendering).
package com.badlogic.gdx;

public interface a_2 {
	enum a_3 { Android, WebGL }

	n a(String name);

	a_3 c();

	void a(String tag, String message);

	void d();

	void a(Runnable runnable);
}
