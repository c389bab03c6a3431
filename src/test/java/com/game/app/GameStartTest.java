/*
 * Checks everything onCreate does in one start: the no-title window, the static activity
 * reference, a logged rather than thrown native-library load failure, the channel SDK create call,
 * the config request answered with this test's switches, one load per ad slot, the first banner
 * shown, and a guest login.
 */
package com.game.app;

import static com.game.app.GameTestSupport.count;
import static com.game.app.GameTestSupport.startGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.Window;

import com.game.ad.sdk.CustomEvents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameStartTest {

    @Test
    public void onCreateAppliesConfigLoadsEverySlotShowsBannerAndLogsIn() throws Exception {
        GameActivity game = startGame("AD_1=70", "AD_4=40").get();

        assertTrue(game.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertSame(game, GameActivity.mActivity);
        // The library load failure is logged once under the activity's tag, and the start goes on.
        assertEquals(1, ShadowLog.getLogsForTag("GameActivity").stream()
                .filter(item -> item.msg.startsWith("Failed to load 'libsfhg.so'")).count());
        assertEquals(1, count("onMainActivityCreate"));
        // Both values come from this test's table, not from the defaults of 10 and 90.
        assertEquals(70, CustomEvents.getEventSwitch(CustomEvents.AD_1));
        assertEquals(40, CustomEvents.getEventSwitch(CustomEvents.AD_4));
        // Each of the eight slots reports exactly one ready, so none is loaded twice at startup.
        for (String slot : new String[] {"banner", "banner2", "rewardVideo", "rewardVideo_2", "fullVideo",
                "feed", "feed2", "infeed"}) {
            // The slot name is the failure message, so a failing assertion names the slot.
            assertEquals(slot, 1, count(slot + " onAdReady"));
        }
        assertEquals(1, count("banner onAdShow"));
        // Only the first banner is shown at start; the second slot is loaded but stays hidden.
        assertEquals(0, count("banner2 onAdShow"));
        // Matching is exact, so the trailing space in the login message is part of the expected
        // text.
        assertEquals(1, count("login onSuccess "));
    }
}
