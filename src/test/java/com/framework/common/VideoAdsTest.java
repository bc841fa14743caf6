/*
 * Tests the video ads through AdsMgr: which networks are ready after start, and that only a
 * completed view reaches the native side, once per view.
 */
package com.framework.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.vunglesdk.VungleSDK;
import com.rinzz.UnitySDK;
import com.unity3d.ads.UnityAds;
import com.vungle.publisher.EventListener;

import nativeside.NativeSide;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;

public class VideoAdsTest extends AppRunner {
	@Test
	public void unityAndVungleAreReadyAfterStart() {
		assertTrue(AdsMgr.isVideoReady("unity"));
		assertTrue(AdsMgr.isVideoReady("vungle"));
		assertFalse(AdsMgr.isVideoReady("admob"));
	}

	@Test
	public void eachCompletedVideoReachesNativeSideOnce() {
		AdsMgr.showVideo("vungle");
		assertEquals(Arrays.asList("nativeOnVideoClosed()"), NativeSide.calls);
		AdsMgr.showVideo("unity");
		// "admob" is not ready, so showing it adds no callback.
		AdsMgr.showVideo("admob");
		assertEquals(Arrays.asList("nativeOnVideoClosed()", "nativeOnVideoClosed()"), NativeSide.calls);
	}

	@Test
	public void destroyedHostHearsNoVungleView() {
		// After the activity is destroyed, a Vungle show must reach nothing on the native side.
		app.pause().stop().destroy();
		AdsMgr.showVideo("vungle");
		assertTrue(NativeSide.calls.isEmpty());
	}

	@Test
	public void skippedViewReachesNothing() throws Exception {
		// The listeners are private static fields, read by reflection; each is called as for a
		// view that ended incomplete, which must leave the record empty.
		listener(VungleSDK.class, "vungleListener", EventListener.class).onAdEnd(false, true);
		listener(UnitySDK.class, "unityListener", UnityAds.IUnityAdsListener.class).onUnityAdsFinish("rewardedVideo", false);
		assertTrue(NativeSide.calls.isEmpty());
	}

	private static <T> T listener(Class<?> owner, String name, Class<T> type) throws Exception {
		Field field = owner.getDeclaredField(name);
		field.setAccessible(true);
		return type.cast(field.get(null));
	}
}
