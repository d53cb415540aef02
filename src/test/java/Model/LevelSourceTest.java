/*
 * Starts the game from the launcher with level 40 saved, then starts a new game. Level 40 lies
 * beyond the built-in records, so it is built by the formula and logged as a CustomLevelError,
 * while level 1 comes from its record.
 */
package Model;

import static org.junit.Assert.*;

import android.util.Pair;
import com.game.Game;
import com.google.firebase.analytics.FirebaseAnalytics;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Through the launcher, a stored level past the records gets the formula, level 1 its record. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Game.SCREEN)
public class LevelSourceTest {
    @Test
    public void levelPastTheRecordsUsesTheFormulaAndLevelOneItsRecord() {
        // Written before Game.start so that the menu's PLAY opens level 40. The event list is
        // cleared so the error found below is one this run logged.
        RuntimeEnvironment.getApplication().getSharedPreferences("Save", 0).edit().putInt("level", 40).commit();
        FirebaseAnalytics.getInstance(null).events.clear();
        Game game = Game.start();
        game.tap("PLAY");
        game.run(1);
        assertTrue(game.shows("LEVEL 40"));
        LevelData level = LevelModel.currentLevel;
        assertEquals("302.0 43 14", level.duration + " " + level.numberOfType + " " + level.moveType);
        assertFalse(LevelConfig.usingCustomLevel);
        int errorLevel = 0;
        for (Pair<String, android.os.Bundle> e : FirebaseAnalytics.getInstance(null).events)
            if (e.first.equals("CustomLevelError")) errorLevel = e.second.getInt("level");
        assertEquals(40, errorLevel);

        game.back();
        game.tap("NEW GAME");
        level = LevelModel.currentLevel;
        // Level 1's record gives 16 types where the formula gives 26, which tells the two sources
        // apart.
        assertEquals("502.0 16 0", level.duration + " " + level.numberOfType + " " + level.moveType);
        assertTrue(LevelConfig.usingCustomLevel);
    }
}
