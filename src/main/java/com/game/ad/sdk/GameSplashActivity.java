/*
 * Splash screen built on HNSplashActivity. On create it shows the activity_splash layout and
 * registers a listener with HNSplashMgr whose callbacks only log. It then passes GameActivity's
 * class name as the splash entry class and requests the splash ad with AdConstant.AD_SPLASH_ID.
 * The listener and entry class are set before showSplash runs, so both are in place when the ad is
 * requested.
 */
package com.game.ad.sdk;

import android.os.Bundle;
import android.util.Log;

import com.game.app.R;

import com.game.app.GameActivity;
import com.hn.union.ad.sdk.api.HNSplashActivity;
import com.hn.union.ad.sdk.api.HNSplashMgr;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;

public class GameSplashActivity extends HNSplashActivity {
    private static final String TAG = GameSplashActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        HNSplashMgr.getInstance().createSplash(new IHNAdListener() {
            @Override
            public void onAdShow() {
                Log.i(TAG, "splash onAdShow");
            }

            @Override
            public void onAdFailed(HNAdError hnAdError) {
                // hnAdError must be non-null, since toString is called on it.
                Log.i(TAG, "splash onAdFailed: "+hnAdError.toString());
            }

            @Override
            public void onAdReady() {
                Log.i(TAG, "splash onAdReady");
            }

            @Override
            public void onAdClick() {
                Log.i(TAG, "splash onAdClick");
            }

            @Override
            public void onAdDismissed() {
                Log.i(TAG, "splash onAdDismissed");
            }

            @Override
            public void onAdReward() {
                Log.i(TAG, "splash onAdReward");
            }
        });
        HNSplashMgr.getInstance().setSplashEntryClsNm(GameActivity.class.getName());
        showSplash();
    }

    private void showSplash(){
        //AD_SPLASH_ID为广告平台广告id字符串
        HNSplashMgr.getInstance().showSplash(AdConstant.AD_SPLASH_ID);

    }
}
