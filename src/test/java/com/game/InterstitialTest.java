package com.game;

import static org.junit.Assert.assertEquals;

import android.util.Pair;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * An interstitial after a loss, no sooner than the remote interval (120 s) after the last
 * fullscreen ad. PlatformServices is instrumented so that its wall clock is Robolectric's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Game.SCREEN, instrumentedPackages = "com.game.PlatformServices")
public class InterstitialTest {
    static int interstitials() {
        int n = 0;
        for (Pair<String, ?> e : FirebaseAnalytics.getInstance(null).events) if (e.first.equals("fullscreenshow")) n++;
        return n;
    }

    @Test
    public void interstitialAfterALossNoSoonerThanTheInterval() {
        Game game = BoosterTest.play();
        int before = interstitials();
        game.run(503);
        game.tap("YES"); // a rewarded video: the interval starts again
        game.run(102); // time out again, no revive left: game over 100 s after the video
        assertEquals(before, interstitials());
        game.tap("RESTART");
        game.run(503);
        game.tap("NO");
        game.run(1);
        assertEquals(before + 1, interstitials());
    }

    @Test
    public void interstitialThatFailedToLoadIsLoadedAgain() {
        InterstitialAd.failingLoads = 1;
        Game game = BoosterTest.play();
        int before = interstitials();
        game.run(503);
        game.tap("NO");
        game.run(1);
        assertEquals(before + 1, interstitials());
    }
}
