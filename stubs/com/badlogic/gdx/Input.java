// Stand-in for the libGDX engine: Input, handing the view's touches and keys to the processor (no rendering).
package com.badlogic.gdx;

import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.HashSet;
import java.util.Set;

public class Input {
	private InputProcessor processor;
	private boolean catchBackKey;
	private final Set<Integer> pressed = new HashSet<>(), justPressed = new HashSet<>();

	public void a(InputProcessor processor) {
		this.processor = processor;
	}

	public void a(boolean catchBackKey) {
		this.catchBackKey = catchBackKey;
	}

	// True during the one frame that follows a press of the key.
	public boolean b(int key) {
		return justPressed.contains(key);
	}

	public void frame() {
		justPressed.clear();
		justPressed.addAll(pressed);
		pressed.clear();
	}

	// Returns whether the key is consumed: every key but an uncaught back key.
	public boolean key(int keycode, boolean down) {
		if (down)
			pressed.add(keycode);
		if (processor != null) {
			if (down)
				processor.keyDown(keycode);
			else
				processor.keyUp(keycode);
		}
		return keycode != KeyEvent.KEYCODE_BACK || catchBackKey;
	}

	public void touch(MotionEvent e) {
		if (processor == null)
			return;
		int i = e.getActionIndex();
		switch (e.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			processor.touchDown((int) e.getX(i), (int) e.getY(i), e.getPointerId(i), 0);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_CANCEL:
			processor.touchUp((int) e.getX(i), (int) e.getY(i), e.getPointerId(i), 0);
			break;
		case MotionEvent.ACTION_MOVE:
			for (int p = 0; p < e.getPointerCount(); p++)
				processor.touchDragged((int) e.getX(p), (int) e.getY(p), e.getPointerId(p));
			break;
		default:
			break;
		}
	}
}
