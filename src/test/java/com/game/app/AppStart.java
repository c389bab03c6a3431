/*
 * Makes no assertions; it only walks the launch path so the log can be read. The loop builds each
 * activity, runs the looper so that posted work, such as the splash closing, can start the next
 * one, and stops when an activity starts nothing. The fixed three minutes then let every timed ad
 * job run several times.
 */
package com.game.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * Starts the app as Android would, with Robolectric as the host: launches the manifest's launcher
 * activity, follows what it starts, runs the main looper through three minutes and prints the
 * app's log. Run it with the README's start command; it is left out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Sends every Log call to standard output, which is the only output this run produces.
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        // Resolves the manifest's launcher activity, as the home screen would.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        while (intent != null) {
            Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
            // Runs posted work, which is what lets a splash finish and start the following
            // activity.
            shadowOf(Looper.getMainLooper()).idle();
            // Returns null once the activity has started nothing, which ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        // 180 one-second steps give three minutes of looper time.
        for (int second = 0; second < 180; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // The intent must name an explicit component; getComponent is null otherwise and this
        // throws.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }
}
