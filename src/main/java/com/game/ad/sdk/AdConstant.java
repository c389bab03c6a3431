package com.game.ad.sdk;

/**
 * Placement id strings for the ad SDK; GameSplashActivity passes AD_SPLASH_ID to
 * HNSplashMgr.showSplash.
 */
public class AdConstant {

    // Reward video Ad Id
    //reward
    public static final String AD_REWARDVIDEO_1 = "1000005027";
    public static final String AD_REWARDVIDEO_2 = "1000005099";
    //full video
    public static final String AD_FULLVIDEO_ID = "1000005022";
    //banner ad id
    public static final String AD_BANNER_ID_1 = "1000005024";
    /**
     * Same id string as AD_BANNER_ID_1, so both banner slots request one placement.
     */
    public static final String AD_BANNER_ID_2 = "1000005024";
    // intersetial ad id
    public static final String AD_INTERSTITIAL_ID_1 = "1000005028";
    public static final String AD_INTERSTITIAL_ID_2 = "1000005097";
    public static final String AD_INTERSTITIAL_ID_3 = "1000005098";
    //Feed ad
    public static final String AD_FEED_ID_1 = "1000005023";
    public static final String AD_FEED_ID_2 = "1000005096";
    // Splash ad
    public static final String AD_SPLASH_ID = "1000005025";
    //umeng app key
    public static final String UMENG_APPKEY = "YOUR_UMENG_APPKEY";
    //ad icon feed
    public static final String AD_ICON_FEED_ID = "1000005026";
}
