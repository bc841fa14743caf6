/*
 * Tests what starting AppActivity sets up: the instance behind ref(), the config read from the
 * native side, and the app's own resources.
 */
package com.framework.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;

public class StartTest extends AppRunner {
	@Test
	public void startFillsConfigFromNativeSide() {
		assertSame(app.get(), AppActivity.ref());
		assertEquals("WECHAT_APP_ID_PLACEHOLDER", GlobalDefine.WECHAT_APP_ID);
		assertEquals("ADMOB_BANNER_ID_PLACEHOLDER", GlobalDefine.ADMOB_BANNER_ID);
		// GOOGLE_PUBLIC_KEY is absent from the native config unless a test puts it there, so the
		// field stays null.
		assertNull(GlobalDefine.GOOGLE_PUBLIC_KEY);
	}

	@Test
	public void resourcesAreTheAppsOwn() {
		assertEquals(app.get().getApplicationInfo().loadLabel(app.get().getPackageManager()), ResUtil.appName());
		assertNotNull(app.get().getDrawable(ResUtil.icon()));
	}
}
