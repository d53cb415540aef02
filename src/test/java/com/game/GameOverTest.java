/*
 * Drives a level to its time-out through the Game helper and checks the game-over screen. The
 * score counts up while the best stays at the saved value when that is higher, and RESTART reloads
 * level 1 with a full board. With the saved level at 4, a rate prompt appears and is recorded
 * before HOME returns to the menu. Each test seeds the saved preferences before play starts, so
 * the screens read them on launch.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Model.LevelModel;
import Model.Tile;
import app.ui.LevelButton;
import com.badlogic.gdx.e.a.Scene;
import com.badlogic.gdx.e.a.b_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Game over counts up score and best; RESTART, HOME; the rate prompt after enough levels. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Game.SCREEN)
public class GameOverTest {
    /** Lets the time run out and declines the video. */
    static void lose(Game game) {
        // A level lasts 502 s, so after 503 s the video offer is up when NO is tapped, and
        // declining it leads to game over.
        game.run(503);
        game.tap("NO");
    }

    /**
     * Parses what follows the prefix: a label "BEST SCORE: 40" with prefix "BEST SCORE: " gives
     * 40. The prefix must match the text exactly up to the number, or parseInt throws.
     */
    static int number(String labelPrefix) {
        String text = Scene.text(Scene.label(labelPrefix));
        return Integer.parseInt(text.substring(labelPrefix.length()));
    }

    @Test
    public void gameOverCountsUpScoreAndBestThenRestarts() {
        // A saved best of 40 is above any score reached here, so the best label must settle at 40
        // rather than the new score.
        BoosterTest.saved().edit().putInt("best", 40).commit();
        Game game = BoosterTest.play();
        // Taps the button of each hint tile to join the hinted pair, so there is a nonzero score
        // before the loss.
        for (Tile tile : LevelModel.instance.getHintTiles())
            for (b_2 a : Scene.shown()) if (a instanceof LevelButton && ((LevelButton) a).levelData == tile) game.tap(a);
        game.run(1);
        int score = number("SCORE:"); // 5, or 10 for a kind that links
        assertTrue(score >= 5);
        lose(game);
        game.run(0.6f);
        int best = number("BEST SCORE: ");
        // Sampled 0.6 s in, the best is still counting up toward 40.
        assertTrue("counting: " + best, best > 0 && best < 40);
        game.run(2);
        assertEquals(score, number("SCORE: "));
        assertEquals(40, number("BEST SCORE: "));
        assertFalse(game.shows("Like this game?"));
        game.tap("RESTART");
        game.run(2);
        assertFalse(game.shows("RESTART"));
        assertTrue(game.shows("LEVEL 1"));
        assertTrue(game.shows("SCORE:0"));
        // The restart refills the 17 x 8 board, giving 136 tiles.
        assertEquals(136, BoosterTest.tiles().size());
    }

    @Test
    public void ratePromptOnceEnoughLevelsArePlayedThenHome() {
        // A saved level of 4 is enough played levels for the rate prompt at the first game over,
        // and showing the prompt stores the Rate flag.
        BoosterTest.saved().edit().putInt("level", 4).commit();
        Game game = BoosterTest.play();
        assertTrue(game.shows("LEVEL 4"));
        lose(game);
        game.run(2);
        assertTrue(game.shows("Like this game?"));
        assertTrue(BoosterTest.saved().getBoolean("Rate", false));
        game.tap("NO");
        game.run(1);
        game.tap("HOME");
        game.run(1);
        assertFalse(game.shows("HOME"));
        assertTrue(game.shows("PLAY"));
    }
}
