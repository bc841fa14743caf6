package com.rinzz.gpay;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import com.android.vending.billing.InAppBillingService;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Google Play in-app purchase: connects to the store's billing when built, and reports each
 * purchase once, as verified against the app's base64 X.509 public key.
 */
public class GPay {
	public interface PurchaseCallBack {
		public abstract void onPurchaseCompleted(boolean isSuss, String product_id);
	}

	static final int RC_REQUEST = 10001;

	private Activity mActivity;
	private String mPublicKey;
	private PurchaseCallBack mCallBack;
	private InAppBillingService mService;
	private String mProductId = null;

	public GPay(Activity activity, String base64PublicKey, PurchaseCallBack callBack) {
		mActivity = activity;
		mPublicKey = base64PublicKey;
		mCallBack = callBack;
		mService = InAppBillingService.bind(activity);
	}

	/**
	 * Starts the store's purchase screen; the answer comes through onActivityResult. A store that
	 * can't be reached, or a released GPay, reports the purchase failed at once.
	 */
	public void makePayment(String productId) {
		if (mService == null) {
			mCallBack.onPurchaseCompleted(false, productId);
			return;
		}
		mProductId = productId;
		mActivity.startActivityForResult(mService.getBuyIntent(productId), RC_REQUEST);
	}

	/**
	 * Leaves other request codes alone. The purchase counts only when the store answered OK and its
	 * signed purchase data verifies.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != RC_REQUEST) {
			return;
		}
		boolean isSuss = resultCode == Activity.RESULT_OK && data != null
				&& data.getIntExtra(InAppBillingService.RESPONSE_CODE, -1) == InAppBillingService.BILLING_RESPONSE_RESULT_OK
				&& verify(data.getStringExtra(InAppBillingService.INAPP_PURCHASE_DATA),
						data.getStringExtra(InAppBillingService.INAPP_DATA_SIGNATURE));
		mCallBack.onPurchaseCompleted(isSuss, mProductId);
	}

	private boolean verify(String purchaseData, String signature) {
		try {
			PublicKey key = KeyFactory.getInstance("RSA")
					.generatePublic(new X509EncodedKeySpec(Base64.decode(mPublicKey, Base64.DEFAULT)));
			Signature verifier = Signature.getInstance("SHA1withRSA");
			verifier.initVerify(key);
			verifier.update(purchaseData.getBytes("UTF-8"));
			return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public void onDestroy() {
		mService = null;
	}
}
