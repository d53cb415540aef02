// Stand-in for the libGDX engine: ParallelAction, runs its actions together until all are done (no rendering).
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.e.a.a_2;
import com.badlogic.gdx.e.a.b_2;
import java.util.ArrayList;
import java.util.List;

public class ParallelAction extends a_2 {
	final List<a_2> actions = new ArrayList<>();
	private final List<a_2> done = new ArrayList<>();

	@Override
	public boolean a(float delta) {
		for (a_2 action : actions)
			if (!done.contains(action) && action.a(delta)) done.add(action);
		return done.size() == actions.size();
	}

	@Override
	public void setActor(b_2 actor) {
		super.setActor(actor);
		for (a_2 action : actions) action.setActor(actor);
	}
}
