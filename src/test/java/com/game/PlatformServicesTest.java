/*
 * Checks what the launcher hands to the platform services: the banner's visibility across menus
 * and play, the analytics events logged for levels and screens, the sign-in and leaderboard flow
 * with its error dialogs, and the store page opened by the rate icon. The helpers read the event
 * list and banner view held by the test doubles. win() clears a level by auto play, so that later
 * events and scores exist.
 */
package com.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import app.GameBoard;
import com.badlogic.gdx.e.a.Scene;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Game.SCREEN)
public class PlatformServicesTest {
    /**
     * The analytics double records into this list as name and bundle pairs, in logged order. A
     * test may clear it before launching.
     */
    static List<Pair<String, Bundle>> events() {
        return FirebaseAnalytics.getInstance(null).events;
    }

    /**
     * Returns the first event with the name, so later ones of the same name are never read. When
     * nothing matches, it fails and lists every recorded event.
     */
    static Bundle event(String name) {
        for (Pair<String, Bundle> e : events()) if (e.first.equals(name)) return e.second;
        throw new AssertionError("no event " + name + " in " + events());
    }

    static int banner() {
        return ((PlatformServices) GameApplication.services).bannerAd.getVisibility();
    }

    /**
     * Starts auto play and polls once a second, for at most 300 s, until NEXT LEVEL is shown. It
     * then lets the win screens settle for 3 s.
     */
    static void win(Game game) {
        GameBoard.instance.startMatching();
        for (int i = 0; i < 300 && !game.shows("NEXT LEVEL"); i++) game.run(1);
        game.run(3);
    }

    @Test
    public void bannerShowsOnMenusAndHidesInPlay() {
        Game game = Game.start();
        assertEquals(View.VISIBLE, banner());
        game.tap("PLAY");
        game.run(1);
        assertEquals(View.GONE, banner());
        // The first back from play opens the pause screen, which shows the banner. The second back
        // leaves it and returns to play.
        game.back();
        assertEquals(View.VISIBLE, banner());
        game.back();
        assertEquals(View.GONE, banner());
    }

    @Test
    public void analyticsReportLevelsScreensAndBestLevel() {
        events().clear();
        Game game = Game.start();
        game.tap("PLAY");
        game.back();
        game.back();
        win(game);
        // Each name only has to be present at least once. event() throws for any that is missing.
        for (String name : new String[] {"menu_screen", "level_start_1", "level_screen_1", "pause_screen", "pause", "gamewin_screen_1"})
            event(name);
        Bundle done = event("level_completed_1");
        assertTrue(done.getInt("duration") > 0);
        assertFalse(done.getBoolean("useVideo"));
        assertTrue(done.getBoolean("isCustomLevel"));
        // Winning level 1 reports 2 as the highest level.
        assertEquals(2, event("MaxLevelComplete").getInt("level"));
    }

    @Test
    public void leaderboardSignsInShowsFailuresThenOpens() {
        Game game = Game.start();
        ShadowActivity activity = shadowOf(game.activity);
        game.tap(Scene.image("Icon_Highscore"));
        // The silent sign-in fails with no account: the interactive one opens.
        Intent signIn = activity.getNextStartedActivity();
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", signIn.getAction());

        // A result with an error extra shows that text as the dialog message. One with no extra
        // shows the generic Sign In Error. Neither result starts another activity.
        activity.receiveResult(signIn, Activity.RESULT_CANCELED, new Intent().putExtra(GoogleSignIn.EXTRA_ERROR, "Network error"));
        assertEquals("Network error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        activity.receiveResult(signIn, Activity.RESULT_CANCELED, new Intent());
        assertEquals("Sign In Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(activity.getNextStartedActivity());

        // A signed-in result carries on to the leaderboard; later taps open it at once.
        activity.receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT, "ann"));
        // Lets the signed-in result run through to the leaderboard call before the next started
        // intent is read.
        game.run(0.1f);
        assertEquals("com.google.android.gms.games.VIEW_LEADERBOARD", activity.getNextStartedActivity().getAction());
        game.tap(Scene.image("Icon_Highscore"));
        assertEquals("com.google.android.gms.games.VIEW_LEADERBOARD", activity.getNextStartedActivity().getAction());
        assertNull(activity.getNextStartedActivity());

        // A cleared level's score reaches the leaderboard, opened from the pause screen.
        game.tap("PLAY");
        win(game);
        game.tap("NEXT LEVEL");
        game.run(1);
        game.back();
        game.tap(Scene.image("Icon_Highscore"));
        Intent board = activity.getNextStartedActivity();
        // The score sent is the saved best, and the level cleared just before makes it positive.
        assertEquals(app.game.Settings.getInt("best", 0), board.getLongExtra("score", 0));
        assertTrue(board.getLongExtra("score", 0) > 0);
    }

    @Test
    public void rateOpensTheStorePage() {
        Game game = Game.start();
        game.tap(Scene.image("Icon_Rate"));
        Intent store = shadowOf(game.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.keke.jeje.kee", store.getDataString());
    }
}
