/*
 * Plays through the real launcher screen by screen: the loading screen and menu, opening level 1
 * with its HUD, selecting and joining tiles, the level-complete tally, the resume prompt,
 * reshuffles, and auto play. Many tests first write a saved board into the Save preferences, so
 * the next launch asks RESUME GAME? and YES loads exactly those cells. Calling Game.start() again
 * within a test acts as a second launch that reads what the first one saved. Helpers find tile
 * buttons among the scene's shown actors, matching each button to its tile by identity.
 */
package com.game;

import static org.junit.Assert.*;

import Model.BoardLogic;
import Model.BoardModel;
import Model.LevelModel;
import Model.Tile;
import android.content.SharedPreferences;
import app.GameBoard;
import app.game.Assets;
import app.ui.LevelButton;
import com.badlogic.gdx.e.a.Scene;
import com.badlogic.gdx.e.a.b_2;
import game.popup.LevelCompletePopup;
import game.popup.LoadingScreen;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Starting, playing, saving and auto play, through the launcher. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Game.SCREEN)
public class PlayTest {

    /**
     * This is the preferences file the game saves to, so what is written here is what the launcher
     * reads on start.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Save", 0);
    }

    /** Tile buttons on screen. */
    private static List<LevelButton> tiles() {
        List<LevelButton> out = new ArrayList<>();
        // Only buttons in the current scene's shown actors count, so tiles already joined and
        // removed drop out.
        for (b_2 a : Scene.shown()) if (a instanceof LevelButton) out.add((LevelButton) a);
        return out;
    }

    private static LevelButton button(Tile t) {
        // Matches by object identity with the board's tile, so a tile object not on screen has no
        // button. In that case it fails, naming the tile's position.
        for (LevelButton b : tiles()) if (b.levelData == t) return b;
        throw new AssertionError("no button for tile " + t.position);
    }

    /** Stores a saved level 1 (17 x 8, 2 hints, 1 swap): the first cells as given (x * 8 + y), the rest empty. */
    private static void saveBoard(float timeLeft, String first) {
        // The 136 cells of the 17 x 8 board are all -1 for empty, then the given ids overwrite the
        // first cells. With x * 8 + y indexing, "3:3" fills (0, 0) and (0, 1), a vertical
        // neighbouring pair.
        String[] cells = new String[136];
        Arrays.fill(cells, "-1");
        String[] given = first.split(":");
        System.arraycopy(given, 0, cells, 0, given.length);
        // The level keeps its 502 s duration, and leftDuration is the time still to run. The data
        // string joins all 136 cells with colons, the same format as the ids given.
        prefs().edit().putString("resume.text", "{\"hint\":2,\"swap\":1,\"level\":1,\"width\":17,\"height\":8,"
                + "\"numberOfType\":16,\"moveType\":0,\"duration\":502,\"leftDuration\":" + timeLeft
                + ",\"data\":\"" + String.join(":", cells) + "\",\"custom\":\"\"}").commit();
    }

    private static LevelButton at(int x, int y) {
        // The grid is indexed [column][row], matching the x * 8 + y order of saveBoard.
        return button(BoardModel.current.grid[x][y]);
    }

    /** Resumes a saved level 1 with 400 s left (the first cells as given) and joins the pair at (0, 0) and (0, 1). */
    private static Game resumeAndMatchFirstPair(String first) {
        // PLAY finds the save and asks to resume, and YES loads it. So (0, 0) and (0, 1) hold the
        // first two ids given, and tapping them joins that pair.
        saveBoard(400, first);
        Game game = Game.start();
        game.tap("PLAY");
        game.tap("YES");
        game.tap(at(0, 0));
        game.tap(at(0, 1));
        return game;
    }

    /** Shown in the current scene (a popup of an earlier test is not). */
    private static boolean shown(b_2 actor) {
        // Checks the current scene, so an instance field left over from an earlier test reads
        // false.
        return Scene.shown().contains(actor);
    }

    private static String text(String prefix) {
        return Scene.text(Scene.label(prefix));
    }

    /** A joinable pair of a plain type (2, 12 and 14 score a link bonus, 4 fires rockets). */
    private static LevelButton[] plainPair() {
        // Tries ordered pairs in shown order and returns the first one for which BoardLogic finds
        // a connection path. The type filter is applied to the first button of the pair.
        for (LevelButton a : tiles())
            for (LevelButton b : tiles())
                if (a != b && !Arrays.asList(2, 4, 12, 14).contains(a.levelData.type)
                        && BoardLogic.findConnectionPath(a.levelData, b.levelData) != null)
                    return new LevelButton[]{a, b};
        throw new AssertionError("no plain pair");
    }

    private static void assertFullBoard(int level) {
        // A freshly opened level must have the expected number, all 136 tile buttons and its LEVEL
        // label.
        assertEquals(level, LevelModel.currentLevel.levelNumber);
        assertEquals(136, tiles().size());
        assertTrue(Scene.texts().contains("LEVEL " + level));
    }

    @Test
    public void startShowsLoadingThenMenuWithBestScoreAndMusic() {
        prefs().edit().putInt("best", 321).commit();
        Game game = Game.start();
        // The loading screen's instance field stays set after it leaves the scene, so it can still
        // be checked after the menu is up.
        assertNotNull(LoadingScreen.instance);
        assertTrue("was shown", LoadingScreen.instance.k());
        assertFalse("then removed", shown(LoadingScreen.instance));
        assertEquals("BEST SCORE: 321", text("BEST SCORE"));
        assertTrue(game.shows("PLAY"));
        assertTrue("music plays", Assets.getMusic("music_en").d());
    }

    @Test
    public void playOpensLevelWithHudAndSavedBoardAsksToResume() {
        Game game = Game.start();
        game.tap("PLAY");
        game.run(2);
        assertFullBoard(1);
        List<String> hud = Scene.texts();
        // The start HUD: score 0, 2 hints and 1 swap.
        assertTrue(hud.toString(), hud.contains("SCORE:0") && hud.contains("2") && hud.contains("1"));
        game.run(2);
        assertTrue("time bar runs", LevelModel.currentLevel.getRemainingRatio() < 1);
        // Joining a pair leaves a saved board, which the second launch below finds.
        for (LevelButton b : plainPair()) game.tap(b);
        game.run(1);

        // A second launch has the board saved: NO starts level 1 afresh.
        game = Game.start();
        game.tap("PLAY");
        assertTrue(game.shows("RESUME GAME?"));
        game.tap("NO");
        game.run(2);
        assertFullBoard(1);
        assertTrue(Scene.texts().contains("SCORE:0"));
    }

    @Test
    public void tapTwoTilesClearsJoinablePairAndMovesSelection() {
        Game game = Game.start();
        game.tap("PLAY");
        game.run(2);
        LevelButton[] pair = plainPair();
        Tile tile = pair[0].levelData;
        // x is the first tile whose type differs from the pair's, and y a later one that differs
        // from both. So none of these taps joins anything.
        LevelButton x = null, y = null;
        for (LevelButton b : tiles()) {
            int t = b.levelData.type;
            if (x == null && t != tile.type) x = b;
            else if (x != null && y == null && t != x.levelData.type && t != tile.type) y = b;
        }
        game.tap(x);
        assertTrue(x.cover.k());
        game.tap(x);
        assertFalse("same tile twice deselects", x.cover.k());
        game.tap(x);
        game.tap(y);
        assertFalse("selection moves", x.cover.k());
        assertTrue(y.cover.k());
        // Tapping the pair's first tile moves the selection away from y, and the second tile then
        // joins with it.
        game.tap(pair[0]);
        assertFalse(y.cover.k());
        game.tap(pair[1]);
        game.run(1);
        assertFalse(shown(pair[0]) || shown(pair[1]));
        // The pair's grid cell is emptied, 136 - 2 = 134 buttons remain, and a plain pair scores
        // 5.
        assertNull(BoardModel.current.grid[tile.column][tile.row]);
        assertEquals(134, tiles().size());
        assertTrue(Scene.texts().toString(), Scene.texts().contains("SCORE:5"));
    }

    @Test
    public void clearingTheBoardCountsBonusesAndNextLevelLoads() {
        // A saved level 1 with one pair left, 12.95 s, 2 hints and 1 swap; score 100.
        prefs().edit().putInt("score", 100).commit();
        // The only two tiles are id 3 at (0, 0) and (0, 1), with 12.95 s left.
        saveBoard(12.95f, "3:3");
        Game game = Game.start();
        game.tap("PLAY");
        game.tap("YES");
        assertEquals(2, tiles().size());
        game.tap(at(0, 0));
        game.tap(at(0, 1));
        game.run(1);
        assertTrue(shown(LevelCompletePopup.instance));
        game.run(5);
        // 105 points + 12 s x 10 + 2 hints x 100 + 1 swap x 300
        assertEquals("TIME REMAIN x12:", text("TIME REMAIN"));
        assertTrue(Scene.texts().toString(), game.shows("725"));
        assertEquals(725, prefs().getInt("best", 0));
        // Clearing level 1 stores 2 both as the current level and as the best level reached.
        assertEquals(2, prefs().getInt("level", 0));
        assertEquals(2, prefs().getInt("bestLevel", 0));
        assertTrue("expert unlocked", prefs().getBoolean("IsExpert", false));
        game.tap("NEXT LEVEL");
        game.run(2);
        assertFalse(shown(LevelCompletePopup.instance));
        assertFullBoard(2);

        // The next launch shows the best score and opens the stored level at once.
        game = Game.start();
        assertEquals("BEST SCORE: 725", text("BEST SCORE"));
        game.tap("PLAY");
        game.run(1);
        assertFullBoard(2);
    }

    @Test
    public void totalStopsAtTheSumWhenTheLastBonusesAreNothing() {
        // As above, with no hint or swap left: 105 points + 12 s x 10.
        prefs().edit().putInt("score", 100).commit();
        saveBoard(12.95f, "3:3");
        String save = prefs().getString("resume.text", "");
        // Zeroing hints and swaps in the saved JSON leaves a tally of 105 + 120 = 225, with no
        // later step adding anything.
        prefs().edit().putString("resume.text", save.replace("\"hint\":2,\"swap\":1", "\"hint\":0,\"swap\":0")).commit();
        Game game = Game.start();
        game.tap("PLAY");
        game.tap("YES");
        game.tap(at(0, 0));
        game.tap(at(0, 1));
        game.run(6);
        assertTrue(Scene.texts().toString(), game.shows("225"));
    }

    @Test
    public void progressPersistsAcrossLaunches() {
        Game game = Game.start();
        game.tap("PLAY");
        game.run(1);
        for (LevelButton b : plainPair()) game.tap(b);
        game.run(1);
        // Taken before the relaunch: the resumed board must serialize to the same string, and the
        // hint count and score must carry over.
        String board = BoardModel.current.serialize();
        int hints = LevelModel.currentLevel.hintCount;

        game = Game.start();
        game.tap("PLAY");
        game.tap("YES");
        game.run(1);
        assertEquals(board, BoardModel.current.serialize());
        assertEquals(134, tiles().size());
        assertEquals(1, LevelModel.currentLevel.levelNumber);
        assertEquals(hints, LevelModel.currentLevel.hintCount);
        assertTrue(Scene.texts().toString(), Scene.texts().contains("SCORE:5"));
    }

    @Test
    public void autoPlayClearsTheBoardPairByPair() {
        Game game = Game.start();
        game.tap("PLAY");
        game.run(1);
        // Auto play joins pairs by itself over time: some are gone after 6 s, and the board is
        // empty within 60 more.
        GameBoard.instance.startMatching();
        game.run(6);
        assertTrue(tiles().size() < 136);
        game.run(60);
        assertTrue(BoardModel.current.tileIds.isEmpty());
        assertTrue(tiles().isEmpty());
        assertTrue(shown(LevelCompletePopup.instance));
    }

    @Test
    public void autoPlayWaitsForTheReshuffleWhenAHintLeavesNoPair() {
        // The hint takes the 3s; the 5s and 6s left sit crosswise until its rockets land.
        saveBoard(400, "3:3:5:6:-1:-1:-1:-1:-1:-1:6:5");
        Game game = Game.start();
        game.tap("PLAY");
        game.tap("YES");
        GameBoard.instance.startMatching();
        game.run(4.8f);
        // Tapped 4.8 s into auto play. Right after the hint no pair can be found, yet the board is
        // still cleared within 10 s once the reshuffle comes.
        game.tap(BoosterTest.button(BoosterTest.HINT));
        assertNull(BoardLogic.findMatchingTiles());
        game.run(10);
        assertTrue(BoardModel.current.tileIds.isEmpty());
        assertTrue(shown(LevelCompletePopup.instance));
    }

    @Test
    public void pairsScoreFiveLinkTypesTenRocketTypesTakeAnotherPair() {
        // Type 2 is a link type, so the first pair scores 10. The 4s at (0, 2) and (0, 3) score 5
        // and their rockets take one more pair, leaving two tiles of the same id.
        Game game = resumeAndMatchFirstPair("2:2:4:4:3:3:5:5");
        game.run(1);
        assertTrue(Scene.texts().toString(), Scene.texts().contains("SCORE:10"));
        assertEquals(6, tiles().size());
        game.tap(at(0, 2));
        game.tap(at(0, 3));
        game.run(3);
        assertTrue(Scene.texts().toString(), Scene.texts().contains("SCORE:15"));
        List<Integer> left = BoardModel.current.tileIds;
        assertEquals(2, left.size());
        assertEquals(left.get(0), left.get(1));
    }

    @Test
    public void lastPairMatchedWhileRocketsFlyClearsTheLevelOnce() {
        // Joining the 4s first means rockets are still in flight when the last pair is tapped.
        Game game = resumeAndMatchFirstPair("4:4:3:3:5:5");
        game.run(0.2f);
        // The rockets take one pair; the other is the board's last.
        List<LevelButton> last = new ArrayList<>();
        for (Tile[] column : BoardModel.current.grid)
            for (Tile t : column) if (t != null) last.add(button(t));
        assertEquals(2, last.size());
        game.tap(last.get(0));
        game.tap(last.get(1));
        game.run(5);
        int popups = 0;
        for (b_2 a : Scene.shown()) if (a instanceof LevelCompletePopup) popups++;
        // One LevelCompletePopup and a stored level of 2 show that the rockets and the last pair
        // together end the level only once.
        assertEquals(1, popups);
        assertEquals(2, prefs().getInt("level", 0));
        game.tap("NEXT LEVEL");
        game.run(2);
        assertFullBoard(2);
    }

    @Test
    public void boardLeftWithoutAJoinablePairIsReshuffled() {
        // After the 3s go, the 5s and the 6s sit crosswise in a square and cut each other off.
        Game game = resumeAndMatchFirstPair("3:3:5:6:-1:-1:-1:-1:-1:-1:6:5");
        // Once the 3s go, the crosswise four have no path. The reshuffle keeps all four cells
        // filled, yet BoardLogic then finds a pair.
        game.run(1);
        Tile[][] grid = BoardModel.current.grid;
        assertTrue(grid[0][2] != null && grid[0][3] != null && grid[1][2] != null && grid[1][3] != null);
        assertNotNull(BoardLogic.findMatchingTiles());
        assertEquals(4, tiles().size());
    }

    @Test
    public void unreadableSaveOpensTheStoredLevel() {
        // The save is cut off mid-JSON, so it is ignored: PLAY skips the resume prompt and opens
        // the stored level 4 fresh.
        prefs().edit().putInt("level", 4).putString("resume.text", "{\"level\":").commit();
        Game game = Game.start();
        game.tap("PLAY");
        game.run(1);
        assertFalse(game.shows("RESUME GAME?"));
        assertFullBoard(4);
    }
}
