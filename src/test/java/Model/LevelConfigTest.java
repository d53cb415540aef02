/*
 * Checks how LevelConfig.loadLevel picks a level's duration, type count, move type, hint count and
 * swap count. It reads them from remote-config records, falls back to a formula when records are
 * switched off or one is unreadable, and reads separate expert records once the expert flag is
 * set. The remote defaults map is reached by reflection and edited in place. The static record
 * cache is cleared around every case, so each read sees the edited values.
 */
package Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Pair;
import app.game.Settings;
import com.game.Game;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Level records from remote config, the formula fallback, and the expert unlock. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Game.SCREEN)
public class LevelConfigTest {
    private Map<String, String> remote;

    /**
     * Reads a field by reflection, first writing value into it unless value is null; a null owner
     * reaches a static field.
     */
    private static Object field(Class<?> type, Object owner, String name, Object value) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        if (value != null) f.set(owner, value);
        return f.get(owner);
    }

    /** The records read once per process: dropped so that each case reads them again. */
    private static void dropCachedRecords() throws Exception {
        // The owner is null because the cache field is static.
        field(LevelConfig.class, null, "cachedLevelData", "");
    }

    @Before
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Game.start();
        dropCachedRecords();
        // Passing null only reads, so the live defaults map is kept, and entries put into it later
        // are what loadLevel sees.
        remote = (Map<String, String>) field(FirebaseRemoteConfig.class, FirebaseRemoteConfig.getInstance(), "defaults", null);
    }

    @After
    public void end() throws Exception {
        dropCachedRecords();
    }

    private static String level(LevelData d) {
        return d.duration + " " + d.numberOfType + " " + d.moveType + " " + d.hintCount + " " + d.swapCount;
    }

    private static List<Integer> errorLevels() {
        List<Integer> levels = new ArrayList<>();
        // Events come from the list recorded by the analytics instance; only the level number of
        // each CustomLevelError is kept.
        for (Pair<String, android.os.Bundle> e : FirebaseAnalytics.getInstance(null).events)
            if (e.first.equals("CustomLevelError")) levels.add(e.second.getInt("level"));
        return levels;
    }

    @Test
    public void recordsComeFromRemoteConfigAndExpertsGetTheirOwn() throws Exception {
        assertEquals("492.0 22 2 2 1", level(new LevelConfig().loadLevel(5))); // the built-in records
        dropCachedRecords();
        // Records are split on ';' and fields on ','. Level 1 reads the second record, whose five
        // fields after the leading 0 become the values that level prints.
        remote.put("customLevelData", "0,1,1,1,1,1;0,300,10,4,5,6");
        remote.put("expertLevelData", "0,1,1,1,1,1;0,200,30,7,0,3");
        assertEquals("300.0 10 4 5 6", level(new LevelConfig().loadLevel(1)));
        assertTrue(LevelConfig.usingCustomLevel);
        dropCachedRecords();
        // With the expert flag set, the same level number reads expertLevelData instead; the cache
        // is dropped first so the records are read again.
        Settings.setBoolean("IsExpert", true);
        assertEquals("200.0 30 7 0 3", level(new LevelConfig().loadLevel(1)));
    }

    @Test
    public void formulaWhenRecordsAreOffOrBroken() {
        remote.put("useCustomeLevel", "0");
        remote.put("hintCount", "3");
        LevelConfig config = new LevelConfig();
        // Level 7 under the formula gets 472 s and 32 types; its hint count of 3 comes from the
        // remote hintCount.
        assertEquals("472.0 32 6 3 1", level(config.loadLevel(7)));
        assertEquals("202.0 43 24 3 1", level(config.loadLevel(100))); // shortest time, most types
        assertFalse(LevelConfig.usingCustomLevel);

        remote.put("useCustomeLevel", "1");
        // Record 0 is complete, record 1 has only two fields, and record 2 has x where the
        // duration goes.
        remote.put("customLevelData", "0,300,10,4,5,6;0,300;0,x,10,4,5,6");
        // Counted before the loads, so that only the errors these loads log are compared below.
        int errors = errorLevels().size();
        config.loadLevel(0); // a good record first
        // a short record, a non-numeric field (a level past the records: LevelSourceTest)
        assertEquals("502.0 26 0 3 1", level(config.loadLevel(1)));
        assertEquals("492.0 28 1 3 1", level(config.loadLevel(2)));
        assertFalse(LevelConfig.usingCustomLevel);
        assertEquals(List.of(1, 2), errorLevels().subList(errors, errorLevels().size()));
    }

    @Test
    public void expertUnlocksWhenTheExpertLevelIsClearedFastEnough() {
        // A level 1 with 502 s; only the level number and the time left change across the three
        // checks below.
        LevelModel.currentLevel = new LevelData(1, 0, 502, 17, 8, 26, 2, 1);
        LevelModel.currentLevel.leftDuration = 100;
        // On level 1, 100 s left keeps the flag off while 99.5 s below sets it; on level 2, even
        // 10 s left does not set it.
        LevelConfig.checkExpertUnlock();
        assertFalse(Settings.getBoolean("IsExpert", false));
        LevelModel.currentLevel.levelNumber = 2;
        LevelModel.currentLevel.leftDuration = 10;
        LevelConfig.checkExpertUnlock();
        assertFalse(Settings.getBoolean("IsExpert", false));
        LevelModel.currentLevel.levelNumber = 1;
        LevelModel.currentLevel.leftDuration = 99.5f;
        LevelConfig.checkExpertUnlock();
        assertTrue(Settings.getBoolean("IsExpert", false));
    }
}
