/*
 * Wraps the HN union ad and account SDK behind static methods for one Activity, covering two
 * banners, two feed slots, an icon feed, an interstitial, two reward videos and a full-screen
 * video. init stores the Activity, asks the backend for custom config and hands it to
 * CustomEvents, then creates the ad units through initAd and starts login. All state is static and
 * shared. Visibility flags remember what the game asked for, so ready callbacks can hide units
 * that load without being requested. rewardAndFullVideoShow and isInterstitialAdShow keep
 * full-screen ads from stacking, and lastTime drives the interstitial cool-down. Reward results go
 * back to the caller through one RewardCallback per video slot, and exitGame may play the second
 * reward video before ending the process.
 */
package com.game.ad.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.game.ad.AdInterface;
import com.hn.union.ad.sdk.api.HNAd;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.hn.union.ad.sdk.platform.IHNCustomListener;
import com.hn.union.hnu.pub.HNCUnionSDK;
import com.hn.union.hnu.spg.intface.IHNELoginResultListener;
import com.hn.union.hnu.spg.intface.IHNQuitResultListener;
import com.hn.union.hnu.spg.model.UserInfo;

public class AdManager {
	private static final String TAG = "AdsManager-xNative";
	/**
	 * Each HNAd is created once in initAd and kept for the process; the null checks there make
	 * repeat calls leave existing units alone.
	 */
	private static HNAd bannerAd;
	private static HNAd bannerAd2;
	private static HNAd interstitialAd;
	private static HNAd rewardVideoAd;
	private static HNAd rewardVideoAd_2;
	private static HNAd fullVideoAd;
	private static HNAd feedAd;
	private static HNAd feedAd_2;
	private static HNAd iconfeedAd;
	private static Activity mActivity;
	
	private static int eventSwitchTime;
	/**
	 * Handler bound to the looper of the thread that first loads this class; initAd posts the
	 * delayed video loads to it.
	 */
	private static Handler mHandler = new Handler(Looper.myLooper());
	// 插屏广告
	private static boolean isInterstitialAdShow = false;
	/**
	 * True from onAdShow to onAdDismissed of either reward video or the full video;
	 * showFullVideoAd and showInterstitialAd return early while it is set.
	 */
	private static boolean rewardAndFullVideoShow = false;
	private static boolean rewardAndFullVideoShow2 = false;
	/**
	 * Wall-clock millis of the last interstitial, reward or full video onAdShow, and 0 until the
	 * first one; read by canShowInster2 and getLastTime.
	 */
	private static long lastTime = 0;
	/**
	 * Callback for reward video 1, set by showRewardVideoAd; the listener clears it after
	 * delivering onFail or onClose.
	 */
	private static RewardCallback mRewardCallback;
	private static RewardCallback mRewardCallback2;
	/**
	 * Set by onAdReward during playback and passed to onClose on dismiss; it is reset at show time
	 * and after dismiss, so each view starts false.
	 */
	private static boolean canReward = false;
	private static boolean canReward2 = false;
	
	/**
	 * Gets onSuccess when the matching feed unit shows, and showAdFail on a failure only while the
	 * game wants that feed visible.
	 */
	private static AdCallBack nativeAdCallBack = null;
	private static AdCallBack nativeAdCallBack2 = null;
	
	private static Runnable run = new Runnable() {
		@Override
		public void run() {
            
		}
	};
	
	/**
	 * initAd and login are called right after the config request is issued, without waiting for
	 * its listener, so ad creation does not depend on the config arriving.
	 */
	public static void init(Activity aty, AdCallBack adCallBack) {
		mActivity = aty;
		requestCustomData(aty, new IHNCustomListener() {

			@Override
			public void onSuccess(String data) {
				Log.i(TAG, "requestCustomData onSuccess: " + data);
				// Handed to CustomEvents before adCallBack.onSuccess, so the caller is signalled
				// only after the config has been passed on.
				CustomEvents.initCustomEvents(data);
				Log.i(TAG, "requestCustomData onSuccess AD_1 mSwitch: " + CustomEvents.getEventSwitch(CustomEvents.AD_1));
				adCallBack.onSuccess();
			}

			@Override
			public void onFail(String data) {
				Log.i(TAG, "requestCustomData onFail: " + data);
				// On failure the caller gets showAdFail, while the ad units created by initAd stay
				// in place.
				adCallBack.showAdFail();
			}
			
		});
		initAd(mActivity);
		login(aty);
	}
	
	/**
	 * 请求后台配置数据
	 * */
	public static void requestCustomData(Activity activity, IHNCustomListener mCustomListener) {
		HNCUnionSDK.requestCustomData(activity, mCustomListener);
	}
	
	/**
	 * Each unit is built only when its field is null, so a second call creates nothing and starts
	 * no new loads. Banners, feeds and the icon feed are requested at once through showAd. The
	 * three video units load 2000 ms later on mHandler. The interstitial is not preloaded here and
	 * is requested only by showInterstitialAd.
	 */
	public static void initAd(final Activity activity) {
		if (null == bannerAd) {
			// init banner ad
			bannerAd = new HNAd(activity, new IHNAdListener() {

				@Override
				public void onAdShow() {
					Log.i(TAG, "banner onAdShow");
				}

				@Override
				public void onAdFailed(HNAdError error) {
					Log.i(TAG, "banner onAdFailed: " + error.toString());
				}

				@Override
				public void onAdReady() {
					Log.i(TAG, "banner onAdReady");
					// Banners are loaded through showAd, so one can appear as soon as it is ready;
					// if showBanner has not been called, the stored false is applied again to hide
					// it. Example: init with no showBanner leaves mBannerIsShow false, so
					// onAdReady calls setBannerShow(false).
					if (!mBannerIsShow) {
						setBannerShow(mBannerIsShow);
					}
				}

				@Override
				public void onAdClick() {
					Log.i(TAG, "banner onAdClick");
				}

				@Override
				public void onAdDismissed() {
					Log.i(TAG, "banner onAdDismissed");
				}

				@Override
				public void onAdReward() {
					Log.i(TAG, "banner onAdReward");
				}
				
			}, HNAdType.BANNER);
			// 加载banner广告
			loadBanner();
		}
		if (null == bannerAd2) {
			// init banner ad 2
			bannerAd2 = new HNAd(activity, new IHNAdListener() {

				@Override
				public void onAdShow() {
					Log.i(TAG, "banner2 onAdShow");
				}

				@Override
				public void onAdFailed(HNAdError error) {
					Log.i(TAG, "banner2 onAdFailed: " + error.toString());
				}

				@Override
				public void onAdReady() {
					Log.i(TAG, "banner2 onAdReady");
					// As with banner 1: hidden again unless showBanner2 asked for it.
					if (!mBannerIsShow2) {
						setBannerShow2(mBannerIsShow2);
					}
				}

				@Override
				public void onAdClick() {
					Log.i(TAG, "banner2 onAdClick");
				}

				@Override
				public void onAdDismissed() {
					Log.i(TAG, "banner2 onAdDismissed");
				}

				@Override
				public void onAdReward() {
					Log.i(TAG, "banner2 onAdReward");
				}

			}, HNAdType.BANNER);
			loadBanner2();
		}
		if (null == interstitialAd) {
			// init interstitial ad
			interstitialAd = new HNAd(activity, new IHNAdListener() {

				@Override
				public void onAdShow() {
					Log.i(TAG, "interstitial onAdShow");
					// Together with the cool-down, this flag keeps showInterstitialAd from
					// requesting a second interstitial while one is up; failure and dismiss clear
					// it.
					isInterstitialAdShow = true;
					lastTime = System.currentTimeMillis();
				}

				@Override
				public void onAdFailed(HNAdError error) {
					Log.i(TAG, "interstitial onAdFailed: " + error.toString());
					isInterstitialAdShow = false;
				}

				@Override
				public void onAdReady() {
					Log.i(TAG, "interstitial onAdReady");
				}

				@Override
				public void onAdClick() {
					Log.i(TAG, "interstitial onAdClick");
				}

				@Override
				public void onAdDismissed() {
					Log.i(TAG, "interstitial onAdDismissed");
					isInterstitialAdShow = false;
				}

				@Override
				public void onAdReward() {
					Log.i(TAG, "interstitial onAdReward");
				}
				
			}, HNAdType.INTERSTITIAL);
		}
		if (null == rewardVideoAd) {
			// init reward video ad
			rewardVideoAd = new HNAd(activity, new IHNAdListener() {

				@Override
				public void onAdShow() {
					Log.i(TAG, "rewardVideo onAdShow");
					// Any full-screen show restarts the interstitial cool-down measured in
					// canShowInster2.
					lastTime = System.currentTimeMillis();
					rewardAndFullVideoShow = true;
					canReward = false;
				}

				@Override
				public void onAdFailed(HNAdError error) {
					Log.i(TAG, "rewardVideo onAdFailed: " + error.toString());
					// A failure answers the pending request with onFail and drops the callback, so
					// this listener does not answer the same request again.
					if (mRewardCallback != null) {
						mRewardCallback.onFail();
						mRewardCallback = null;
					}
				}

				@Override
				public void onAdReady() {
					Log.i(TAG, "rewardVideo onAdReady");
				}

				@Override
				public void onAdClick() {
					Log.i(TAG, "rewardVideo onAdClick");
				}

				@Override
				public void onAdDismissed() {
					Log.i(TAG, "rewardVideo onAdDismissed");
					rewardAndFullVideoShow = false;
					if (mRewardCallback != null) {
						// canReward is read before it is reset, so the caller learns whether
						// onAdReward fired during this view: a view that raised it gives
						// onClose(true), one that did not gives onClose(false).
						mRewardCallback.onClose(canReward);
						mRewardCallback = null;
					}
					canReward = false;
					// 再次加载
					if (null != rewardVideoAd) {
						// Reloads with the fixed ID AD_REWARDVIDEO_1, whatever tag the last show
						// used, so the next showRewardVideoAd can find the unit ready.
						rewardVideoAd.loadAd(AdConstant.AD_REWARDVIDEO_1);
					}
				}

				@Override
				public void onAdReward() {
					Log.i(TAG, "rewardVideo onAdReward");
					canReward = true;
				}
				
			}, HNAdType.REWARDVIDEO);
			// 加载激励视频广告
			mHandler.postDelayed(new Runnable() {
					
				@Override
				public void run() {
					// The first load is posted 2000 ms after the unit is created rather than made
					// inline.
					loadRewardVideoAd();
				}
			}, 2000);
		}
		if (null == rewardVideoAd_2) {
			// init reward video ad
			rewardVideoAd_2 = new HNAd(activity, new IHNAdListener() {

				@Override
				public void onAdShow() {
					Log.i(TAG, "rewardVideo_2 onAdShow");
					lastTime = System.currentTimeMillis();
					// This second unit shares rewardAndFullVideoShow with the first and with the
					// full video, so its playback also blocks showFullVideoAd and
					// showInterstitialAd.
					rewardAndFullVideoShow = true;
					canReward2 = false;
				}

				@Override
				public void onAdFailed(HNAdError error) {
					Log.i(TAG, "rewardVideo_2 onAdFailed: " + error.toString());
					if (mRewardCallback2 != null) {
						mRewardCallback2.onFail();
						mRewardCallback2 = null;
					}
				}

				@Override
				public void onAdReady() {
					Log.i(TAG, "rewardVideo_2 onAdReady");
				}

				@Override
				public void onAdClick() {
					Log.i(TAG, "rewardVideo_2 onAdClick");
				}

				@Override
				public void onAdDismissed() {
					Log.i(TAG, "rewardVideo_2 onAdDismissed");
					rewardAndFullVideoShow = false;
					if (mRewardCallback2 != null) {
						mRewardCallback2.onClose(canReward2);
						mRewardCallback2 = null;
					}
					canReward2 = false;
					// 再次加载
					if (null != rewardVideoAd_2) {
						// Reloads with the fixed ID AD_REWARDVIDEO_2 after each dismiss.
						rewardVideoAd_2.loadAd(AdConstant.AD_REWARDVIDEO_2);
					}
				}

				@Override
				public void onAdReward() {
					Log.i(TAG, "rewardVideo_2 onAdReward");
					canReward2 = true;
				}
				
			}, HNAdType.REWARDVIDEO);
			// 加载激励视频广告
			mHandler.postDelayed(new Runnable() {
					
				@Override
				public void run() {
					loadRewardVideoAd2();
				}
			}, 2000);
		}
		if (null == fullVideoAd) {
			// init full video ad
			fullVideoAd = new HNAd(activity, new IHNAdListener() {

				@Override
				public void onAdShow() {
					Log.i(TAG, "fullVideo onAdShow");
					rewardAndFullVideoShow = true;
					lastTime = System.currentTimeMillis();
				}

				@Override
				public void onAdFailed(HNAdError error) {
					Log.i(TAG, "fullVideo onAdFailed: " + error.toString());
				}

				@Override
				public void onAdReady() {
					Log.i(TAG, "fullVideo onAdReady");
				}

				@Override
				public void onAdClick() {
					Log.i(TAG, "fullVideo onAdClick");
				}

				@Override
				public void onAdDismissed() {
					Log.i(TAG, "fullVideo onAdDismissed");
					rewardAndFullVideoShow = false;
					// 再次加载
					if (null != fullVideoAd) {
						// The full video reloads itself after each dismiss, so showFullVideoAd
						// usually finds it ready.
						fullVideoAd.loadAd(AdConstant.AD_FULLVIDEO_ID);
					}
				}

				@Override
				public void onAdReward() {
					Log.i(TAG, "rewardVideo onAdReward");
				}
				
			}, HNAdType.FULLVIDEO);
			mHandler.postDelayed(new Runnable() {
					
				@Override
				public void run() {
					// 加载全屏视频广告
					fullVideoAd.loadAd(AdConstant.AD_FULLVIDEO_ID);
				}
			}, 2000);
		}
		if (null == feedAd) {
			feedAd = new HNAd(activity, new IHNAdListener() {

				@Override
				public void onAdShow() {
					Log.i(TAG, "feed onAdShow");
					// onSuccess goes to the callback stored by the latest showNative; it stays set
					// after use, so each later show of feed 1 reports to it again.
					if (nativeAdCallBack != null) {
						nativeAdCallBack.onSuccess();
					}
				}

				@Override
				public void onAdFailed(HNAdError error) {
					Log.i(TAG, "feed onAdFailed: " + error.toString());
					// Failures are reported only while the game wants the feed shown, so a failure
					// of the hidden initial load in initAd stays silent.
					if (nativeAdCallBack != null && mFeedIsShow) {
						nativeAdCallBack.showAdFail();
					}
				}

				@Override
				public void onAdReady() {
					Log.i(TAG, "feed onAdReady");
					// Same hide-on-ready rule as the banners, keyed on mFeedIsShow.
					if (!mFeedIsShow) {
						setFeedShow(mFeedIsShow);
					}
				}

				@Override
				public void onAdClick() {
					Log.i(TAG, "feed onAdClick");
				}

				@Override
				public void onAdDismissed() {
					Log.i(TAG, "feed onAdDismissed");
					// Dismissal records the feed as hidden, so a later onAdReady hides it again
					// until showNative is called.
					mFeedIsShow = false;
				}

				@Override
				public void onAdReward() {
					Log.i(TAG, "feed onAdReward");
				}
				
			}, HNAdType.FEED);
			// 加载原生广告
			loadFeedAd();
		}
		if (null == feedAd_2) {
			feedAd_2 = new HNAd(activity, new IHNAdListener() {

				@Override
				public void onAdShow() {
					Log.i(TAG, "feed onAdShow");
					if (nativeAdCallBack2 != null) {
						nativeAdCallBack2.onSuccess();
					}
				}

				@Override
				public void onAdFailed(HNAdError error) {
					Log.i(TAG, "feed2 onAdFailed: " + error.toString());
					if (nativeAdCallBack2 != null && mFeedIsShow2) {
						nativeAdCallBack2.showAdFail();
					}
				}

				@Override
				public void onAdReady() {
					Log.i(TAG, "feed2 onAdReady");
					if (!mFeedIsShow2) {
						setFeedShow2(mFeedIsShow2);
					}
				}

				@Override
				public void onAdClick() {
					Log.i(TAG, "feed2 onAdClick");
				}

				@Override
				public void onAdDismissed() {
					Log.i(TAG, "feed2 onAdDismissed");
					mFeedIsShow2 = false;
				}

				@Override
				public void onAdReward() {
					Log.i(TAG, "feed onAdReward");
				}
				
			}, HNAdType.FEED);
			// 加载原生广告
			loadFeedAd2();
		}
		
		if (null == iconfeedAd) {
			// init infeed ad
			iconfeedAd = new HNAd(activity, new IHNAdListener() {

				@Override
				public void onAdShow() {
					Log.i(TAG, "infeed onAdShow");
				}

				@Override
				public void onAdFailed(HNAdError error) {
					Log.i(TAG, "infeed onAdFailed: " + error.toString());
				}

				@Override
				public void onAdReady() {
					Log.i(TAG, "infeed onAdReady");
					// Same hide-on-ready rule, keyed on mInfeedIsShow and set by showIcon.
					if (!mInfeedIsShow) {
						setInfeedShow(mInfeedIsShow);
					}
				}

				@Override
				public void onAdClick() {
					Log.i(TAG, "infeed onAdClick");
				}

				@Override
				public void onAdDismissed() {
					Log.i(TAG, "infeed onAdDismissed");
					mInfeedIsShow = false;
				}

				@Override
				public void onAdReward() {
					Log.i(TAG, "infeed onAdReward");
				}
			}, HNAdType.FEED);
			// 加载贴片广告
			loadInfeedAd();
		}
	}
	
	/**
	 * Desired visibility of the two feed slots, written by setFeedShow and setFeedShow2 even when
	 * the unit is null, so ready callbacks apply the latest request.
	 */
	private static boolean mFeedIsShow = false;
	private static boolean mFeedIsShow2 = false;
	
	/**
	 * Requests the feed through showAd rather than loadAd; what is visible afterwards is decided
	 * by mFeedIsShow2 in the ready callback.
	 */
	public static void loadFeedAd2() {
		Log.i(TAG, "加载展示feed2广告----> " + AdConstant.AD_FEED_ID_2);
		if (null != feedAd_2) {
			feedAd_2.showAd(AdConstant.AD_FEED_ID_2);
		}
	}
	
	public static void loadFeedAd() {
		Log.i(TAG, "加载并展示feed广告----> " + AdConstant.AD_FEED_ID_1);
		if (null != feedAd) {
			feedAd.showAd(AdConstant.AD_FEED_ID_1);
		}
	}
	
	/**
	 * Stores the callback before showing, so the onAdShow or onAdFailed that follows reports to
	 * this caller; no new request is made, and only the existing unit's visibility changes.
	 */
	public static void showNative(AdCallBack call) {
		nativeAdCallBack = call;
		setFeedShow(true);
	}
	
	public static void showNative2(AdCallBack call) {
		nativeAdCallBack2 = call;
		setFeedShow2(true);
	}
	
	public static void setFeedShow2(boolean isShow) {
		mFeedIsShow2 = isShow;
		if (null != feedAd_2) {
			Log.i(TAG, "设置feed2广告Visibility：" + isShow);
			feedAd_2.setVisibility(isShow);
		}
	}
	
	public static void setFeedShow(boolean isShow) {
		mFeedIsShow = isShow;
		if (null != feedAd) {
			Log.i(TAG, "设置feed广告Visibility：" + isShow);
			feedAd.setVisibility(isShow);
		}
	}
	
	/**
	 * Hides both feed slots; each keeps its stored callback.
	 */
	public static void hideNative() {
		setFeedShow(false);
		setFeedShow2(false);
	}
	
	public static void loadFullVideoAd() {
		if (null != fullVideoAd) {
			Log.i(TAG, "加载全屏视频广告----> " + AdConstant.AD_FULLVIDEO_ID);
			fullVideoAd.loadAd(AdConstant.AD_FULLVIDEO_ID);
		}
	}
	
	private static long mFullVideoTime = 0;
	public static void showFullVideoAd() {
		// No full video is started while either reward video or a full video is on screen.
		if (rewardAndFullVideoShow) {
			return;
		}
		long currentTime = System.currentTimeMillis();
		// Example: an accepted call at 10000 ms stores that time; a call at 12500 is dropped (2500
		// <= 3000), and one at 13001 goes through.
		if (mFullVideoTime != 0 && currentTime - mFullVideoTime <= 3000) {	// 3秒内重复调用
			return;
		}
		// The time is stored before the ready check, so a call that only starts a load still
		// blocks calls for the next 3 seconds.
		mFullVideoTime = currentTime;
		if (fullVideoAd != null) {
			if (fullVideoAd.isReady()) {
				Log.i(TAG, "展示全屏视频广告...");
				fullVideoAd.showAd(AdConstant.AD_FULLVIDEO_ID);
			} else {
				Log.i(TAG, "full video ad is not ready");
				fullVideoAd.loadAd(AdConstant.AD_FULLVIDEO_ID);
			}
		}
	}
	
	public static void loadRewardVideoAd() {
		if (null != rewardVideoAd) {
			Log.i(TAG, "加载激励视频广告----> " + AdConstant.AD_REWARDVIDEO_1);
			rewardVideoAd.loadAd(AdConstant.AD_REWARDVIDEO_1);
		}
	}
	
	private static long mRewardVideoTime = 0;
	private static long mRewardVideoTime2 = 0;
	public static void showRewardVideoAd(String rewardTag, RewardCallback rc) {
		// The callback is stored before the 3-second check, so a call dropped by that check still
		// replaces the callback that a view already under way will answer; rewardTag is used as
		// the ad ID for both show and load.
		mRewardCallback = rc;
		long currentTime = System.currentTimeMillis();
		if (mRewardVideoTime != 0 && currentTime - mRewardVideoTime <= 3000) {	// 3秒内重复调用
			return;
		}
		mRewardVideoTime = currentTime;
		if (rewardVideoAd != null) {
			if (rewardVideoAd.isReady()) {
				Log.i(TAG, "展示激励视频广告...");
				// Cleared before showing, so a reward flag left from an earlier view cannot reach
				// this view's onClose.
				canReward = false;
				rewardVideoAd.showAd(rewardTag);
			} else {
				// The caller gets onFail at once, and a load is started with rewardTag as the ad
				// id. This attempt doesn't count for the 3-second check.
				Log.i(TAG, "reward video ad is not ready");
				mRewardVideoTime = 0;
				if (mRewardCallback != null) {
					mRewardCallback.onFail();
					mRewardCallback = null;
				}
				rewardVideoAd.loadAd(rewardTag);
			}
		} else {
			// With no unit created, the caller gets onFail directly.
			if (mRewardCallback != null) {
				mRewardCallback.onFail();
			}
		}
	}
	
	public static void showRewardVideoAd2(String rewardTag, RewardCallback rc) {
		// Same rules as showRewardVideoAd, using the second unit with its own timer, callback and
		// reward flag.
		mRewardCallback2 = rc;
		long currentTime = System.currentTimeMillis();
		if (mRewardVideoTime2 != 0 && currentTime - mRewardVideoTime2 <= 3000) {	// 3秒内重复调用
			return;
		}
		mRewardVideoTime2 = currentTime;
		if (rewardVideoAd_2 != null) {
			if (rewardVideoAd_2.isReady()) {
				Log.i(TAG, "展示激励视频2广告...");
				canReward2 = false;
				rewardVideoAd_2.showAd(rewardTag);
			} else {
				Log.i(TAG, "reward video2 ad is not ready");
				mRewardVideoTime2 = 0;
				if (mRewardCallback2 != null) {
					mRewardCallback2.onFail();
					mRewardCallback2 = null;
				}
				rewardVideoAd_2.loadAd(rewardTag);
			}
		} else {
			if (mRewardCallback2 != null) {
				mRewardCallback2.onFail();
			}
		}
	}
	
	public static void loadRewardVideoAd2() {
		if (null != rewardVideoAd_2) {
			Log.i(TAG, "加载激励视频广告----> " + AdConstant.AD_REWARDVIDEO_2);
			rewardVideoAd_2.loadAd(AdConstant.AD_REWARDVIDEO_2);
		}
	}
	
	// 取消插屏计时
	public static void stopAutoInterstitialAd() {
		// Removes any pending posts of the run task from mHandler.
		mHandler.removeCallbacks(run);
	}
	
	public static boolean canShowInster2() {
		// Compares the seconds since lastTime with the AD_6 value. Example: with coolTime 30 and
		// the last full-screen show 20 s ago, 20 < 30 gives false; at 45 s ago it gives true. With
		// lastTime still 0, the difference is the whole clock value in seconds, which passes for
		// any smaller coolTime.
		int coolTime = CustomEvents.getEventSwitch(CustomEvents.AD_6);
		int currentTime = (int) ((System.currentTimeMillis() - lastTime) / 1000);
		Log.i(TAG, "--CustomEvents AD_6 >> 展示插屏冷却时间默认30s coolTime：" + coolTime + " 当前冷却时间: " + currentTime);
		if (currentTime >= coolTime) {
			return true;
		}
		return false;
	}
	
	public static void showInterstitialAd(String interstitialTag) {
		// The checks run in order: cool-down, then any reward or full video on screen, then an
		// interstitial already up. showAd is called with interstitialTag as the ad ID only when
		// all three pass; isInterstitialAdShow is set by the listener, not here.
		if (!canShowInster2()) {
			Log.i(TAG, "--CustomEvents >> 插屏2时间未冷却。。。");
			return;
		}
		if (rewardAndFullVideoShow) {
			return;
		}
		if (isInterstitialAdShow) {
			return;
		}
		if (null != interstitialAd) {
			Log.i(TAG, "加载并展示插屏---->");
			interstitialAd.showAd(interstitialTag);
		}
	}
	
	/**
	 * Desired banner visibility, false until showBanner or showBanner2 is called; read by the
	 * ready callbacks.
	 */
	private static boolean mBannerIsShow;
	private static boolean mBannerIsShow2;
	
	/**
	 * Hides both banners, whereas showBanner shows only the first.
	 */
	public static void hideBanner() {
		setBannerShow(false);
		hideBanner2();
	}
	
	public static void showBanner() {
		setBannerShow(true);
	}
	
	public static void hideBanner2() {
		setBannerShow2(false);
	}
	
	public static void showBanner2() {
		setBannerShow2(true);
	}
	
	/**
	 * Banners are requested only from initAd, through showAd, so the ready callback decides
	 * whether they stay visible.
	 */
	private static void loadBanner() {
		if (null != bannerAd) {
			Log.i(TAG, "加载并banner----> " + AdConstant.AD_BANNER_ID_1);
			bannerAd.showAd(AdConstant.AD_BANNER_ID_1);
		}
	}
	
	private static void loadBanner2() {
		if (null != bannerAd2) {
			Log.i(TAG, "加载并banner2----> " + AdConstant.AD_BANNER_ID_2);
			bannerAd2.showAd(AdConstant.AD_BANNER_ID_2);
		}
	}
	
	public static void setBannerShow(boolean isShow) {
		// The request is stored first, so it holds even before bannerAd exists or is ready.
		mBannerIsShow = isShow;
		if (null != bannerAd) {
			Log.i(TAG, "设置banner广告Visibility：" + isShow);
			bannerAd.setVisibility(isShow);
		}
	}
	
	public static void setBannerShow2(boolean isShow) {
		mBannerIsShow2 = isShow;
		if (null != bannerAd2) {
			Log.i(TAG, "设置banner2广告Visibility：" + isShow);
			bannerAd2.setVisibility(isShow);
		}
	}
	
	/**
	 * Desired icon feed visibility, false until showIcon is called and cleared again on dismiss.
	 */
	private static boolean mInfeedIsShow = false;
	
	public static void hideIcon() {
		setInfeedShow(false);
	}
	
	/**
	 * 获取最后一次展示广告的时间
	 */
	public static long getLastTime() {
		// Returns 0 if no interstitial, reward or full video has shown yet.
		return lastTime;
	}
	
	public static void showIcon() {
		setInfeedShow(true);
	}
	
	public static void loadInfeedAd() {
		if (null != iconfeedAd) {
			Log.i(TAG, "加载并展示贴片----> " + AdConstant.AD_ICON_FEED_ID);
			// The icon feed is requested through showAd with AD_ICON_FEED_ID; whether it stays
			// visible follows mInfeedIsShow.
			iconfeedAd.showAd(AdConstant.AD_ICON_FEED_ID);
		}
	}

	public static void setInfeedShow(boolean isShow) {
		mInfeedIsShow = isShow;
		if (null != iconfeedAd) {
			Log.i(TAG, "设置infeedicon广告Visibility：" + isShow);
			iconfeedAd.setVisibility(isShow);
		}
	}
	
	private static boolean isPause = false;
    public static void onPause() {
    }

    public static void onResume() {
    }
	
	public static void login(Activity aty) {
		// Login runs alongside ad setup, and both outcomes are only logged, so ad behaviour does
		// not depend on it.
		HNCUnionSDK.login(aty, new IHNELoginResultListener(){
			@Override
			public void onSuccess(UserInfo userInfo) {
				Log.i(TAG, "login onSuccess ");
			}

			@Override
			public void onFailure(String errMsg) {
				Log.i(TAG, "login onFailure errMsg=" +errMsg);
			}
		});
	}

	public static void exitGame(final Activity aty) {
		Log.i(TAG, "--CustomEvents exitGame");
		// The SDK quit dialog runs on the UI thread; onCancel does nothing, so the game keeps
		// running.
		aty.runOnUiThread(new Runnable() {
            public void run() {
				HNCUnionSDK.quit(aty, new IHNQuitResultListener() {
					@Override
					public void onCancel() {
						
					}

					@Override
					public void onQuit() {
						// 展示额外激励广告 最后回调
						if (!AdInterface.isShowAd()) {
							aty.finish();
							android.os.Process.killProcess(android.os.Process.myPid());
							System.exit(0);
							return;
						}
						Log.i(TAG, "--CustomEvents exitGame AD_10退出游戏展示激励视频");
						// 根据自定义参数判断退出游戏是否播放激励视频
						int exitVideoChance = CustomEvents.getEventSwitch(CustomEvents.AD_10);
						Log.i(TAG, "--CustomEvents AD_10: " + exitVideoChance + " AD_10值为0时，直接退出游戏");
						double randomNum = Math.random() * 100;
						Log.i(TAG, "--CustomEvents AD_10: " + exitVideoChance + " 随机值：" + randomNum);
						// AD_10 acts as a percentage, and Math.random()*100 lies in [0,100).
						// Example: with AD_10 = 30, a roll of 25.4 plays the video and a roll of
						// 71.2 exits. A value of 0 or less always exits, and 100 or more always
						// plays.
						if (exitVideoChance <= 0 || randomNum > exitVideoChance) {
							aty.finish();
							android.os.Process.killProcess(android.os.Process.myPid());
							System.exit(0);
							return;
						}
						Log.i(TAG, "--CustomEvents 随机值 <= AD_10 展示退出游戏激励视频");
						// Both callbacks end the process, so the game exits whether the video
						// closes or fails, and the reward result is ignored.
						showRewardVideoAd2(AdConstant.AD_REWARDVIDEO_2, new RewardCallback() {
							@Override
							public void onClose(boolean isRewardSuccess) {
								aty.finish();
								android.os.Process.killProcess(android.os.Process.myPid());
								System.exit(0);
							}

							@Override
							public void onFail() {
								aty.finish();
								android.os.Process.killProcess(android.os.Process.myPid());
								System.exit(0);
							}
						});
					}
				});
			}
		});
	}
	
}
