package app.ui;

import static org.junit.Assert.assertEquals;

import com.game.Game;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The combo window: a hit within 1.5 s of the last one raises the combo (up to 6), else it starts over. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Game.SCREEN)
public class ComboLabelTest {
    /** Registers a hit and returns the combo level it reached (it names the sound played). */
    private static int hit() throws Exception {
        ComboLabel.instance.registerHit();
        Field f = ComboLabel.class.getDeclaredField("comboCount");
        f.setAccessible(true);
        return f.getInt(ComboLabel.instance);
    }

    @Test
    public void hitsInsideTheWindowRaiseTheComboUpToSix() throws Exception {
        Game game = Game.start();
        game.tap("PLAY");
        game.run(2);
        StringBuilder combos = new StringBuilder().append(hit());
        game.run(1);
        combos.append(hit());
        game.run(1.6f);
        combos.append(hit());
        for (int i = 0; i < 6; i++) {
            game.run(1.2f);
            combos.append(hit());
        }
        assertEquals("121234566", combos.toString());
    }
}
