// Stand-in for the channel ad SDK's splash manager; no ad network is reached. The splash is
// ready and shown at once, and closes when the main looper next runs: the splash activity then
// starts the entry activity and finishes.
package com.hn.union.ad.sdk.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.hn.union.ad.sdk.platform.IHNAdListener;

public class HNSplashMgr {
    private static final HNSplashMgr INSTANCE = new HNSplashMgr();
    Activity splashActivity;
    private IHNAdListener listener;
    private String entryClsNm;

    public static HNSplashMgr getInstance() {
        return INSTANCE;
    }

    public void createSplash(IHNAdListener listener) {
        this.listener = listener;
    }

    public void setSplashEntryClsNm(String entryClsNm) {
        this.entryClsNm = entryClsNm;
    }

    public void showSplash(String id) {
        final Activity activity = splashActivity;
        listener.onAdReady();
        listener.onAdShow();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdDismissed();
                activity.startActivity(new Intent().setClassName(activity, entryClsNm));
                activity.finish();
            }
        });
    }
}
