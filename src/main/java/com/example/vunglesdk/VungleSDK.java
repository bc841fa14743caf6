/*
 * Wraps the Vungle publisher SDK singleton behind static calls. initVungle stores the activity and
 * completion callback in static fields, initializes the SDK, registers two listeners and turns on
 * sound with auto-rotation. playVungleVideo asks the SDK whether an ad is playable before playing
 * it, and a fully watched ad triggers the stored callback. The lifecycle methods forward to the
 * SDK, and onDestroy removes the same two listener instances that initVungle registered.
 */
package com.example.vunglesdk;

import android.app.Activity;
import android.util.Log;

import com.vungle.publisher.AdConfig;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.Orientation;
import com.vungle.publisher.VunglePub;

/**
 * 
* @ClassName: VungleSDK 
* @Description: 该类是Vungle 的SDK的简单封装
*
 */
public class VungleSDK {
	/**
	 * Called after an ad is viewed successfully; closing an ad early does not call it.
	 */
	public interface onCompletedCallBack {
		public abstract void onCompleted();
	}
	
	/**
	 * Set by initVungle and passed to the SDK's init.
	 */
	static Activity _mActivity = null;
	
	/**
	 * Read by vungleListener.onAdEnd without a null check, so initVungle must run with a non-null
	 * callback before any ad can end.
	 */
	public static onCompletedCallBack _callback = null;
	
	/**
	 * 
	* @Title: initVungle 
	* @Description: 初始化Vungle
	* @param activity Activity
	* @param appId Vungle提供的AppId
	* @param callback 回调接口    播放完成之后的回调 
	 */
	public static void initVungle(Activity activity, String appId, onCompletedCallBack callback) {
		_mActivity = activity;
		_callback = callback;
		System.out.println("---------初始化 vunglepub-------");
		// initialize the Publisher SDK
        VunglePub vunglePub = VunglePub.getInstance();
        // The SDK must be initialized before listeners are set or the global config is read.
        vunglePub.init(_mActivity, appId);

        // Both listeners are static finals, so onDestroy can remove these exact instances.
        vunglePub.setEventListeners(vungleListener, vungleSecondListener);

        // Use an AdConfig object to control the config or override a setting.
        AdConfig globalAdConfig = vunglePub.getGlobalAdConfig();
        // Changes to the global config apply to every later playAd call that does not override
        // them.
        globalAdConfig.setSoundEnabled(true);
        globalAdConfig.setOrientation(Orientation.autoRotate);
	}
	
	/**
	 * 
	* @Title: playVungleVideo 
	* @Description: 播放Vungle视频.
	 */
	public static void playVungleVideo() {
		  // Checking readiness first means a call made too early only logs to stderr; no ad is
		  // requested.
		  if(isVungleReady()){
			  VunglePub.getInstance().playAd();
		  }else{
			  System.err.println("Vungle is not ready");
		  }
	 }
	 
	 /**
	  * 
	 * @Title: isVungleReady 
	 * @Description: 获取vungle视频的当前状态
	 * @return
	  */
	public static boolean isVungleReady() {
		 // Reflects the SDK's current cache state, so the value can change between this check and
		 // a later play call.
		 return VunglePub.getInstance().isAdPlayable();
	 } 

    // Setup and configure the initialized Vungle SDK.
    private static final EventListener vungleListener = new EventListener() {

    	/**
    	 * 视频播放结束时的回调
    	 */
    	@Override
        public void onAdEnd(boolean wasSuccessfulView, boolean wasCallToActionClicked) {
    		// Skipped or aborted views report false here, so no reward callback fires for them.
    		if (wasSuccessfulView) {
			    _callback.onCompleted();
		   }
        }

    	/**
    	 * 视频播放开始时的回调
    	 */
        @Override
        public void onAdStart() {
        	System.out.println("---------play-vunglepub  onAdStart-------");
        }

        /**
         * 新的视频广告的状态变化时的回调
         */
        @Override
        public void onAdPlayableChanged(boolean isAdPlayable) {
        	// Playability changes are logged only by vungleSecondListener; this one writes a fixed
        	// message.
        	Log.d("DefaultListener", "This is a default eventlistener.");
        	
        }

        /**
         * 已废弃的视频回调方法
         */
        @Override
        public void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis) {
        }

        /**
         * 无效视频
         */
        @Override
        public void onAdUnavailable(String reason) {
        	System.out.println("---------play-vunglepub  onAdUnavailable-------");
        }
    }; 
    
	/**
	 * The only method here with a body is onAdPlayableChanged, which logs the new availability.
	 */
	static public final EventListener vungleSecondListener = new EventListener(){

        @Override
        public void onAdEnd(boolean wasSuccessfulView, boolean wasCallToActionClicked) {
        }

        @Override
        public void onAdStart() {
        	
        }

        @Override
        public void onAdUnavailable(String reason) {
        	
        }

        @Override
        public void onAdPlayableChanged(boolean isAdPlayable) {
            // Here, we log the change in ad availability.
            Log.d("SecondListener", String.format("This is a second event listener! Ad playability has changed, and is now: %s", isAdPlayable));
        }

        @Override
        @Deprecated
        public void onVideoView(boolean wasSuccessfulView, int watchedMillis, int videoDurationMillis) {
        }
    };
    
	/**
	 * Should be called from the host activity's onResume, and onPause from its onPause, so the SDK
	 * tracks the activity state.
	 */
	public static void onResume() {
        VunglePub.getInstance().onResume();
    }

    public static void onPause()  {
        VunglePub.getInstance().onPause();
    }

    /**
     * Unregisters both listeners, so no completion callback reaches _callback after this call.
     */
    public static void onDestroy() {
        VunglePub.getInstance().removeEventListeners(vungleListener, vungleSecondListener);
    }
}
