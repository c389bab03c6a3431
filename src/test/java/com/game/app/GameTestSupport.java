/*
 * Shared helpers for the app tests. startGame writes the config JSON built by config to a temp
 * file and points the hn.custom.data system property at it, where HNCUnionSDK.requestCustomData
 * reads it. It then creates GameActivity through resume and advances two seconds of looper time so
 * the config and the delayed video loads have landed. count then reads the outcome from the log,
 * while idle and idleFor move the main looper.
 */
package com.game.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/**
 * Starts GameActivity, as the splash leads into it, with the config server answering the given
 * switches ("AD_3=100"), and reads the app's log.
 */
final class GameTestSupport {

    static ActivityController<GameActivity> startGame(String... switches) throws IOException {
        File file = File.createTempFile("custom-data", ".json");
        file.deleteOnExit();
        // The file is written before the activity starts, because onCreate requests the config.
        Files.write(file.toPath(), config(switches).getBytes(StandardCharsets.UTF_8));
        // A system property lasts for the whole JVM, so later tests see this path unless they
        // clear it, as LaunchTest does.
        System.setProperty("hn.custom.data", file.getPath());
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();
        // The config answer, then the reward and full videos, which load two seconds after the start.
        idleFor(2);
        return game;
    }

    static String config(String... switches) {
        StringBuilder json = new StringBuilder("{\"customEvents\":[");
        for (int i = 0; i < switches.length; i++) {
            // The limit of -1 keeps a trailing empty value, so "AD_6=" gives an empty eventValue.
            // A switch with no "=" has no second part and throws here.
            String[] entry = switches[i].split("=", -1);
            // Every entry is switched on, and text is inserted without escaping. With no switches
            // the result is an empty customEvents array, so every id keeps its default.
            json.append(i == 0 ? "" : ",").append("{\"eventId\":\"").append(entry[0])
                    .append("\",\"eventSwitch\":true,\"eventValue\":\"").append(entry[1]).append("\"}");
        }
        return json.append("]}").toString();
    }

    /** How many log lines, of any tag, read exactly message. */
    static int count(String message) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Compares whole messages, so a prefix or a message with extra text doesn't count.
            if (item.msg.equals(message)) {
                n++;
            }
        }
        return n;
    }

    static void idle() {
        // Runs tasks already due without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(int seconds) {
        // Moves the looper clock forward, running every task that falls due on the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
