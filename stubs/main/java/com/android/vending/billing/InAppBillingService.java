package com.android.vending.billing;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import org.json.JSONObject;

import java.security.PrivateKey;
import java.security.Signature;

/**
 * Stand-in for the Play store's in-app billing (billing services are not rebuilt here). Its purchase
 * screen answers unpaid, as when the user cancels, unless a test's own call to payWith sets it to
 * pay and to sign each purchase with the test's private key. No start, setting or file sets it.
 */
public class InAppBillingService {
	public static final String ACTION_PURCHASE = "com.android.vending.billing.PURCHASE";
	public static final String RESPONSE_CODE = "RESPONSE_CODE";
	public static final String INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
	public static final String INAPP_DATA_SIGNATURE = "INAPP_DATA_SIGNATURE";
	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;

	private static PrivateKey signingKey = null;

	private final String packageName;

	private InAppBillingService(String packageName) {
		this.packageName = packageName;
	}

	/** A test's own call: the store pays and signs with key; null makes it answer unpaid again. */
	public static void payWith(PrivateKey key) {
		signingKey = key;
	}

	public static InAppBillingService bind(Context context) {
		return new InAppBillingService(context.getPackageName());
	}

	/** The store's purchase screen for productId. */
	public Intent getBuyIntent(String productId) {
		return new Intent(ACTION_PURCHASE).setPackage("com.android.vending")
				.putExtra("packageName", packageName).putExtra("productId", productId);
	}

	/** What the purchase screen started with buyIntent hands back to the activity that started it. */
	public static Instrumentation.ActivityResult answer(Intent buyIntent) throws Exception {
		Intent data = new Intent();
		if (signingKey == null) {
			data.putExtra(RESPONSE_CODE, BILLING_RESPONSE_RESULT_USER_CANCELED);
			return new Instrumentation.ActivityResult(Activity.RESULT_CANCELED, data);
		}
		String purchaseData = new JSONObject().put("packageName", buyIntent.getStringExtra("packageName"))
				.put("productId", buyIntent.getStringExtra("productId")).put("purchaseState", 0).toString();
		Signature signer = Signature.getInstance("SHA1withRSA");
		signer.initSign(signingKey);
		signer.update(purchaseData.getBytes("UTF-8"));
		data.putExtra(RESPONSE_CODE, BILLING_RESPONSE_RESULT_OK)
				.putExtra(INAPP_PURCHASE_DATA, purchaseData)
				.putExtra(INAPP_DATA_SIGNATURE, Base64.encodeToString(signer.sign(), Base64.NO_WRAP));
		return new Instrumentation.ActivityResult(Activity.RESULT_OK, data);
	}
}
