/*
 * Covers the start outside startGame. One test follows the launcher intent into
 * GameSplashActivity, whose splash closes on the next looper run and starts GameActivity. The
 * other starts GameActivity with hn.custom.data cleared, so the config request fails. It then
 * checks that defaults remain and that the timed interstitial never runs.
 */
package com.game.app;

import static com.game.app.GameTestSupport.count;
import static com.game.app.GameTestSupport.idle;
import static com.game.app.GameTestSupport.idleFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.game.ad.sdk.CustomEvents;
import com.game.ad.sdk.GameSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherSplashLeadsIntoGameActivity() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The manifest's launcher is the splash activity, not GameActivity.
        assertEquals(GameSplashActivity.class.getName(), launch.getComponent().getClassName());

        Activity splash = Robolectric.buildActivity(GameSplashActivity.class, launch).setup().get();
        // The splash is shown during setup itself, before the looper runs.
        assertEquals(1, count("splash onAdShow"));
        // Runs the posted close, which starts the next activity and finishes the splash.
        idle();

        assertEquals(1, count("splash onAdDismissed"));
        assertEquals(GameActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutConfigTheFailureIsLoggedAndDefaultsStand() {
        // Cleared in case an earlier test in the same JVM set it, so requestCustomData answers
        // onFail.
        System.clearProperty("hn.custom.data");
        Robolectric.buildActivity(GameActivity.class).setup();
        // The failure arrives on the looper, only after setup returns.
        idle();

        boolean failed = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            failed |= item.msg.startsWith("requestCustomData onFail");
        }
        assertTrue(failed);
        assertEquals(90, CustomEvents.getEventSwitch(CustomEvents.AD_4));
        assertEquals(30, CustomEvents.getEventSwitch(CustomEvents.AD_6));
        // With no config the timed interstitial is never started.
        idleFor(91);
        assertEquals(0, count("-----showInterstitial 3-3"));
    }
}
