/*
 * Decides whether, and which, ads to show for each game placement by checking remote percentage
 * switches read through CustomEvents.getEventSwitch. For most placements it draws
 * Math.random()*100, a value in [0,100), and shows the ad only when that draw is at or below the
 * switch value. A switch value of 0 turns that placement off. When AD_11 is 0, isShowAd turns off
 * every gated ad; rewarded videos skip this check. Banner and icon ads refresh on a shared
 * main-thread Handler whose runnables reschedule themselves. Rewarded video results are sent back
 * to Unity through UnitySendMessage.
 */
package com.game.ad;

import android.os.Handler;
import android.util.Log;

import com.game.ad.sdk.AdCallBack;
import com.game.ad.sdk.AdManager;
import com.game.ad.sdk.CustomEvents;
import com.game.ad.sdk.RewardCallback;
import com.game.app.GameActivity;
import com.unity3d.player.UnityPlayer;

public class AdInterface {
    public static final String TAG="xNative_CustomEvents";
    /**
     * When noAds is true, every show and hide method returns early; ShowRewardedVideo returns true
     * without playing anything.
     */
    private static boolean unLockAll;
    private static boolean noAds;

    public static   boolean isUnLockAll(){
        return unLockAll;
    }

    /**
     * The AD_11 gate comes first, then noAds, then the placement string picks a switch and an ad
     * slot. Unknown placements, null, "2-4" and "3-4" show nothing.
     */
    public static   void  ShowInterstitial(String  placement) {
        if(!isShowAd()){
            return;
        }
        if(noAds)
            return;
        Log.i(TAG, "ShowInterstitial type: "+placement);

        // AD_0 picks which ad to show, not whether to show one. With 0 the interstitial always
        // shows. With 30 and a draw of 12.7 the full video shows; with a draw of 64.1 interstitial
        // 1 shows. So this placement always shows one of the two.
        if("1".equals(placement)){
            double random = Math.random()*100;
            int max = CustomEvents.getEventSwitch(CustomEvents.AD_0);
            Log.i(TAG,  "--CustomEvents AD_0 >> 展示全屏视频的概率");
            Log.i(TAG, "--CustomEvents AD_0: "+max+" AD_0值为0时，只展示插屏");
            if(max ==0){
                AdManager.showInterstitialAd("INTERSTITIAL_AD_ID_1");
            }else{
                Log.i(TAG, "--CustomEvents AD_0: "+max+" 随机值："+random);
                if(random<=max){
                    Log.i(TAG, "--CustomEvents 随机值 <= AD_0 展示全屏视频");
                    AdManager.showFullVideoAd();
                }else{
                    Log.i(TAG, "--CustomEvents 随机值 < AD_0 展示插屏");
                    AdManager.showInterstitialAd("INTERSTITIAL_AD_ID_1");
                }
            }

        }else if("1-1".equals(placement)){
            // AD_1 is the chance of showing interstitial 1. With 40, a draw of 39.9 shows it and
            // 40.2 shows nothing. Because the draw is below 100, any value of 100 or more always
            // shows, and a negative value never does.
            double random = Math.random()*100;
            Log.i(TAG,  "--CustomEvents AD_1 >> 插屏1广告展示概率");
            int max = CustomEvents.getEventSwitch(CustomEvents.AD_1);
            Log.i(TAG, "--CustomEvents AD_1: "+max+" AD_1值为0时，不展示插屏");
            if(max ==0)
                return;
            Log.i(TAG, "--CustomEvents AD_1: "+max+" 随机值："+random);
            if(random<= max){
                Log.i(TAG, "--CustomEvents 随机值 <=AD_1,展示插屏");
                AdManager.showInterstitialAd("INTERSTITIAL_AD_ID_1");
            }else{
                Log.i(TAG,"--CustomEvents 随机值 > AD_1, 不展示插屏");
            }
        }else if("2".equals(placement)){
            Log.i(TAG,  "--CustomEvents AD_2 >> 皮肤按钮/宝箱图标/商城图标进入到对应界面/玩法模式选择页面/军械库界面/解锁新英雄弹窗 展示插屏2");
            double random = Math.random()*100;
            int max = CustomEvents.getEventSwitch(CustomEvents.AD_2);
            Log.i(TAG, "--CustomEvents AD_2: "+max+" AD_2值为0时，不展示插屏");
            if(max ==0)
                return;
            Log.i(TAG, "--CustomEvents AD_2: "+max+" 随机值："+random);
            if(random<=  max){
                Log.i(TAG, "--CustomEvents 随机值 <= AD_2,展示插屏2");
                AdManager.showInterstitialAd("INTERSTITIAL_AD_ID_2");
            }else{
                Log.i(TAG,"--CustomEvents 随机值 > AD_2, 不展示插屏2");
            }
        }else if("2-4".equals(placement)){
            // 不展示广告
        }else if("3-1".equals(placement)) { // 在主界面（开始游戏界面）展示插屏3的概率
            double random = Math.random() * 100;
            Log.i(TAG, "--CustomEvents AD_6 >> 在主界面（开始游戏界面）展示插屏3的概率");
            int max = CustomEvents.getEventSwitch(CustomEvents.AD_6);
            Log.i(TAG, "--CustomEvents AD_6: " + max + " AD_6值为0时，不展示插屏");
            if (max == 0)
                return;
            Log.i(TAG, "--CustomEvents AD_6: " + max + " 随机值："+random);
            if(random <= max){
                Log.i(TAG, "--CustomEvents 随机值 <= AD_6,展示插屏");
                AdManager.showInterstitialAd("INTERSTITIAL_AD_ID_3");
            }else{
                Log.i(TAG,"--CustomEvents 随机值 > AD_6, 不展示插屏");
            }
        }else if("3-4".equals(placement)){
            // 不展示广告
        }else if("3-3".equals(placement)){
            // Shows interstitial 3 with no roll, subject only to the AD_11 and noAds gates.
            AdManager.showInterstitialAd("INTERSTITIAL_AD_ID_3");
        }else if("3-2".equals(placement)){ // 挂起游戏在返回游戏时展示插屏3的概率
            double random = Math.random() * 100;
            Log.i(TAG, "--CustomEvents AD_5 >> 挂起游戏在返回游戏展示插屏3的概率");
            int max = CustomEvents.getEventSwitch(CustomEvents.AD_5);
            Log.i(TAG, "--CustomEvents AD_5: " + max + " AD_5值为0时，不展示插屏");
            if (max == 0)
                return;
            Log.i(TAG, "--CustomEvents AD_5: " + max + " 随机值："+random);
            if(random <= max){
                Log.i(TAG, "--CustomEvents 随机值 <= AD_5,展示插屏");
                AdManager.showInterstitialAd("INTERSTITIAL_AD_ID_3");
            }else{
                Log.i(TAG,"--CustomEvents 随机值 > AD_5, 不展示插屏");
            }
        }

    }

    /**
     * Sends the result to a different Unity object depending on the game name. "Tropical" and
     * "ToiletMan" go to "CF2-Event-System" and every other value goes to "EventSystem". In both
     * cases the method is "set_horizontalAxis" and the payload is a success or failure string.
     */
    private static void reward(final String game, boolean isSuccess) {
         if("Tropical".equals(game) || "ToiletMan".equals(game)){
             inGameScene(isSuccess);
         }else{
             inMenuScene(isSuccess);
         }
    }

    private static void inMenuScene(boolean isSuccess) {
        if(isSuccess){
            UnityPlayer.UnitySendMessage("EventSystem", "set_horizontalAxis", "RewardedSuccess");
        }else{
            UnityPlayer.UnitySendMessage("EventSystem", "set_horizontalAxis", "RewardedFeil");
        }
    }

    private  static  void  inGameScene(boolean isSuccess){
        if(isSuccess){
            UnityPlayer.UnitySendMessage("CF2-Event-System", "set_horizontalAxis", "RewardedSuccess");
        }else{
            UnityPlayer.UnitySendMessage("CF2-Event-System", "set_horizontalAxis", "RewardedFeil");
        }
    }

    public static boolean  isSuccess = false;
    /**
     * Does not check isShowAd, so rewarded videos still play when AD_11 is 0. The SDK call is only
     * posted to the UI thread, so the method returns before the ad runs. The return value is the
     * static isSuccess field, read right away. The actual result reaches Unity later through
     * reward.
     */
    public static   boolean ShowRewardedVideo (final String  type){
        if(noAds)
           return  true;
        Log.i(TAG, "ShowRewardedVideo "+ type);
        GameActivity.mActivity.runOnUiThread(new Runnable(){
            @Override public void  run(){
                AdManager.showRewardVideoAd("REWARD_VIDEO_AD_ID", new RewardCallback() {
                    @Override
                    public void onClose(boolean isSuccess) {
                        // This isSuccess is the callback's parameter and hides the static field of
                        // the same name.
                        reward(type,isSuccess);
                    }

                    @Override
                    public void onFail() {
                        Log.i(TAG, "ShowRewardedVideo onFail");
                        // An ad that fails to load is reported to Unity the same way as a closed
                        // ad without a reward.
                        reward(type,false);
                    }
                });
            }
        });
        return  isSuccess;
    }

    /**
     * A no-argument Handler binds to the Looper of the thread that first loads this class. That
     * thread must therefore have a Looper, such as the main thread, or construction throws.
     */
    private static  Handler mHandler = new Handler();
    private static  Object lock = new Object();
    /**
     * Removing bannerRunnable before posting keeps at most one pending banner attempt. Repeated
     * calls push it back 15000 ms instead of stacking attempts.
     */
    public static  void  autoShowBanner() {
        GameActivity.mActivity.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                mHandler.removeCallbacks(bannerRunnable);
                // 15秒后尝试展示banner
                mHandler.postDelayed(bannerRunnable, 15000);
            }
        });
    }

    // 0：showBanner  1：showBanner2
    private static   int bannerType = 0;
    /**
     * Each run shows banner type 0 and then calls autoShowBanner, which schedules the next run.
     * This gives a banner attempt every 15 seconds once the cycle starts.
     */
    private static Runnable bannerRunnable = new Runnable(){
        @Override
        public void run() {
            showBanner(0);
            autoShowBanner();
        }
    };

    public static   void  showBanner(final int type){
        if(!isShowAd()){
            return;
        }
        // bannerType is recorded before the noAds check, so it is updated even when no banner is
        // shown.
        bannerType = type;
        if(noAds)
            return;
        // Only type 1 selects the second banner; any other value, including 0, shows the default
        // banner.
        if(type==1)
            AdManager.showBanner2();
        else
            AdManager.showBanner();
    }

    /**
     * Not gated by isShowAd, so banners can still be hidden after AD_11 turns ads off.
     */
    public static   void  hideBanner() {
        Log.i(TAG,  "hideBanner");
        if(noAds)return;
        AdManager.hideBanner();
    }

    public static  void  showNative(String id) {
        if(!isShowAd()){
            return;
        }
        if(noAds) return;
        Log.i(TAG, "showNative "+id);
        // Only "1" selects the first native slot (AD_7); every other id, including null, goes to
        // the second slot (AD_8).
        if("1".equals(id)){
            showNative();
        }else {
            showNative2();
        }
    }
    private static   void showNative(){
        double random = Math.random() * 100;
        Log.i(TAG,  "--CustomEvents AD_7 >> 信息流1广告展示概率");
        int max = CustomEvents.getEventSwitch(CustomEvents.AD_7);
        Log.i(TAG, "--CustomEvents AD_7: " + max + "AD_7值为0时，不展信息流1");
        if (max == 0)
            return;
        Log.i(TAG, "--CustomEvents AD_7: " + max + " 随机值："+random);
        if(random <= max){
            Log.i(TAG, "--CustomEvents 随机值 <= AD_7,展示信息流1");
            // A native ad that displays successfully hides the banner, so the two are not on
            // screen together. hideNative later brings the banner back.
            AdManager.showNative(new AdCallBack() {
                @Override
                public void onSuccess() {
                    Log.i(TAG,  "--信息流1展示成功，隐藏banner");
                    hideBanner();
                }
                @Override
                public void showAdFail() {
                }
            });
        }else{
            Log.i(TAG,"--CustomEvents 随机值 > AD_7, 不展示信息流1");
        }
    }

    private static   void showNative2(){
        double random = Math.random() * 100;
        Log.i(TAG,  "--CustomEvents AD_8 >> 信息流2广告展示概率");
        int max = CustomEvents.getEventSwitch(CustomEvents.AD_8);
        Log.i(TAG, "--CustomEvents AD_8: " + max + " AD_8值为0时，不展信息流2");
        if (max == 0)
            return;
        Log.i(TAG, "--CustomEvents AD_8: " + max + " 随机值："+random);
        if(random <= max){
            Log.i(TAG, "--CustomEvents 随机值 <= AD_8,展示信息流2");
            AdManager.showNative2(new AdCallBack() {
                @Override
                public void onSuccess() {
                    Log.i(TAG,  "--信息流2展示成功，隐藏banner");
                    hideBanner();
                }

                @Override
                public void showAdFail() {

                }
            });
        }else{
            Log.i(TAG,"--CustomEvents 随机值 > AD_8, 不展示信息流2");
        }
    }

    public  static   void  hideNative() {
        if(noAds)return;
        Log.i(TAG,  "--hideNative关闭信息流，重新展示banner");
        AdManager.hideNative();
        // Shows banner type 0 again after closing the native ad. This goes through showBanner, so
        // AD_11 and noAds can still stop it.
        showBanner(0);
    }

    private static  Runnable iconRunnable = new Runnable(){
        @Override
        public void run() {
            showInGameIconAd();
            autoIconAd();
        }
    };

    /**
     * Works like autoShowBanner but with a 25000 ms delay. iconRunnable calls this again after
     * each attempt, so icon attempts repeat every 25 seconds.
     */
    public static   void  autoIconAd(){
        GameActivity.mActivity.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                mHandler.removeCallbacks(iconRunnable);
                //  25秒后尝试展示icon
                mHandler.postDelayed(iconRunnable, 25000);
            }
        });
    }
    public  static  void  showInGameIconAd() {
        if(!isShowAd()){
            return;
        }
        Log.i(TAG, "showInGameIconAd");
        double random = Math.random() * 100;
        Log.i(TAG,  "--CustomEvents AD_9 >> 信息流icon展示概率");
        int max = CustomEvents.getEventSwitch(CustomEvents.AD_9);
        Log.i(TAG, "--CustomEvents AD_9: " + max + " AD_9值为0时，不展信息流icon");
        if (max == 0)
            return;
        Log.i(TAG, "--CustomEvents AD_9: " + max + " 随机值："+random);
        // With AD_9 at 50, a draw of 49.0 continues to showIcon and a draw of 73.5 returns here.
        if(random <= max){
            Log.i(TAG, "--CustomEvents 随机值 <= AD_9,展示信息流icon");
        }else{
            Log.i(TAG,"--CustomEvents 随机值 > AD_9, 不展示信息流icon");
            return;
        }
        // noAds is checked only after the roll, so the switch lookup and log lines still run when
        // ads are turned off.
        if(noAds)
            return;
        AdManager.showIcon();
    }

    /**
     * Returns false only when AD_11 is exactly 0. Any other value, including a negative one,
     * allows ads.
     */
    public  static boolean isShowAd(){
        int  max = CustomEvents.getEventSwitch(CustomEvents.AD_11);
        Log.i(TAG,  "--CustomEvents AD_11: " + max + " AD_11值为0时，除激励视频以外所有广告关");
        if(max==0){
           return false;
        }
        return true;
    }

    public static  void  hideIngameIconAd() {
        if(noAds)
            return;
        Log.i(TAG, "hideIngameIconAd");
        AdManager.hideIcon();
    }
}
