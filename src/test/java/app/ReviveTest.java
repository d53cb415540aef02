package app;

import static org.junit.Assert.assertTrue;

import Model.LevelModel;
import com.game.Game;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * GameManager.useRevive: 20% of the duration, at least 20 s (the 20% of a 502 s level, the
 * revive used once and the video needed: com.game.TimeOutTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Game.SCREEN)
public class ReviveTest {
    @Test
    public void shortLevelGetsAtLeastTwentySeconds() {
        Game game = Game.start();
        game.tap("PLAY");
        game.run(2);
        LevelModel.currentLevel.duration = 80;
        GameManager.instance.onTimeUp();
        game.run(1);
        assertTrue(game.shows("Watch video to get 20 more seconds?"));
    }
}
