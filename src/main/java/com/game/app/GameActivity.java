/*
 * Hosts the Unity player and wires it to HNCUnionSDK and the ad code. onCreate covers the Unity
 * view with a plain colored layout, loads a native library from the app's native library
 * directory, runs adNative on a background thread, then starts the SDK and AdsManager. Every
 * lifecycle, configuration, activity result, permission and intent callback calls super and then
 * forwards to HNCUnionSDK, and onPause and onResume also drive AdsManager's resume interstitial.
 * The static mActivity set here is what AdsManager uses to reach the UI thread.
 */
package com.game.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import com.game.ad.sdk.AdManager;
import com.hn.union.hnu.pub.HNCUnionSDK;
import com.unity3d.player.UnityPlayerActivity;

public class GameActivity extends UnityPlayerActivity {

	static final int HANDLER_MSG_CALLJAVA = 1000;
	/**
	 * Static so hideUnitySplash can reach it from any caller; null once removed.
	 */
	private static RelativeLayout mSplashCover;
	/**
	 * Set in onCreate; AdsManager and hideUnitySplash need it to be non-null.
	 */
	public static Activity mActivity;


	/**
	 * Removes the splash cover one second later on the UI thread; once it is null, later calls
	 * do nothing.
	 */
	public static void hideUnitySplash() {

		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The Handler is built inside the UI-thread runnable, so it binds to the main
				// looper and the removal runs on the UI thread too.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						if (mSplashCover != null) {
							((ViewGroup) mSplashCover.getParent())
									.removeView(mSplashCover);
							mSplashCover = null;
						}
					}
				}, 1000);
			}
		});

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before super.onCreate, which sets the Unity content view, because window
		// features cannot be requested after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		// Placeholder for the splash art, over the whole Unity view until hideUnitySplash.
		mSplashCover = new RelativeLayout(this);
		mSplashCover.setBackgroundColor(Color.rgb(30, 58, 95));
		// addContentView stacks the cover above the Unity view instead of replacing it.
		addContentView(mSplashCover, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		// The library must be loaded before adNative runs; loadNative logs and returns a failure
		// rather than throwing it.
		loadNative(getUnityNativeLibraryPath(this), "sfhg");
		// Assigned before the background thread and AdsManager.init so both see the activity.
		mActivity = this;
		// adNative runs off the UI thread, so onCreate does not wait for it to finish.
		new Thread(new Runnable() {
			@Override
			public void run() {
				adNative(GameActivity.this);
			}
		}).start();

		HNCUnionSDK.onMainActivityCreate(this);
		AdsManager.init(this);

	}

	private native void adNative(Activity instance);

	private static String getUnityNativeLibraryPath(Context context) {
		return context.getApplicationInfo().nativeLibraryDir;
	}
	private static String loadNative(String libraryDir, String name) {
		// For example, the name sfhg gives <libraryDir>/libsfhg.so.
		String libraryPath = libraryDir + "/lib" + name + ".so";

		try {
			try {
				System.load(libraryPath);
			} catch (UnsatisfiedLinkError e) {
				// The fallback resolves the bare name through the system's own library search
				// path.
				System.loadLibrary(name);
			}
		} catch (UnsatisfiedLinkError e) {
			return logLoadLibMainError(libraryPath, e.toString(), name);
		} catch (SecurityException se) {
			return logLoadLibMainError(libraryPath, se.toString(), name);
		}
		// An empty string signals success.
		return "";
	}

	private static String logLoadLibMainError(String libraryPath, String errorMessage, String libName) {
		String error = "Failed to load '" + "lib" + libName + ".so" + "'\n\n" + errorMessage;
		Log.e("GameActivity", error);
		return error;
	}


    @Override
    protected void onRestart() {
        super.onRestart();
		Logger.log("onRestart");
        HNCUnionSDK.onRestart(this);
    }
    @Override
    protected void onStart() {
        super.onStart();
        Logger.log("onStart");
        HNCUnionSDK.onStart(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        Logger.log("onPause");
        HNCUnionSDK.onPause(this);
        // Marks the pause so the next onResume can show its interstitial.
        AdsManager.onPause();
    }
    @Override
    protected void onResume() {
        super.onResume();
        Logger.log("onResume");
        HNCUnionSDK.onResume(this);
        AdsManager.onResume();
    }

	@Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.log("onDestroy");
        HNCUnionSDK.onDestroy(this);
    }
	@Override
	protected void onStop() {
		super.onStop();
		HNCUnionSDK.onStop(this);
		Logger.log("onStop");
	}


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        HNCUnionSDK.onNewIntent(this, intent);
    }

	// 以下回调方法，如无需提供，不用重写即可，无需屏蔽。
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		HNCUnionSDK.onConfigurationChanged(this, newConfig);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		HNCUnionSDK.onActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		HNCUnionSDK.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
	}



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed and handed to AdManager.exitGame; every other key goes to the Unity
		// player, whose result is returned.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 退出游戏的方法
			AdManager.exitGame(this);
			return true;
		} else {
			return mUnityPlayer.injectEvent(event);
		}
    }

}
