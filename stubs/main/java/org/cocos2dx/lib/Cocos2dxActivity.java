package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Stand-in for the Cocos2d-x engine's activity, which hosts the game's GL view and its GL thread.
 * There is no GL here, so runOnGLThread runs the task at once on the caller's thread.
 */
public class Cocos2dxActivity extends Activity {
	/** True while a task runs through runOnGLThread; the native side's stand-in checks it. */
	public static boolean onGLThread = false;

	public void runOnGLThread(final Runnable pRunnable) {
		onGLThread = true;
		try {
			pRunnable.run();
		} finally {
			onGLThread = false;
		}
	}
}
