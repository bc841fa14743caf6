/*
 * Base of the Robolectric tests: before each one it empties the record of native calls and builds
 * AppActivity through setup, so every test starts with a freshly created, resumed activity in app.
 */
package com.framework.common;

import nativeside.NativeSide;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Starts AppActivity as Android does, with the native side's record cleared. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRunner {
	protected ActivityController<AppActivity> app;

	@Before
	public void start() {
		NativeSide.calls.clear();
		app = Robolectric.buildActivity(AppActivity.class).setup();
	}
}
