/*
 * Reads the app name from resources and returns a drawable icon id.
 */
package com.framework.common;

import com.rinzz.gpay.R;

import org.cocos2dx.cpp.AppActivity;

public class ResUtil {
	
	public static String appName() {
		return AppActivity.ref().getResources().getString(R.string.app_name);
	}
	public static int icon() {
		return com.rinzz.boomnana.R.drawable.icon;
	}
}
