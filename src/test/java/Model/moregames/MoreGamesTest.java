/*
 * Checks the cross-promotion panels. A local HTTP server serves the game list, and its address
 * reaches the game through the moregames.url system property. After a win and after a loss, a
 * panel for a listed game shows; tapping it opens that game's store page once and reports one
 * click for that page. A fetch that fails leaves the popups without a panel.
 */
package Model.moregames;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Pair;
import app.GameBoard;
import com.badlogic.gdx.e.a.Scene;
import com.game.Game;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Game.SCREEN)
public class MoreGamesTest {
    HttpServer server;

    @After
    public void stop() {
        // Stops the server at once and clears the property, so no later test inherits this URL.
        if (server != null) server.stop(0);
        System.clearProperty("moregames.url");
    }

    Game start(String url) {
        // A fresh list, so games fetched in an earlier case cannot count toward the two expected.
        // The events are cleared so tapPanel's count of one holds per run.
        MoreGames.gameList = new ArrayList<>();
        System.setProperty("moregames.url", url);
        FirebaseAnalytics.getInstance(null).events.clear();
        Game game = Game.start();
        game.tap("PLAY");
        return game;
    }

    /** Lets auto play clear the board until the level-complete popup is up with its offer. */
    static void win(Game game) {
        GameBoard.instance.startMatching();
        // At most 300 one-second frames; the two extra seconds let the offer appear after the
        // popup.
        for (int i = 0; i < 300 && !game.shows("NEXT LEVEL"); i++) game.run(1);
        game.run(2);
    }

    /** Taps the shown panel's game name, or its button: the store opens once on its link and the tap is reported once from that page. */
    static void tapPanel(Game game, String page, boolean onButton) {
        MoreGameInfo shown = null;
        // Picks the last listed game whose name is on screen; if none is, the assertion message
        // lists every shown text.
        for (MoreGameInfo info : MoreGames.gameList) if (game.shows(info.name)) shown = info;
        assertNotNull(Scene.texts().toString(), shown);
        game.tap(onButton ? "PLAY NOW!" : shown.name);
        Intent store = shadowOf(game.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + shown.packageUrl, store.getDataString());
        // A second started activity would mean the store page opened twice.
        assertNull(shadowOf(game.activity).getNextStartedActivity());
        int reported = 0;
        for (Pair<String, android.os.Bundle> e : FirebaseAnalytics.getInstance(null).events)
            if (e.first.equals("click_" + page)) reported++;
        assertEquals(1, reported);
    }

    @Test
    public void panelsFromTheServerShowOnWinAndLoseAndOpenTheStore() throws Exception {
        // Port 0 lets the system choose a free port, which is read back to build the URL.
        server = promo.PromoServer.start(0, new File("stubs/promo"));
        Game game = start("http://127.0.0.1:" + server.getAddress().getPort() + "/games.json");
        // The list comes on the game's own thread: frames run until it is in (10 s of real time at most).
        for (long end = System.nanoTime() + 10_000_000_000L; MoreGames.gameList.size() < 2 && System.nanoTime() < end; ) game.run(0.1f);
        assertEquals(2, MoreGames.gameList.size());

        win(game);
        tapPanel(game, "Cross_Win_Level1", false);
        game.tap("NEXT LEVEL");
        game.run(2);
        // The next level's board carries no panel.
        assertFalse(game.shows("PLAY NOW!"));

        // 505 s runs out the level's time. NO answers the prompt that follows, and the lose popup
        // with RESTART then carries a panel.
        game.run(505);
        game.tap("NO");
        game.run(2);
        assertTrue(game.shows("RESTART"));
        tapPanel(game, "Cross_Lose", true);
    }

    @Test
    public void failedFetchShowsNoPanel() {
        // Nothing in this test listens on port 1 of the loopback address, so the fetch fails.
        Game game = start("http://127.0.0.1:1/games.json");
        win(game);
        assertTrue(game.shows("NEXT LEVEL"));
        assertFalse(game.shows("PLAY NOW!"));
    }
}
