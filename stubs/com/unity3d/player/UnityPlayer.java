// Stand-in for the Unity engine's player view, which is not part of this project: it draws
// nothing and writes what the game's scripts would receive to the log.
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    private static final String TAG = "Unity";

    public UnityPlayer(Context context) {
        super(context);
    }

    /**
     * Only logs; Unity would invoke the named script method.
     */
    public static void UnitySendMessage(String object, String method, String message) {
        Log.i(TAG, "UnitySendMessage " + object + "." + method + "(" + message + ")");
    }

    /**
     * Always true, event unused.
     */
    public boolean injectEvent(KeyEvent event) {
        Log.i(TAG, "injectEvent " + event);
        return true;
    }
}
