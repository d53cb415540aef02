package com.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import com.badlogic.gdx.e.a.Scene;
import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.GameManager;
import app.game.UiRoot;

/** Test helper: runs the launcher under Robolectric and plays it through its view. */
public final class Game {
    public static final String SCREEN = "w1280dp-h720dp-land-mdpi";
    public final ActivityController<AndroidLauncher> controller;
    public final AndroidLauncher activity;

    private Game(ActivityController<AndroidLauncher> controller) {
        this.controller = controller;
        this.activity = controller.get();
    }

    /** Starts the launcher and runs it until the main menu is up. */
    public static Game start() {
        GameManager.canInteract = false;
        GameManager.revivesLeft = 1;
        GameManager.videoRewardGranted = false;
        // The back key reads these: none may be left open by an earlier test.
        game.popup.ConfirmDialog.instance = null;
        game.popup.PauseScreen.instance = null;
        // No network but this machine: an unset promo server is one that refuses at once.
        if (System.getProperty("moregames.url") == null) System.setProperty("moregames.url", "http://127.0.0.1:9/games.json");
        Game game = new Game(Robolectric.buildActivity(AndroidLauncher.class).setup());
        game.run(1);
        return game;
    }

    /** Lets the game run for the given seconds of clock time, frame by frame. */
    public void run(float seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    public View view() {
        return activity.getWindow().getDecorView();
    }

    /** Taps the actor's centre on the screen, as a finger would. */
    public void tap(b_2 actor) {
        Vector2 p = Scene.center(actor);
        float sx = p.x * view().getWidth() / UiRoot.screenWidth;
        float sy = view().getHeight() - p.y * view().getHeight() / UiRoot.screenHeight;
        long now = SystemClock.uptimeMillis();
        view().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, sx, sy, 0));
        view().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, sx, sy, 0));
        run(0.1f);
    }

    /** Taps the shown label (or the button holding it) whose text starts with the prefix. */
    public void tap(String text) {
        Label label = Scene.label(text);
        if (label == null) throw new AssertionError("no '" + text + "' on screen: " + Scene.texts());
        tap(label);
    }

    public void back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        run(0.1f);
    }

    public boolean shows(String text) {
        return Scene.label(text) != null;
    }
}
