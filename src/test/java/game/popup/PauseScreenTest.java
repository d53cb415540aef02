package game.popup;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import Model.LevelModel;
import app.GameManager;
import app.game.Assets;
import com.badlogic.gdx.e.a.Scene;
import com.badlogic.gdx.e.a.b_2;
import com.game.Game;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Game.SCREEN)
public class PauseScreenTest {
    /** Taps the pause button, the first image button of the HUD. */
    static void pause(Game game) {
        for (b_2 actor : GameStage.instance.root.D())
            if (actor instanceof com.badlogic.gdx.e.a.b.a_2) { game.tap(actor); break; }
        game.run(0.5f);
    }

    @Test
    public void pauseScreenResumesRestartsTogglesAudioAndOpensLeaderboard() {
        Game game = Game.start();
        game.tap("PLAY");
        game.run(20);
        pause(game);
        assertTrue(game.shows("PAUSING"));
        assertFalse(GameManager.canInteract);

        // Sound: the icon follows the mute state, and a muted game plays no effects (the tap's own pop).
        com.badlogic.gdx.b.b_2 pop = Assets.getSound("pop");
        long plays = pop.a();
        game.tap(Scene.image("Icon_Sound_on"));
        assertNotNull(Scene.image("Icon_Sound_off"));
        assertEquals(plays + 1, pop.a());
        game.tap(Scene.image("Icon_Sound_off"));
        assertNotNull(Scene.image("Icon_Sound_on"));
        assertEquals(plays + 3, pop.a());

        // Music: stops and plays again, the icon following.
        com.badlogic.gdx.b.a_2 music = Assets.getMusic("music_en");
        assertTrue(music.d());
        game.tap(Scene.image("Icon_Music_on"));
        assertFalse(music.d());
        assertNotNull(Scene.image("Icon_Music_off"));
        game.tap(Scene.image("Icon_Music_off"));
        assertTrue(music.d());
        assertNotNull(Scene.image("Icon_Music_on"));

        // Leaderboard: nobody signed in, so the interactive sign-in opens.
        game.tap(Scene.image("Icon_Highscore"));
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN",
                shadowOf(game.activity).getNextStartedActivity().getAction());

        game.tap("RESUME");
        game.run(0.5f);
        assertFalse(game.shows("PAUSING"));
        assertTrue(GameManager.canInteract);

        // NEW GAME: level 1 again with its full time.
        game.run(10);
        float left = LevelModel.currentLevel.leftDuration;
        pause(game);
        game.tap("NEW GAME");
        game.run(0.5f);
        assertFalse(game.shows("PAUSING"));
        assertTrue(GameManager.canInteract);
        assertEquals(1, LevelModel.currentLevel.levelNumber);
        assertTrue(LevelModel.currentLevel.leftDuration > left + 25);
    }
}
