// Stand-in for the libGDX engine: InputEvent, a touch or pointer event handed to listeners (no rendering).
package com.badlogic.gdx.e.a;

import com.badlogic.gdx.math.Vector2;

public class f_2 {
	private b_2 listenerActor;

	public b_2 getListenerActor() {
		return listenerActor;
	}

	// Makes actor the listener actor and returns the stage point in its coordinates.
	Vector2 at(b_2 actor, Vector2 stagePoint) {
		listenerActor = actor;
		return actor.stageToLocal(new Vector2(stagePoint));
	}
}
