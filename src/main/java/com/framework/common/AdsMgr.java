/*
 * Routes ad requests from the native game to ad SDKs, chosen by a network key string such as
 * "vungle" or "unity". init stores the activity and sets up the Vungle and Unity video SDKs. Each
 * is given a callback that calls nativeOnVideoClosed, but only after a completed view. The banner,
 * interstitial and video methods post their work to the UI thread through the stored activity, so
 * init must run first.
 */
package com.framework.common;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.example.vunglesdk.VungleSDK;
import com.rinzz.UnitySDK;

public class AdsMgr {
	/**
	 * Type keys are compared with String.equals; a key that matches no constant falls through
	 * every branch.
	 */
	public  static  final String  AD_GDT = "gdt";
	public  static  final String  AD_GAD = "gad";
	public  static  final String  AD_BAIDU= "baidu";
	public  static  final String  AD_360= "360";
	public  static  final String  AD_Vungle= "vungle";
	
	public  static  final String  AD_Unity= "unity";
	
	private static Activity _activity = null;
	
	/**
	 * Implemented in native code; it tells the game that a rewarded video finished.
	 */
	public static native void nativeOnVideoClosed();
	
	public static void init(Activity activity ,RelativeLayout relativeLayout){
		_activity = activity;
		
		// VungleSDK calls onCompleted only when the view was successful, so both networks report
		// completion alike.
		VungleSDK.initVungle(_activity, "VUNGLE_APP_ID_PLACEHOLDER", new VungleSDK.onCompletedCallBack() {

			@Override
			public void onCompleted() {
				nativeOnVideoClosed();
			}
		});
		
		UnitySDK.initUnityAds(_activity,
				  "UNITY_APP_ID_PLACEHOLDER",
				  new UnitySDK.onCompletedUnityCallback(){

					@Override
					public void onHide(boolean isCompleted) {
						// An ad closed before it completed reports false and the game is not told.
						if(isCompleted){
							nativeOnVideoClosed();
						}
					}
		});
		UnitySDK.setDebugMode(false);
		UnitySDK.setTestMode(false);
		
		_activity.runOnUiThread(new Runnable() {
		    @Override
		    public void run() {
			}
		});
	}
	
	//========================banner=========================
	public static void showBanner(final boolean isTop,final String type){
		_activity.runOnUiThread(new Runnable() {
			    @Override
			    public void run() {
						// The type is used only inside the posted runnable, so a null type throws
						// later on the UI thread, not in the caller.
						if(type.equals(AD_GAD)){
							//admob
							
						}else if(type.equals(AD_BAIDU)){
							//baidu
							
						}else if(type.equals(AD_GDT)){
							//gdt
							
						}else if (type.equals(AD_360)){
							//hu360

						}
					}
			});
	}
	
	public static void hideBanner(final String type){
		_activity.runOnUiThread(new Runnable() {
			    @Override
			    public void run() {
						if(type.equals(AD_GAD)){
							//admob
							
						}else if(type.equals(AD_BAIDU)){
							//baidu
							
						}else if(type.equals(AD_GDT)){
							//gdt
							
						}else if (type.equals(AD_360)){
							//360
							
						}
					}
			});
	}
	
	//========================interstitial======================
	public static boolean interstitialReady(final String type){
		if(type.equals(AD_GAD)){
		
			
		}else if(type.equals(AD_BAIDU)){
			
		}else if(type.equals(AD_GDT)){
			
		}else if (type.equals(AD_360)){
			
		}
		return false;
	}
	
	public static void showInterstitial(final String type){
		_activity.runOnUiThread(new Runnable() {
		    @Override
		    public void run() {
					if(type.equals(AD_GAD)){
					
						
					}else if(type.equals(AD_BAIDU)){
					
					}else if(type.equals(AD_GDT)){
						
					}else if (type.equals(AD_360)){
						
					}
				}
		});
		
	
	}
	
	//==================video==================
	public static boolean isVideoReady(final String type){
		// Any key other than "unity" or "vungle" leaves the result false.
		boolean bVideoReady = false;
		if(type.equals(AD_Unity)){
			System.out.println("-------UnitySDK-------"+UnitySDK.isCanShowUnity());
			bVideoReady = UnitySDK.isCanShowUnity();
		}
		else if(type.equals(AD_Vungle)){
			System.out.println("-------VungleSDK-------"+VungleSDK.isVungleReady());
			bVideoReady = VungleSDK.isVungleReady();
		}
		return bVideoReady;
	}
	
	/**
	 * Posted to the UI thread; the Vungle branch checks readiness again inside playVungleVideo,
	 * while the Unity branch calls showAds directly.
	 */
	public static void showVideo(final String type){
		_activity.runOnUiThread(new Runnable() {
	    @Override
	    public void run() {
		    	  if(type.equals(AD_Unity)){
		    		  UnitySDK.showAds(true);
		    	  }
		    	  else if(type.equals(AD_Vungle)){
		    		  VungleSDK.playVungleVideo();
		    	  }
			}
		});
	}
}
