// Stand-in for the channel ad SDK's ad slot; no ad network is reached. A load makes the slot
// ready at once, or fails at once while the system property hn.ad.nofill is true. A banner or
// feed stays on screen while visible; a full-screen ad stays on screen until the main looper next
// runs, as if the player closes it then (a rewarded video having been watched to the end).
package com.hn.union.ad.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;

public class HNAd {
    private final IHNAdListener listener;
    private final HNAdType type;
    private boolean ready;
    private boolean visible;

    public HNAd(Activity activity, IHNAdListener listener, HNAdType type) {
        this.listener = listener;
        this.type = type;
    }

    public void loadAd(String id) {
        ready = !Boolean.getBoolean("hn.ad.nofill");
        if (ready) {
            listener.onAdReady();
        } else {
            listener.onAdFailed(new HNAdError("no fill for " + id));
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(String id) {
        if (type == HNAdType.BANNER || type == HNAdType.FEED) {
            visible = true;
            if (!ready) {
                loadAd(id);
            }
            if (visible) {
                listener.onAdShow();
            }
            return;
        }
        if (!ready) {
            loadAd(id);
        }
        listener.onAdShow();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (type == HNAdType.REWARDVIDEO) {
                    listener.onAdReward();
                }
                ready = false;
                listener.onAdDismissed();
            }
        });
    }

    public void setVisibility(boolean isShow) {
        boolean shows = isShow && ready && !visible;
        visible = isShow;
        if (shows) {
            listener.onAdShow();
        }
    }
}
