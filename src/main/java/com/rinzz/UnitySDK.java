package com.rinzz;

import android.app.Activity;

import com.unity3d.ads.UnityAds;

/**
 * A small wrapper of the Unity Ads SDK, in the manner of VungleSDK.
 */
public class UnitySDK {
	/**
	 * Called when an ad closes; isCompleted tells whether it was watched to the end.
	 */
	public interface onCompletedUnityCallback {
		public abstract void onHide(boolean isCompleted);
	}

	static Activity _mActivity = null;

	public static onCompletedUnityCallback _callback = null;

	public static void initUnityAds(Activity activity, String gameId, onCompletedUnityCallback callback) {
		_mActivity = activity;
		_callback = callback;
		UnityAds.initialize(_mActivity, gameId, unityListener);
	}

	public static void setDebugMode(boolean debugMode) {
		UnityAds.setDebugMode(debugMode);
	}

	public static void setTestMode(boolean testMode) {
		UnityAds.setTestMode(testMode);
	}

	public static boolean isCanShowUnity() {
		return UnityAds.isReady();
	}

	/**
	 * isRewarded picks the rewarded video placement over the skippable one.
	 */
	public static void showAds(boolean isRewarded) {
		UnityAds.show(_mActivity, isRewarded ? "rewardedVideo" : "video");
	}

	private static final UnityAds.IUnityAdsListener unityListener = new UnityAds.IUnityAdsListener() {

		@Override
		public void onUnityAdsStart(String placementId) {
			System.out.println("---------UnityAds onUnityAdsStart-------" + placementId);
		}

		@Override
		public void onUnityAdsFinish(String placementId, boolean completed) {
			_callback.onHide(completed);
		}
	};
}
