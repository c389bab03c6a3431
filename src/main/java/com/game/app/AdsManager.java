/*
 * Routes the game's ad requests to AdInterface on the UI thread and runs two automatic
 * interstitial triggers. After AdManager reports a successful init, interRunnable reposts itself
 * on mHandler every AD_4 seconds and shows interstitial "3-3" with the AD_3 probability from
 * CustomEvents. onPause and onResume, called from GameActivity, show interstitial "3-2" when the
 * game returns from a pause. The show and hide helpers go through GameActivity.mActivity, so
 * GameActivity.onCreate must have run first.
 */
package com.game.app;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.util.Log;

import com.game.ad.AdInterface;
import com.game.ad.sdk.AdCallBack;
import com.game.ad.sdk.AdManager;
import com.game.ad.sdk.CustomEvents;

public class AdsManager {

    private static Activity mActivity;
    /**
     * Created at class init, so it binds to the looper of the thread that first touches
     * AdsManager, the main thread when reached from GameActivity.onCreate.
     */
    private static Handler mHandler=new Handler();
    /**
     * Seconds between automatic interstitial attempts; read again from AD_4 before every
     * reschedule.
     */
    private static int timer=90;//默认90s播放一次
    private static Runnable interRunnable=new Runnable() {
        @Override
        public void run() {
            // The attempt and the reschedule are independent: a failed chance roll still posts the
            // next run, so the loop keeps going once started.
            if (canShowAutoInter()) {
                showInterstitial("3-3");
            }
            timer=CustomEvents.getEventSwitch(CustomEvents.AD_4);
            // An AD_4 of 0 would repost with no delay, so 0 falls back to 90 seconds.
            if (timer==0){
                timer=90;
            }
            Log.i("xNative_CustomEvents","--CustomEvents AD_4 游戏中每n秒展示插屏3");
            Log.i("xNative_CustomEvents","--CustomEvents AD_4: "+timer+" AD_4值为0时，默认90秒展示插屏");
            // Delay is in milliseconds, e.g. an AD_4 of 90 gives 90000.
            mHandler.postDelayed(this, timer*1000);
        }
    };

    private static boolean canShowAutoInter() {
        // Uniform value in [0, 100), compared against AD_3 as a percentage.
        double r = Math.random() * 100;
        Log.i("xNative_CustomEvents","--CustomEvents AD_3 >> 游戏中有n概率展示插屏3");
        int AD3_probability = CustomEvents.getEventSwitch(CustomEvents.AD_3);
        Log.i("xNative_CustomEvents","--CustomEvents AD_3: "+AD3_probability+" AD_3值为0时，不展示插屏");
        if (AD3_probability == 0) return false;

        Log.i("xNative_CustomEvents","--CustomEvents AD_3: "+AD3_probability+" 随机值："+r);
        // Shows only when r is at most AD_3, e.g. the default 10 gives about a 10% chance, and any
        // value of 100 or more always shows.
        if (r > AD3_probability) {
            Log.i("xNative_CustomEvents","--CustomEvents 随机值 > AD_3, 不展示插屏");
            return false;
        }
        return true;
    }

    /**
     * True between onPause and the next onResume; starts false, so the first resume after launch
     * shows nothing.
     */
    private static boolean isPause=false;
    private static Runnable mAutoShowRunnable=new Runnable() {
        @Override
        public void run() {
            autoShwo();
        }
    };

    public static void onPause() {
        isPause = true;
    }

    public static void onResume() {
        if (isPause) {
            showInterstitial("3-2");
        }
        isPause = false;
    }


    /**
     * Banners and the icon ad are requested right away without waiting for the init callback; only
     * the timed interstitial loop waits for onSuccess.
     */
    public static void init(Activity activity) {
        mActivity = activity;
        AdManager.init(activity, new AdCallBack() {
            @Override
            public void onSuccess() {
                Log.i("xNative_CustomEvents","--CustomEvents sdk 初始化成功，启动自动插屏，默认90秒");
                timer=CustomEvents.getEventSwitch(CustomEvents.AD_4);
                if (timer==0){
                    timer=90;
                }
                Log.i("xNative_CustomEvents","--CustomEvents AD_4 游戏中每n秒展示插屏3");
                Log.i("xNative_CustomEvents","--CustomEvents AD_4: "+timer+" AD_4值为0时，默认90秒展示插屏");
                mHandler.postDelayed(interRunnable, timer*1000);
            }

            @Override
            public void showAdFail() {
            }
        });

        AdInterface.showBanner(0);
        AdInterface.autoShowBanner();
        AdInterface.showInGameIconAd();
        AdInterface.autoIconAd();
    }

    public static void showReward(final String id) {
        Log.i("xNative", "-----showReward type " + id);
        // Work is posted to the UI thread so these helpers can be called from any thread.
        GameActivity.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdInterface.ShowRewardedVideo(id);

            }
        });
    }

    public static void showBanner(final int index) {
        Log.i("xNative", "-----showBanner type " + index);
        GameActivity.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdInterface.showBanner(index);
            }
        });
    }

    public static void hideBanner() {
        Log.i("xNative", "-----hideBanner");
        GameActivity.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdInterface.hideBanner();
            }
        });

    }

    public static void showNativeBanner(final String id) {
        Log.i("xNative", "-----showNativeBanner " + id);
        GameActivity.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdInterface.showNative(id);

            }
        });
    }

    public static void hideNativeBanner(final String id) {
        Log.i("xNative", "-----hideNativeBanner " + id);
        GameActivity.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The id is only logged; AdInterface.hideNative takes no argument.
                AdInterface.hideNative();

            }
        });
    }

    public static void showInterstitial(final String id) {
        Log.i("xNative", "-----showInterstitial " + id);
        GameActivity.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdInterface.ShowInterstitial(id);

            }
        });
    }

    public static void autoShwo() {
    }

    public static void initSDK(Application app){
    }
}
