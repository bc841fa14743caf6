/*
 * Tests that a purchase reaches the native side as successful only when the store pays and signs
 * with the private half of the key in the config. Each test runs the store screen through
 * Start.answer and checks the single native callback.
 */
package com.framework.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.util.Base64;

import com.android.vending.billing.InAppBillingService;

import nativeside.NativeSide;
import nativeside.Start;

import org.junit.After;
import org.junit.Test;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Arrays;
import java.util.List;

public class PurchaseTest extends AppRunner {
	@After
	public void unpaid() {
		// The config and the store's signing key are static, so they are reset here; otherwise a
		// key from one test would make the next test's purchases pay.
		NativeSide.config.remove("GOOGLE_PUBLIC_KEY");
		InAppBillingService.payWith(null);
	}

	/** Buys through the store, checks what reached the native side, and gives what was started. */
	private List<Intent> buy(String productId, boolean isSuccessful) throws Exception {
		NativeSide.calls.clear();
		Purchase.makePayment(productId);
		List<Intent> started = Start.answer(app.get());
		// Matching the whole string also requires the callback to run on the GL thread, since the
		// native side appends " off the GL thread" otherwise.
		assertEquals(Arrays.asList("nativePurchaseCallback(" + isSuccessful + ", " + productId + ")"), NativeSide.calls);
		return started;
	}

	/** Restarts with the app's key in the config, and the store signing with signingKey. */
	private void payWith(KeyPair appKey, KeyPair signingKey) {
		NativeSide.config.put("GOOGLE_PUBLIC_KEY", Base64.encodeToString(appKey.getPublic().getEncoded(), Base64.NO_WRAP));
		start();
		InAppBillingService.payWith(signingKey.getPrivate());
	}

	private static KeyPair rsa() throws Exception {
		return KeyPairGenerator.getInstance("RSA").generateKeyPair();
	}

	@Test
	public void purchaseIsUnpaidUnlessStoreSignsWithAppKey() throws Exception {
		buy("coins100", false);
		KeyPair key = rsa();
		payWith(key, key);
		buy("coins100", true);
	}

	@Test
	public void purchaseSignedWithAnotherKeyFails() throws Exception {
		payWith(rsa(), rsa());
		buy("coins100", false);
	}

	@Test
	public void purchaseAfterDestroyFailsAtOnce() throws Exception {
		app.pause().stop().destroy();
		assertTrue(buy("coins100", false).isEmpty());
	}
}
