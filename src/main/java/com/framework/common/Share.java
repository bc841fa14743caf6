/*
 * Shares text, links and images from the game, through the WeChat SDK or the Android share
 * chooser. Image files are read by name from the native writable directory. shareToWXWithWebpage
 * and wechatImage post to the WeChat timeline when WeChat is installed and supports the API;
 * otherwise they fall back to systemShare. systemShare copies the file to external storage on a
 * new thread and opens a chooser with result code 99. init must run after GlobalDefine.init,
 * because it registers with WECHAT_APP_ID.
 */
package com.framework.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.rinzz.boomnana.wxapi.Util;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import org.cocos2dx.cpp.AppActivity;

public class Share {
	/**
	 * The host activity can match this code in onActivityResult to spot a returning system share.
	 */
	public static final int SHARE_REQUEST_CODE = 99;
	public static final String mWxPackageName = "com.tencent.mm";
    private static IWXAPI mWxapi = null;
    
    public native static String nativeGetWritablePath();
    public native static void nativeShareSuccessNotification();
    
    
    /**
     * mWxapi is used without a null check by both WeChat share methods, so this must run first.
     */
    public static void init(){
    	mWxapi = WXAPIFactory.createWXAPI(AppActivity.ref(), null);
		mWxapi.registerApp(GlobalDefine.WECHAT_APP_ID);
    }
    

	/**
	 * Copies into the external storage root under the same name, so another app can open it
	 * through a file Uri. On any failure the stack trace is printed and the File is still
	 * returned, and it may be missing or partly written.
	 */
	static File copyFileFromInternalToExternal(String filename) {
    	String internalPath = nativeGetWritablePath() + filename;
		File inFile = new File(internalPath);
		File outFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() 
				+ File.separator + filename);
		try (InputStream in = new FileInputStream(inFile);
		    OutputStream out = new FileOutputStream(outFile)) {

		    byte[] buf = new byte[1024];
		    int len;
		    // read returns -1 at end of stream, which ends the loop; each pass writes only the len
		    // bytes just read.
		    while ((len = in.read(buf)) > 0){
		    	out.write(buf, 0, len);
		    }
		} catch(Exception e) {
			e.printStackTrace();
		}
		return  outFile;

	}
	    
	public static void systemShare(final String strTitle, final String strText, final String extraText, final String filename){
		
		// The file copy runs on a new thread, not the caller's, and the chooser is started from
		// that thread once the copy ends.
		new Thread(new Runnable() {
	        
            @Override
            public void run()
            {
            	File picFile = copyFileFromInternalToExternal(filename);
                
                Uri imageUri = Uri.fromFile(picFile);
    			
                
    			Intent share_intent = new Intent();
    			share_intent.setAction(Intent.ACTION_SEND);// 设置分享行为
    			if(imageUri != null){
                	share_intent.setType("image/*");
    				share_intent.putExtra(Intent.EXTRA_STREAM, imageUri);// 添加分享内容
                }
			    share_intent.putExtra(Intent.EXTRA_SUBJECT, strTitle);
                // extraText is appended straight to strText; the WeChat fallbacks pass their URL
                // here, for example "Play now" plus the URL with no separator.
                share_intent.putExtra(Intent.EXTRA_TEXT, strText + extraText);
                share_intent.putExtra("Kdescription", strText + extraText);
                share_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                
    			// The chooser's title is strTitle, and the subject extra above carries the same
    			// title.
    			share_intent = Intent.createChooser(share_intent, strTitle);
    			AppActivity.ref().startActivityForResult(share_intent, SHARE_REQUEST_CODE);
    			
            }
		}).start();
		
	}
	
	private static void copyMgr(String text) {
	     try {    
	          // API 11 and later use ClipData with the label "data"; older versions use setText.
	          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {    
	        	  ClipboardManager cmb = (ClipboardManager) AppActivity.ref().getSystemService(Context.CLIPBOARD_SERVICE);     
		          cmb.setPrimaryClip(ClipData.newPlainText("data", text));
 
	          }else{
	        	  ClipboardManager cmb = (ClipboardManager) AppActivity.ref().getSystemService(Context.CLIPBOARD_SERVICE);      
	        	  cmb.setText(text);
	          }
	      } catch (Exception e) {
	          e.printStackTrace();
	      }
	  }
	
	/**
	 * 返回当前手机是否安装指定的软件
	 * 
	 * @param context
	 *            应用上下文 application context
	 * @param packageName
	 *            应用的包名
	 * @return true 存在，false 不存在
	 */
	private static boolean isHadInstall(Context context, String packageName) {
		// 获取packagemanager
		final PackageManager packageManager = context.getPackageManager();
		// 获取所有已安装程序的包信息
		ArrayList<PackageInfo> pinfo = null;
		if(null == pinfo || pinfo.size() == 0){
			pinfo = new ArrayList<PackageInfo>();		
			pinfo.addAll(packageManager.getInstalledPackages(0));
		}
		
		boolean ishad = false;
		// Package names match case-insensitively; the loop stops at the first match.
		for (PackageInfo pi : pinfo) {
			if (pi.packageName.equalsIgnoreCase(packageName)) {
				ishad = true;
				break;
			}

		}
		return ishad;
	}
	
	

	/**
	 * Returns true only when the launch intent was started without an exception.
	 */
	private static boolean openWechat() {
		boolean isOpen = false;
		if (isHadInstall(AppActivity.ref(), mWxPackageName)) { 
			try {
				Intent intent = AppActivity.ref().getPackageManager().getLaunchIntentForPackage(mWxPackageName);
				AppActivity.ref().startActivity(intent);
				isOpen = true;
			} catch (Exception e) {
			}
		}
		return isOpen;
	}

	public static void shareToWXWithWebpage(final String strTitle, final String strText, final String strUrl, final String filename) {

		// strUrl becomes extraText in the fallback, so the link is appended to the shared text.
		if(!mWxapi.isWXAppInstalled() || !mWxapi.isWXAppSupportAPI()) {
			systemShare(strTitle, strText, strUrl, filename);
			return;
		}
		
		String internalPath = nativeGetWritablePath() + filename;

		WXWebpageObject webpage = new WXWebpageObject();
		WXMediaMessage msg = new WXMediaMessage(webpage);

		// decodeFile gives null for a missing or unreadable file; the message is then sent without
		// a thumbnail.
		Bitmap bmp = BitmapFactory.decodeFile(internalPath);
		if(bmp != null){
			Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 100, true);
			msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
		}
		webpage.webpageUrl = strUrl;
		// strText is used for both title and description; strTitle reaches only the fallback.
		msg.title = strText;
		msg.description = strText;

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransaction("webpage");
		req.message = msg;
		// Posts to the timeline scene, not a chat.
		req.scene = SendMessageToWX.Req.WXSceneTimeline;  
		
		mWxapi.sendReq(req);
	}

	public static void wechatImage(final String strTitle, final String strText, final String strUrl,final String strPic) {

		if(!mWxapi.isWXAppInstalled() || !mWxapi.isWXAppSupportAPI()) {
			systemShare(strTitle, strText, strUrl, strPic);
			return;
		}
		
			// With no decodable image, mediaObject stays unset and the request is still sent.
			WXMediaMessage msg = new WXMediaMessage();
			String internalPath = nativeGetWritablePath() + strPic;
			Bitmap bmp = BitmapFactory.decodeFile(internalPath);
			
			if(bmp != null){
				WXImageObject imgObj = new WXImageObject(bmp);
				msg.mediaObject = imgObj;
				
				// The thumbnail is scaled before bmp.recycle(), because a recycled bitmap can no
				// longer be used as a source.
				Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 100, true);
				bmp.recycle();
				msg.thumbData = Util.bmpToByteArray(thumbBmp, true); 
			}
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			
			req.transaction = buildTransaction("img");
			req.message = msg;
			req.scene = SendMessageToWX.Req.WXSceneTimeline;  
		
			mWxapi.sendReq(req);
	}

	/**
	 * Gives the type followed by the millisecond clock; a null type gives the millis alone. Two calls
	 * of the same type in one millisecond get the same id.
	 */
	private static String buildTransaction(String type) {
		return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	}
	
	/**
	 * Posted to the GL thread so native code receives the notification on its own thread.
	 */
	public static void shareSuccessCallback(){
		AppActivity.ref().runOnGLThread(new Runnable() {
			@Override
			public void run() {
				nativeShareSuccessNotification();
			}
		});
	}
	
}
