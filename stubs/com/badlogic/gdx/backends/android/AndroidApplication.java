// Stand-in for the libGDX engine: the Android backend's activity, running the game's frames on the main looper (no rendering).
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.a_2;
import com.badlogic.gdx.b_2;
import com.badlogic.gdx.g_2;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.n;

import java.util.ArrayList;
import java.util.List;

public class AndroidApplication extends Activity implements a_2 {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable frame = this::frame;
	private final List<Runnable> runnables = new ArrayList<>();
	private b_2 listener;
	private View view;
	private Graphics graphics;
	private Input input;
	private boolean created;
	private int width, height;
	private long lastFrame;

	/**
	 * The configuration is ignored and the view is a plain View with no GL surface, unlike
	 * libGDX's backend, which builds a GLSurfaceView from it.
	 */
	public View initializeForView(b_2 listener, AndroidApplicationConfiguration config) {
		this.listener = listener;
		view = new GameView();
		g_2.a = this;
		g_2.b = graphics = new Graphics(view);
		g_2.d = input = new Input();
		g_2.e = new Files(getAssets());
		g_2.g = new GL20();
		return view;
	}

	// One frame every 16 ms while resumed: create once the view has a size, resize on a new size,
	// then the posted runnables, the timers and the render, with the time since the last frame.
	private void frame() {
		// Frames come from a main-looper handler every 16 ms rather than from a GL render thread
		// as in libGDX, so callbacks, posted runnables and input all run on the main thread.
		handler.postDelayed(frame, 16);
		int w = view.getWidth(), h = view.getHeight();
		if (w == 0 || h == 0)
			return;
		long now = SystemClock.uptimeMillis();
		if (!created) {
			created = true;
			lastFrame = now;
			listener.a();
		}
		if (w != width || h != height)
			listener.resize(width = w, height = h);
		graphics.deltaTime = (now - lastFrame) / 1000f;
		lastFrame = now;
		List<Runnable> queued;
		synchronized (runnables) {
			queued = new ArrayList<>(runnables);
			runnables.clear();
		}
		for (Runnable runnable : queued)
			runnable.run();
		input.frame();
		com.badlogic.gdx.utils.ak.update(graphics.deltaTime);
		listener.b();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (created) {
			lastFrame = SystemClock.uptimeMillis();
			listener.d();
		}
		handler.removeCallbacks(frame);
		handler.post(frame);
	}

	@Override
	protected void onPause() {
		handler.removeCallbacks(frame);
		if (created)
			listener.c();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		if (created)
			listener.e();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return input.key(keyCode, true) || super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return input.key(keyCode, false) || super.onKeyUp(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		if (input.key(KeyEvent.KEYCODE_BACK, true))
			input.key(KeyEvent.KEYCODE_BACK, false);
		else
			super.onBackPressed();
	}

	@Override
	public n a(String name) {
		return new n(getSharedPreferences(name, MODE_PRIVATE));
	}

	@Override
	public a_3 c() {
		return a_3.Android;
	}

	@Override
	public void a(String tag, String message) {
		Log.i(tag, message);
	}

	@Override
	public void d() {
		finish();
	}

	@Override
	public void a(Runnable runnable) {
		synchronized (runnables) {
			runnables.add(runnable);
		}
	}

	private class GameView extends View {
		GameView() {
			super(AndroidApplication.this);
			setFocusableInTouchMode(true);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			input.touch(event);
			return true;
		}

		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			return input.key(keyCode, true);
		}

		@Override
		public boolean onKeyUp(int keyCode, KeyEvent event) {
			return input.key(keyCode, false);
		}
	}
}
