/*
 * Hosts the game: onCreate publishes the activity through ref(), sets an empty RelativeLayout as
 * content and starts the config, ads, share and purchase helpers on it. Resume, pause and destroy
 * are passed on to VungleSDK, destroy to Purchase as well, and every activity result goes to
 * Purchase.
 */
package org.cocos2dx.cpp;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.example.vunglesdk.VungleSDK;
import com.framework.common.AdsMgr;
import com.framework.common.GlobalDefine;
import com.framework.common.Purchase;
import com.framework.common.Share;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
	private static AppActivity _instance = null;

	public static AppActivity ref() {
		return _instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		_instance = this;
		RelativeLayout relativeLayout = new RelativeLayout(this);
		setContentView(relativeLayout);

		// The config comes first: Share and Purchase read it.
		GlobalDefine.init();
		AdsMgr.init(this, relativeLayout);
		Share.init();
		Purchase.init(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		VungleSDK.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		VungleSDK.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		VungleSDK.onDestroy();
		Purchase.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Share is notified by request code alone, whatever resultCode says, so a chooser closed
		// with RESULT_CANCELED still counts as shared.
		if (requestCode == Share.SHARE_REQUEST_CODE) {
			Share.shareSuccessCallback();
		}
		Purchase.onActivityResult(requestCode, resultCode, data);
	}
}
