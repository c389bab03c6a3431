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

    private static final String IN_GAME_FAILED = "UnitySendMessage CF2-Event-System.set_horizontalAxis(RewardedFeil)";

    @Test
    public void resultReachesUnityAndARepeatWithinThreeSecondsIsDropped() throws Exception {
        Robolectric.buildActivity(GameActivity.class).setup();
        // Reward video 1 loads two seconds after the start: it isn't ready yet.
        AdsManager.showReward("Tropical");
        assertEquals(1, count(IN_GAME_FAILED));
        AdsManager.showReward("Tropical");
        assertEquals(1, count(IN_GAME_FAILED));

        Thread.sleep(3100);
        AdsManager.showReward("Shop");
        assertEquals(1, count("rewardVideo onAdShow"));
        idle();
        assertEquals(1, count("UnitySendMessage EventSystem.set_horizontalAxis(RewardedSuccess)"));
    }
}
