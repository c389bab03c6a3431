/*
 * Static helper that writes info-level messages under one fixed tag, which GameStartTest reads
 * back by that tag.
 */
package com.game.app;

import android.util.Log;

/**
 * Writes GameActivity's lifecycle messages to the Android log.
 */
public class Logger {
    private static final String TAG = "GameActivity";

    public static void log(String msg) {
        Log.i(TAG, msg);
    }
}
