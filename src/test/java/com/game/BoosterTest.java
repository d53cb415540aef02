/*
 * Drives the hint, swap and remove boosters through their HUD buttons and checks the board shown
 * after each. A hint takes away one matching pair, a swap reorders the same tiles, and remove
 * clears every tile of one type after the video. Once a booster's count is used up, tapping it
 * brings the video offer instead. Tiles and counts are read from the actors on screen, not from
 * the board model.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import app.ui.LevelButton;
import com.badlogic.gdx.e.a.Scene;
import com.badlogic.gdx.e.a.b_2;
import game.popup.GameStage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The boosters: hint, swap and remove a kind. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Game.SCREEN)
public class BoosterTest {
    /**
     * Indexes into the HUD's image buttons, where index 0 is the pause button.
     */
    static final int HINT = 1, SWAP = 2, REMOVE = 3;
    static final String WATCH = "WATCH VIDEO TO GET FREE ITEM:", REMOVE_OFFER = "Watch video to remove";

    /** The game's stored settings, to set before Game.start(). */
    static SharedPreferences saved() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Save", 0);
    }

    /** Starts the game and plays the stored level. */
    static Game play() {
        Game game = Game.start();
        game.tap("PLAY");
        game.run(2);
        return game;
    }

    /** The HUD row's image buttons, in order: pause, hint, swap, remove. */
    static b_2 button(int index) {
        List<b_2> buttons = new ArrayList<>();
        for (b_2 a : GameStage.instance.root.D()) if (a instanceof com.badlogic.gdx.e.a.b.a_2) buttons.add(a);
        return buttons.get(index);
    }

    /** The count badge of the hint (HINT) or swap (SWAP) button. */
    static String count(int button) {
        List<String> labels = new ArrayList<>();
        for (b_2 a : GameStage.instance.root.D()) if (Scene.text(a) != null) labels.add(Scene.text(a));
        // Taking the labels in HUD order, the hint badge comes first and the swap badge second.
        return labels.get(button - 1);
    }

    /** Types of the tiles on screen, in board order (the piece image of a tile gone shrinks to nothing). */
    static List<Integer> tiles() {
        List<Integer> types = new ArrayList<>();
        for (b_2 a : Scene.shown())
            if (a instanceof LevelButton && ((LevelButton) a).D().get(0).u() > 0) types.add(((LevelButton) a).levelData.type);
        return types;
    }

    @Test
    public void hintClearsAPairEachThenOffersTheVideo() {
        Game game = play();
        assertEquals("2", count(HINT));
        for (int left = 1; left >= 0; left--) {
            List<Integer> before = tiles();
            game.tap(button(HINT));
            game.run(2);
            assertEquals(String.valueOf(left), count(HINT));
            List<Integer> gone = new ArrayList<>(before);
            // Removing by Integer takes out one occurrence per tile still shown, leaving exactly
            // the tiles the hint cleared.
            for (Integer type : tiles()) gone.remove(type);
            assertEquals(2, gone.size());
            assertEquals(gone.get(0), gone.get(1));
        }
        // The level starts with 136 tiles (17 by 8), and two hints leave 132.
        assertEquals(132, tiles().size());
        assertFalse(game.shows(WATCH));
        // With the badge at 0, the tap offers the video and removes nothing, as the unchanged 132
        // shows.
        game.tap(button(HINT));
        game.run(1);
        assertTrue(game.shows(WATCH));
        assertEquals(132, tiles().size());
    }

    @Test
    public void swapReshufflesThenOffersTheVideo() {
        Game game = play();
        List<Integer> before = tiles();
        game.tap(button(SWAP));
        game.run(1);
        assertEquals("0", count(SWAP));
        List<Integer> after = tiles();
        // The order must change while the sorted lists stay equal: the same tiles, moved.
        assertNotEquals(before, after);
        Collections.sort(before);
        Collections.sort(after);
        assertEquals(before, after);
        game.tap(button(SWAP));
        game.run(1);
        assertTrue(game.shows(WATCH));
    }

    @Test
    public void removeTakesOneKindAfterTheVideoAndIsOfferedOnListedLevels() {
        // On level 3 the remove offer opens by itself at the start; NO closes it before the button
        // is tried.
        saved().edit().putInt("level", 3).commit();
        Game game = play();
        assertTrue(game.shows(REMOVE_OFFER));
        game.tap("NO");
        game.run(1);
        assertFalse(game.shows(REMOVE_OFFER));
        List<Integer> before = tiles();
        game.tap(button(REMOVE));
        game.run(1);
        // YES accepts the video, and 6 s of frames let the tiles of the chosen type go.
        game.tap("YES");
        game.run(6);
        List<Integer> after = tiles();
        // The types present before and absent after. Exactly one type, with every tile of it, must
        // be gone.
        Set<Integer> gone = new HashSet<>(before);
        gone.removeAll(after);
        assertEquals(1, gone.size());
        assertEquals(before.size() - Collections.frequency(before, gone.iterator().next()), after.size());
        game.tap(button(REMOVE));
        game.run(1);
        assertFalse(game.shows(REMOVE_OFFER));
    }
}
