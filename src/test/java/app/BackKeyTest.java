/*
 * Checks the back key. On the menu it opens the quit dialog, a second press closes it without
 * finishing the activity, and YES finishes it. During play it pauses and resumes, with
 * GameManager.canInteract off while paused.
 */
package app;

import static org.junit.Assert.*;

import com.game.Game;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Game.SCREEN)
public class BackKeyTest {
    static final String QUIT = "DO YOU WANT TO QUIT GAME?";

    @Test
    public void backClosesDialogThenTogglesPause() {
        Game game = Game.start();
        game.back();
        // The dialog text is checked at once, with no frames run.
        assertTrue(game.shows(QUIT));
        game.back();
        game.run(0.5f);
        assertFalse(game.shows(QUIT));
        assertFalse(game.activity.isFinishing());

        game.tap("PLAY");
        game.run(1);
        // On the board the same key pauses the game instead of asking to quit.
        game.back();
        game.run(0.5f);
        assertTrue(game.shows("PAUSING"));
        assertFalse(GameManager.canInteract);
        game.back();
        game.run(0.5f);
        assertFalse(game.shows("PAUSING"));
        assertTrue(GameManager.canInteract);
    }

    @Test
    public void backOnMenuAsksToQuitAndYesExits() {
        Game game = Game.start();
        game.back();
        game.run(0.5f);
        game.tap("YES");
        assertTrue(game.activity.isFinishing());
    }
}
