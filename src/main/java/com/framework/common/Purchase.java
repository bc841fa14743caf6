/*
 * Connects Google Play billing through GPay to the native game. init builds the GPay object on the
 * UI thread using GlobalDefine.GOOGLE_PUBLIC_KEY. makePayment starts a purchase on the UI thread,
 * and each result is posted to the cocos2d-x GL thread before it reaches native code.
 */
package com.framework.common;

import android.app.Activity;
import android.content.Intent;

import com.rinzz.gpay.GPay;

import org.cocos2dx.cpp.AppActivity;

public class Purchase {
	
	static Activity _activity = null;
	/**
	 * Assigned only when the runnable posted by init runs, so later calls depend on that runnable
	 * having run.
	 */
	public static GPay _gpay = null;
	public static void init(Activity activity){
		_activity = activity;
		_activity.runOnUiThread(new Runnable() {
			@Override
		    public void run() {
				
				_gpay = new GPay(_activity,GlobalDefine.GOOGLE_PUBLIC_KEY,new GPay.PurchaseCallBack(){

					@Override
					public void onPurchaseCompleted(boolean isSuss,	String product_id) {
						purchaseCallback(isSuss,product_id);
					}
				});
			}
		});
	}
	
	public static void makePayment(final String productid){
		AppActivity.ref().runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				_gpay.makePayment(productid);
			}
		});
		
	}
	
	public static void purchaseCallback(final boolean isSuccessful,final String productId){
		// Results are passed on through the GL thread, where cocos2d-x runs native game code.
		AppActivity.ref().runOnGLThread(new Runnable() {
			@Override
			public void run() {
				nativePurchaseCallback(isSuccessful,productId);
			}
		});
	}
		
	public native static void nativePurchaseCallback(boolean isSuccessful,String productId);
	
	public static void onDestroy(){
		_gpay.onDestroy();
	}
	
	/**
	 * The host activity must forward its results here so GPay can read the billing response.
	 */
	public static void onActivityResult(int requestCode, int resultCode, Intent data){
		_gpay.onActivityResult(requestCode, resultCode, data);
	}

}
