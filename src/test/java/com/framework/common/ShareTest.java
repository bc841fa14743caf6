/*
 * Tests the share paths against a picture saved as pic.png in the files directory, which is the
 * writable path the native side reports. Each test lets Start.answer run what was started, then
 * checks the single intent: the system chooser, a WeChat request, the clipboard or WeChat's
 * launcher.
 */
package com.framework.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

import nativeside.NativeSide;
import nativeside.Start;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

public class ShareTest extends AppRunner {
	private Path picture;

	@Before
	public void savePicture() throws Exception {
		picture = new File(app.get().getFilesDir(), "pic.png").toPath();
		Files.copy(new File("src/main/res/drawable/icon.png").toPath(), picture);
	}

	private Intent sharedOnce() throws Exception {
		List<Intent> started = Start.answer(app.get());
		assertEquals(1, started.size());
		return started.get(0);
	}

	/**
	 * Picks the first declared method with the name, whatever its parameters, and invokes it
	 * statically, so it reaches the private helpers the tests need.
	 */
	private static Object callPrivate(String name, Object... args) throws Exception {
		for (Method method : Share.class.getDeclaredMethods()) {
			if (method.getName().equals(name)) {
				method.setAccessible(true);
				return method.invoke(null, args);
			}
		}
		throw new NoSuchMethodException(name);
	}

	@Test
	public void systemShareCopiesPictureAndStartsChooserForResult() throws Exception {
		Share.systemShare("Title", "Play", " now", "pic.png");
		Intent chooser = sharedOnce();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		assertEquals("Title", send.getStringExtra(Intent.EXTRA_SUBJECT));
		// The message text is the second and third arguments joined: "Play" and " now" give "Play
		// now".
		assertEquals("Play now", send.getStringExtra(Intent.EXTRA_TEXT));
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertArrayEquals(Files.readAllBytes(picture), Files.readAllBytes(new File(stream.getPath()).toPath()));
	}

	@Test
	public void chooserResultReachesNativeSide() throws Exception {
		Share.systemShare("Title", "Play", " now", "pic.png");
		sharedOnce();
		// Start.answer closes the chooser with RESULT_CANCELED and AppActivity still passes it on,
		// so exactly one notification is expected.
		assertEquals(Arrays.asList("nativeShareSuccessNotification()"), NativeSide.calls);
	}

	@Test
	public void webpageGoesToWechatTimelineOrElseToChooser() throws Exception {
		Share.shareToWXWithWebpage("Title", "Play", "http://example.com", "pic.png");
		// With no WeChat package on the device, the webpage share falls back to the system
		// chooser.
		assertEquals(Intent.ACTION_CHOOSER, sharedOnce().getAction());
		Start.installWechat();
		Share.shareToWXWithWebpage("Title", "Play", "http://example.com", "pic.png");
		Intent wechat = sharedOnce();
		assertEquals("com.tencent.mm", wechat.getPackage());
		assertEquals("http://example.com", wechat.getStringExtra("webpageUrl"));
		// The message title is the second argument, not the first.
		assertEquals("Play", wechat.getStringExtra("title"));
		assertEquals(SendMessageToWX.Req.WXSceneTimeline, wechat.getIntExtra("scene", -1));
		// thumbData carries the thumbnail's byte count, so a positive value means a thumbnail was
		// made from pic.png.
		assertTrue(wechat.getIntExtra("thumbData", 0) > 0);
	}

	@Test
	public void wechatImageSendsPictureAndNoMediaWhenUndecodable() throws Exception {
		Start.installWechat();
		Share.wechatImage("Title", "Play", "http://example.com", "pic.png");
		Intent wechat = sharedOnce();
		assertTrue(wechat.getIntExtra("imageData", 0) > 0);
		assertTrue(wechat.getIntExtra("thumbData", 0) > 0);
		// Overwriting the picture with three bytes leaves nothing decodable; the request then goes
		// out with no media object, so no imageData extra is written.
		Files.write(picture, new byte[] { 1, 2, 3 });
		Share.wechatImage("Title", "Play", "http://example.com", "pic.png");
		assertFalse(sharedOnce().hasExtra("imageData"));
	}

	@Test
	public void clipboardAndOpenWechat() throws Exception {
		callPrivate("copyMgr", "hello");
		ClipboardManager clipboard = (ClipboardManager) app.get().getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		// openWechat answers false until a WeChat launcher activity is installed, then starts it.
		assertEquals(false, callPrivate("openWechat"));
		Start.installWechat();
		assertEquals(true, callPrivate("openWechat"));
		assertEquals("com.tencent.mm", sharedOnce().getPackage());
	}
}
