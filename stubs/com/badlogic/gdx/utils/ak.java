// Stand-in for the libGDX engine: Timer, runs scheduled tasks on the frame loop once their delay has passed (no rendering).
package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.List;

public class ak {
	private static final List<a_2> tasks = new ArrayList<>();

	public abstract static class a_2 implements Runnable {
		private float delay;
	}

	public static synchronized void b(a_2 task, float delay) {
		task.delay = delay;
		tasks.add(task);
	}

	// Called by the backend each frame before the game renders.
	public static void update(float delta) {
		List<a_2> due = new ArrayList<>();
		synchronized (ak.class) {
			for (a_2 task : tasks) task.delay -= delta;
			for (a_2 task : tasks) if (task.delay <= 0) due.add(task);
			tasks.removeAll(due);
		}
		for (a_2 task : due) task.run();
	}
}
