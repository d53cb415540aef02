/*
 * Checks that rewarded videos pay out only when watched to the end, using the ad double's
 * closeNextEarly flag to close the next video early. The item test spends a hint and then swaps
 * until the WATCH dialog appears. The time-out test lets the level run out and closes the offered
 * video early.
 */
package com.game;

import static com.game.BoosterTest.HINT;
import static com.game.BoosterTest.SWAP;
import static com.game.BoosterTest.WATCH;
import static com.game.BoosterTest.button;
import static com.game.BoosterTest.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.reward.RewardedVideoAd;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Rewarded videos give free items or extra seconds; a video closed early grants nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Game.SCREEN)
public class RewardTest {
    @Test
    public void watchVideoDialogGivesFreeItemsOnlyForAWholeVideo() {
        Game game = BoosterTest.play();
        game.tap(button(HINT));
        game.run(2);
        game.tap(button(SWAP));
        game.run(1);
        game.tap(button(SWAP));
        game.run(1);
        // An early-closed video leaves the counts as spent, 1 hint and 0 swaps. A whole video then
        // adds one of each.
        RewardedVideoAd.closeNextEarly = true;
        game.tap("YES");
        game.run(1);
        assertFalse(game.shows(WATCH));
        assertEquals("1 0", count(HINT) + " " + count(SWAP));
        game.tap(button(SWAP));
        game.run(1);
        game.tap("YES");
        game.run(1);
        assertEquals("2 1", count(HINT) + " " + count(SWAP));
    }

    @Test
    public void timeOutVideoClosedEarlyEndsTheGame() {
        Game game = BoosterTest.play();
        game.run(503);
        // The offered revive is closed early, so no seconds are added and the game-over screen
        // follows.
        RewardedVideoAd.closeNextEarly = true;
        game.tap("YES");
        game.run(1);
        assertTrue(game.shows("RESTART"));
    }
}
