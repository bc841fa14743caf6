package nativeside;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;

import com.android.vending.billing.InAppBillingService;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/**
 * The start, a stand-in for Android and the game's native side together: launches AppActivity under
 * Robolectric, then takes one line at a time from standard input, either a JNI-style call
 * ("Class.method arg ...", on com.framework.common, private methods too, or
 * "Class.FIELD" to read a static field) or a host event: pause,
 * resume, destroy, "wechat" (WeChat gets installed) or "save FILE" (the game saves FILE into its
 * writable path). It prints what reaches the native side and each activity started, with its
 * extras; one started for result gets its answer, the store's from the store stand-in and
 * RESULT_CANCELED from any other, as when the user closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	public static void main(String[] args) throws Exception {
		Result result = new JUnitCore().run(Request.method(Start.class, "run"));
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		// The sandbox's main thread would keep the JVM alive.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		ActivityController<AppActivity> app = Robolectric.buildActivity(AppActivity.class).setup();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) {
			String[] words = line.trim().split("\\s+");
			System.out.println("> " + line);
			try {
				if (words[0].equals("pause")) {
					app.pause();
				} else if (words[0].equals("resume")) {
					app.resume();
				} else if (words[0].equals("destroy")) {
					app.pause().stop().destroy();
				} else if (words[0].equals("wechat")) {
					installWechat();
				} else if (words[0].equals("save")) {
					File file = new File(words[1]);
					Files.copy(file.toPath(), new File(app.get().getFilesDir(), file.getName()).toPath(),
							StandardCopyOption.REPLACE_EXISTING);
				} else if (!words[0].isEmpty()) {
					call(words);
				}
			} catch (Exception e) {
				System.out.println("! " + (e.getCause() != null ? e.getCause() : e));
			}
			answer(app.get());
		}
	}

	/** Installs WeChat, with a launcher activity, on the device. */
	public static void installWechat() {
		ComponentName launcher = new ComponentName(WXAPIFactory.WECHAT_PACKAGE, "com.tencent.mm.ui.LauncherUI");
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(launcher);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(launcher, filter);
	}

	private static void call(String[] words) throws Exception {
		String[] name = words[0].split("\\.");
		Class<?> owner = Class.forName("com.framework.common." + name[0]);
		for (Method method : owner.getDeclaredMethods()) {
			Class<?>[] types = method.getParameterTypes();
			if (method.getName().equals(name[1]) && types.length == words.length - 1) {
				Object[] args = new Object[types.length];
				for (int i = 0; i < types.length; i++) {
					args[i] = types[i] == boolean.class ? (Object) Boolean.valueOf(words[i + 1]) : words[i + 1];
				}
				method.setAccessible(true);
				Object result = method.invoke(null, args);
				if (method.getReturnType() != void.class) {
					System.out.println("= " + result);
				}
				return;
			}
		}
		System.out.println("= " + owner.getField(name[1]).get(null));
	}

	/**
	 * Lets the UI and the game's other threads finish, then prints and answers the activities that
	 * they started, and returns them.
	 */
	public static List<Intent> answer(Activity activity) throws Exception {
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getName().startsWith("Thread-")) {
				thread.join(5000);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
		ShadowActivity shadow = shadowOf(activity);
		List<Intent> started = new ArrayList<Intent>();
		for (Intent intent; (intent = shadow.getNextStartedActivity()) != null; started.add(intent)) {
			System.out.println("started " + describe(intent));
		}
		for (ShadowActivity.IntentForResult forResult; (forResult = shadow.getNextStartedActivityForResult()) != null; ) {
			if (forResult.requestCode < 0) {
				continue;
			}
			Instrumentation.ActivityResult result = InAppBillingService.ACTION_PURCHASE.equals(forResult.intent.getAction())
					? InAppBillingService.answer(forResult.intent)
					: new Instrumentation.ActivityResult(Activity.RESULT_CANCELED, null);
			System.out.println("answered " + forResult.requestCode + " with " + result.getResultCode());
			shadow.receiveResult(forResult.intent, result.getResultCode(), result.getResultData());
		}
		return started;
	}

	static String describe(Intent intent) {
		StringBuilder text = new StringBuilder(intent.toString());
		Bundle extras = intent.getExtras();
		if (extras != null) {
			for (String key : extras.keySet()) {
				Object value = extras.get(key);
				text.append("\n\t").append(key).append(" = ")
						.append(value instanceof Intent ? describe((Intent) value) : value);
			}
		}
		return text.toString();
	}
}
