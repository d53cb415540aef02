/*
 * Follows the time bar of a fresh level through a whole time-out. The bar shrinks in proportion to
 * the 502 s duration, and the video offer at zero adds 100 s once. A second time-out, or one with
 * no video ready, goes straight to game over.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Model.LevelModel;
import app.game.TextureProgressBar;
import com.badlogic.gdx.e.a.Scene;
import com.badlogic.gdx.e.a.b_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Time runs down the bar; at zero a ready video offers extra seconds, else the game-over screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Game.SCREEN)
public class TimeOutTest {
    static float bar() {
        // Reads the first shown progress bar, and fails when none is on screen.
        for (b_2 a : Scene.shown()) if (a instanceof TextureProgressBar) return a.n();
        throw new AssertionError("no time bar");
    }

    @Test
    public void timeRunsOutIntoTheVideoOfferOrTheGameOverScreen() {
        Game game = BoosterTest.play();
        float full = bar();
        game.run(100);
        // The bar is compared as a fraction of its first reading, so after 100 s it must be 400 /
        // 502 within 0.01.
        assertEquals(400f / 502, bar() / full, 0.01f);
        game.run(402);
        assertEquals(0, bar(), 0.01f);
        assertTrue(Scene.texts().toString(), game.shows("Watch video to get 100 more seconds?"));
        game.tap("YES");
        game.run(1);
        assertFalse(game.shows("TIME OUT!"));
        // The video adds 100 s and about one has passed since, so 99 remain, within 1.
        assertEquals(99, LevelModel.currentLevel.leftDuration, 1);
        assertEquals(99f / 502, bar() / full, 0.01f);
        game.run(100); // the revive is used: game over
        assertFalse(game.shows("TIME OUT!"));
        assertTrue(game.shows("RESTART"));

        game.tap("RESTART");
        game.run(2);
        assertFalse(game.shows("RESTART"));
        ((PlatformServices) GameApplication.services).rewardVideoReady = false;
        game.run(503); // a revive left but no video: game over
        assertFalse(game.shows("TIME OUT!"));
        assertTrue(game.shows("RESTART"));
    }
}
