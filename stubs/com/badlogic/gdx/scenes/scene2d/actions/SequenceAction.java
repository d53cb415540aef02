// Stand-in for the libGDX engine: SequenceAction, runs its actions one after another (no rendering).
package com.badlogic.gdx.scenes.scene2d.actions;

public class SequenceAction extends ParallelAction {
	private int index;

	@Override
	public boolean a(float delta) {
		if (index < actions.size() && actions.get(index).a(delta)) index++;
		return index >= actions.size();
	}
}
