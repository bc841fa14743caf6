/*
 * Holds ad, payment, sharing and other service ids as static strings. init fills them from a map
 * returned by native code. Other classes read them afterwards, such as Purchase reading
 * GOOGLE_PUBLIC_KEY and Share reading WECHAT_APP_ID, so init must run before those classes are set
 * up.
 */
package com.framework.common;

import java.util.HashMap;

public class GlobalDefine {
	public static String KTPLAY_KEY;
	public static String KTPLAY_SECRET;
	public static String ADMOB_BANNER_ID;
	public static String ADMOB_INTERSTITIAL_ID;
	public static String ADGDT_APP_ID;
	public static String ADGDT_BANNER_ID;
	public static String ADGDT_INTERSTITIAL_ID;
	public static String BAIDU_APP_ID;
	public static String QIHU_BANNNER_ID;
	public static String QIHU_INTERSTITIAL_ID;
	public static String WECHAT_APP_ID;
	public static String MOBILE_MM_APP_ID;
	public static String MOBILE_MM_APP_KEY;
	public static String GOOGLE_PUBLIC_KEY;
	
	public static String UNITY_APP_ID;
	public static String VUNGLE_APP_ID;
	public static String CHARTBOOST_ID;
	public static String CHARTBOOST_SIGNATURE;
	
	
	/**
	 * Implemented in native code; it returns the configuration as key-value pairs.
	 */
	public static native HashMap<String, Object> nativeGetConfig();
	
	/**
	 * A key absent from the map leaves its field null, because HashMap.get returns null; a
	 * non-String value throws ClassCastException at its cast. A null map throws at the first get.
	 * Each field is read by the same name as its key, so renaming one means changing the native
	 * side too.
	 */
	public static void init(){
		HashMap<String, Object> map = nativeGetConfig();
		ADGDT_APP_ID = (String) map.get("ADGDT_APP_ID");
		ADGDT_BANNER_ID = (String) map.get("ADGDT_BANNER_ID");
		ADGDT_INTERSTITIAL_ID = (String) map.get("ADGDT_INTERSTITIAL_ID");
		ADMOB_BANNER_ID = (String) map.get("ADMOB_BANNER_ID");
		ADMOB_INTERSTITIAL_ID = (String) map.get("ADMOB_INTERSTITIAL_ID");
		
		CHARTBOOST_ID = (String) map.get("CHARTBOOST_ID");
		CHARTBOOST_SIGNATURE = (String) map.get("CHARTBOOST_SIGNATURE");
		
		
		KTPLAY_KEY = (String) map.get("KTPLAY_KEY");
		KTPLAY_SECRET = (String) map.get("KTPLAY_SECRET");
		WECHAT_APP_ID = (String) map.get("WECHAT_APP_ID");
		
		MOBILE_MM_APP_ID = (String) map.get("MOBILE_MM_APP_ID");
		MOBILE_MM_APP_KEY = (String) map.get("MOBILE_MM_APP_KEY");
		
		BAIDU_APP_ID = (String) map.get("BAIDU_APP_ID");
		QIHU_BANNNER_ID = (String) map.get("QIHU_BANNNER_ID");
		QIHU_INTERSTITIAL_ID = (String) map.get("QIHU_INTERSTITIAL_ID");
		GOOGLE_PUBLIC_KEY = (String) map.get("GOOGLE_PUBLIC_KEY");
		
		UNITY_APP_ID = (String) map.get("UNITY_APP_ID");
		VUNGLE_APP_ID = (String) map.get("VUNGLE_APP_ID");
		
	}
}
