// Stand-in for the libGDX engine: Actions, the factory of the actions the game builds (no rendering).
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.e.a.a_2;
import com.badlogic.gdx.math.Interpolation;
import java.util.Arrays;

public class Actions {
	/**
	 * Builds a new instance on each call, while libGDX's Actions takes one from a pool and returns
	 * it there when the action ends.
	 */
	public static <T extends a_2> T a(Class<T> type) {
		try {
			return type.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public static SequenceAction a(a_2... actions) {
		SequenceAction action = new SequenceAction();
		action.actions.addAll(Arrays.asList(actions));
		return action;
	}

	public static ParallelAction b(a_2... actions) {
		ParallelAction action = new ParallelAction();
		action.actions.addAll(Arrays.asList(actions));
		return action;
	}

	public static DelayAction a(float duration) {
		DelayAction action = new DelayAction();
		action.duration = duration;
		return action;
	}

	public static MoveToAction a(float x, float y, int align, float duration) {
		return a(x, y, align, duration, null);
	}

	public static MoveToAction a(float x, float y, int align, float duration, Interpolation interpolation) {
		MoveToAction action = a(MoveToAction.class);
		action.endX = x;
		action.endY = y;
		action.align = align;
		action.d(duration);
		action.a(interpolation);
		return action;
	}

	public static ScaleToAction a(float x, float y, float duration) {
		return a(x, y, duration, null);
	}

	public static ScaleToAction a(float x, float y, float duration, Interpolation interpolation) {
		ScaleToAction action = a(ScaleToAction.class);
		action.endX = x;
		action.endY = y;
		action.d(duration);
		action.a(interpolation);
		return action;
	}

	// fadeIn
	public static a_2 b(float duration, Interpolation interpolation) {
		return alpha(1, duration, interpolation);
	}

	// fadeOut
	public static a_2 a(float duration, Interpolation interpolation) {
		return alpha(0, duration, interpolation);
	}

	private static a_2 alpha(float end, float duration, Interpolation interpolation) {
		com.badlogic.gdx.e.a.a.i action = new com.badlogic.gdx.e.a.a.i() {
			private float start;

			@Override
			protected void a() {
				start = e_4.color.a;
			}

			@Override
			protected void b(float percent) {
				e_4.color.a = start + (end - start) * percent;
			}
		};
		action.d(duration);
		action.a(interpolation);
		return action;
	}
}
