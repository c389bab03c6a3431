/*
 * Covers the activity's own behaviour apart from ads: the splash cover, key handling, the quit
 * flow and forwarding of each lifecycle callback to HNCUnionSDK, whose calls are read back from
 * its log tag. Quitting calls System.exit. assertEndsTheGame therefore installs a SecurityManager
 * that turns the exit into an exception, and answerQuitDialog hands back the button press as a
 * Runnable so the press can happen under that manager.
 */
package com.game.app;

import static com.game.app.GameTestSupport.count;
import static com.game.app.GameTestSupport.idle;
import static com.game.app.GameTestSupport.idleFor;
import static com.game.app.GameTestSupport.startGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Process;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    @Test
    public void splashCoverLeavesOneSecondAfterHideUnitySplash() throws Exception {
        GameActivity game = startGame().get();
        ViewGroup content = game.findViewById(android.R.id.content);
        // The content view holds the Unity view first and the cover layout on top of it.
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        assertTrue(content.getChildAt(1) instanceof RelativeLayout);

        GameActivity.hideUnitySplash();
        idle();
        // idle alone doesn't remove the cover, since it runs only work due now and the removal is
        // a second away.
        assertEquals(2, content.getChildCount());
        idleFor(1);
        // After one second the cover is gone and only the Unity view is left.
        assertEquals(1, content.getChildCount());

        GameActivity.hideUnitySplash();
        idleFor(1);
        // A second hideUnitySplash with no cover left changes nothing and doesn't throw.
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void backAsksBeforeQuittingAndOtherKeysGoToUnity() throws Exception {
        // AD_10 at 0 keeps the quit path from playing reward video 2 first.
        GameActivity game = startGame("AD_10=0").get();
        // Any key other than Back goes to Unity, which logs one line under the Unity tag, and
        // onKeyDown reports it handled.
        assertTrue(game.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertEquals(1, ShadowLog.getLogsForTag("Unity").size());

        answerQuitDialog(game, DialogInterface.BUTTON_NEGATIVE).run();
        // Cancel only closes the dialog; the activity keeps running.
        assertFalse(game.isFinishing());

        assertEndsTheGame(game, answerQuitDialog(game, DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void quitPlaysRewardVideo2FirstWhenAd10Wins() throws Exception {
        GameActivity game = startGame("AD_10=100").get();
        assertEndsTheGame(game, answerQuitDialog(game, DialogInterface.BUTTON_POSITIVE));
        // The video opens and is closed by the idle inside the answer, before the exit.
        assertEquals(1, count("rewardVideo_2 onAdShow"));
        assertEquals(1, count("rewardVideo_2 onAdDismissed"));
    }

    @Test
    public void lifecycleReachesTheChannelSdk() throws Exception {
        ActivityController<GameActivity> game = startGame();
        game.pause().stop().restart().resume();
        game.newIntent(new Intent());
        Configuration turned = new Configuration(game.get().getResources().getConfiguration());
        // Flips whatever orientation the activity has, so the configuration always changes.
        turned.orientation = turned.orientation == Configuration.ORIENTATION_LANDSCAPE
                ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
        game.configurationChange(turned);
        shadowOf(game.get()).callOnActivityResult(1, Activity.RESULT_OK, null);
        game.get().onRequestPermissionsResult(1, new String[0], new int[0]);
        game.pause().stop().destroy();

        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("HNCUnionSDK")) {
            calls.add(item.msg);
        }
        // onCreate reports as onMainActivityCreate, and restart is followed by onStart again. The
        // orientation flip is expected to arrive as onConfigurationChanged, with no destroy and
        // create around it.
        assertEquals(Arrays.asList("onMainActivityCreate", "onStart", "onResume", "onPause", "onStop", "onRestart",
                "onStart", "onResume", "onNewIntent", "onConfigurationChanged", "onActivityResult",
                "onRequestPermissionsResult", "onPause", "onStop", "onDestroy"), calls);
    }

    /** Presses Back and gives what answers the quit dialog with the button. */
    private static Runnable answerQuitDialog(GameActivity game, final int button) {
        game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back does not finish the activity; it shows the quit dialog, which this reads.
        final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return new Runnable() {
            @Override
            public void run() {
                // The click, plus any work it posts and that idle runs, may reach System.exit.
                dialog.getButton(button).performClick();
                idle();
            }
        };
    }

    /** System.exit would end the test JVM: it is refused here, and that it was asked for is checked. */
    private static void assertEndsTheGame(GameActivity game, Runnable answer) {
        SecurityManager before = System.getSecurityManager();
        // checkPermission allows everything, including restoring the old manager in the finally
        // block; only exit is refused.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // The exception goes back up through performClick or idle and out of answer.run.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            answer.run();
            // Reached only if no exit was asked for.
            fail("System.exit was not called");
        } catch (SecurityException expected) {
            assertTrue(game.isFinishing());
            // Besides System.exit, the quit path finishes the activity and kills its own process.
            assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        } finally {
            System.setSecurityManager(before);
        }
    }
}
