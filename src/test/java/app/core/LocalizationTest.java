/*
 * Checks that the device language picks the game's texts, title image and music. A Vietnamese
 * locale gets the vi set, and a French one gets the English set.
 */
package app.core;

import static org.junit.Assert.*;

import app.game.Assets;
import com.badlogic.gdx.e.a.Scene;
import com.game.Game;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class LocalizationTest {
    @Test
    @Config(qualifiers = "vi-" + Game.SCREEN)
    public void vietnameseDeviceGetsVietnameseTextsTitleAndMusic() {
        Game game = Game.start();
        assertEquals("vi", Localization.getLanguage());
        // The assertion message lists every shown text, so a mismatch shows what was drawn.
        assertTrue(Scene.texts().toString(), game.shows("TỐT NHẤT: 0"));
        assertNotNull(Scene.image("title_vi"));
        assertTrue(Assets.getMusic("music_vi").d());
        // The play button is found by its Vietnamese label.
        game.tap("CHƠI");
        game.run(1);
        assertTrue(Scene.texts().toString(), game.shows("MÀN 1"));
    }

    @Test
    @Config(qualifiers = "fr-" + Game.SCREEN)
    public void otherLanguagesGetEnglish() {
        Game game = Game.start();
        assertTrue(game.shows("BEST SCORE: 0"));
        assertNotNull(Scene.image("title_en"));
        assertTrue(Assets.getMusic("music_en").d());
    }
}
