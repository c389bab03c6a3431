/*
 * Exercises AdsManager.showReward against the first reward slot without a config. The hn.ad.nofill
 * property makes loads fail, and it is switched on and off so each request can reach a different
 * outcome. Each request must produce exactly one message back to Unity: a failure sent to
 * CF2-Event-System, or a success sent to EventSystem after the looper runs the close.
 */
package com.game.app;

import static com.game.app.GameTestSupport.count;
import static com.game.app.GameTestSupport.idle;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardedVideoTest {

    /**
     * Spelt as the game expects it; count matches the text exactly.
     */
    private static final String IN_GAME_FAILED = "UnitySendMessage CF2-Event-System.set_horizontalAxis(RewardedFeil)";

    @Test
    public void eachRequestGetsOneResultAndARepeatDuringTheShowIsDropped() {
        Robolectric.buildActivity(GameActivity.class).setup();
        // Reward video 1 loads two seconds after the start: it isn't ready yet, and its load fails.
        System.setProperty("hn.ad.nofill", "true");
        AdsManager.showReward("Tropical");
        // A request before the video has loaded gets the failure message right away.
        assertEquals(1, count(IN_GAME_FAILED));

        System.clearProperty("hn.ad.nofill");
        AdsManager.showReward("Tropical");
        // Still not ready, this request fails too, although with fill restored the next request
        // shows.
        assertEquals(2, count(IN_GAME_FAILED));

        AdsManager.showReward("Shop");
        assertEquals(1, count("rewardVideo onAdShow"));
        AdsManager.showReward("Shop");
        // A second request while the video is open shows nothing and sends no message.
        assertEquals(1, count("rewardVideo onAdShow"));
        // The reload after the close fails.
        System.setProperty("hn.ad.nofill", "true");
        idle();
        // The close gives one success, and the failing reload that follows sends no failure of its
        // own.
        assertEquals(1, count("UnitySendMessage EventSystem.set_horizontalAxis(RewardedSuccess)"));
        assertEquals(0, count("UnitySendMessage EventSystem.set_horizontalAxis(RewardedFeil)"));
        // Cleared so the no-fill setting doesn't carry into other tests in the same JVM.
        System.clearProperty("hn.ad.nofill");
    }
}
