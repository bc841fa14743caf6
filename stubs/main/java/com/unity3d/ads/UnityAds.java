package com.unity3d.ads;

import android.app.Activity;

/**
 * Stand-in for the Unity Ads SDK (ad services are not rebuilt here). Nothing is ready before
 * initialize; after it an ad is, and showing it tells the listener that it started and then that
 * it finished, completed.
 */
public class UnityAds {
	public interface IUnityAdsListener {
		void onUnityAdsStart(String placementId);

		void onUnityAdsFinish(String placementId, boolean completed);
	}

	private static IUnityAdsListener listener = null;

	public static void initialize(Activity activity, String gameId, IUnityAdsListener unityAdsListener) {
		listener = unityAdsListener;
	}

	/** No ad network is reached here, so there is no log to widen. */
	public static void setDebugMode(boolean debug) {
	}

	/** No ad network is reached here, so there are no test ads to ask for. */
	public static void setTestMode(boolean test) {
	}

	public static boolean isReady() {
		return listener != null;
	}

	public static void show(Activity activity, String placementId) {
		if (isReady()) {
			listener.onUnityAdsStart(placementId);
			listener.onUnityAdsFinish(placementId, true);
		}
	}
}
