package nativeside;

import com.framework.common.AdsMgr;
import com.framework.common.GlobalDefine;
import com.framework.common.Purchase;
import com.framework.common.Share;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for the game's native (C++) side, which implements the native methods of
 * com.framework.common: Robolectric shadows, listed in robolectric.properties. The config map comes
 * from native-config.properties (a test may change it before the activity starts); each callback is
 * printed and recorded in calls, a purchase's marked when it comes off the GL thread.
 */
public class NativeSide {
	public static final Properties config = new Properties();
	public static final List<String> calls = new ArrayList<String>();

	static {
		try (InputStream in = NativeSide.class.getResourceAsStream("/native-config.properties")) {
			config.load(in);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	static void record(String call) {
		System.out.println("native <- " + call);
		calls.add(call);
	}

	@Implements(value = GlobalDefine.class, isInAndroidSdk = false)
	public static class Config {
		@Implementation
		protected static HashMap<String, Object> nativeGetConfig() {
			HashMap<String, Object> map = new HashMap<String, Object>();
			for (Map.Entry<Object, Object> entry : config.entrySet()) {
				map.put((String) entry.getKey(), entry.getValue());
			}
			return map;
		}
	}

	@Implements(value = Share.class, isInAndroidSdk = false)
	public static class ShareSide {
		@Implementation
		protected static String nativeGetWritablePath() {
			return RuntimeEnvironment.getApplication().getFilesDir().getAbsolutePath() + "/";
		}

		@Implementation
		protected static void nativeShareSuccessNotification() {
			record("nativeShareSuccessNotification()");
		}
	}

	@Implements(value = AdsMgr.class, isInAndroidSdk = false)
	public static class AdsSide {
		@Implementation
		protected static void nativeOnVideoClosed() {
			record("nativeOnVideoClosed()");
		}
	}

	@Implements(value = Purchase.class, isInAndroidSdk = false)
	public static class PurchaseSide {
		@Implementation
		protected static void nativePurchaseCallback(boolean isSuccessful, String productId) {
			record("nativePurchaseCallback(" + isSuccessful + ", " + productId + ")"
					+ (Cocos2dxActivity.onGLThread ? "" : " off the GL thread"));
		}
	}
}
