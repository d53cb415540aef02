// Stand-in for the libGDX engine: Action, a step run on its actor each frame until it reports done (no rendering).
package com.badlogic.gdx.e.a;

public abstract class a_2 {
	protected b_2 e_4;

	public abstract boolean a(float delta);

	public void setActor(b_2 actor) {
		e_4 = actor;
	}
}
