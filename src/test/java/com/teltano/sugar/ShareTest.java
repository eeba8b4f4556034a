/*
 * Checks Sugar.share and Sugar.shareToQZone through the intents they start for each target, using
 * a 640x480 PNG written to the cache before every test. The two-argument share sends the fixed
 * LINK with an empty title, while the four-argument one uses the caller's text and url. WeChat
 * receives a thumbnail and the image path, and the generic target receives a copy of a bundled
 * asset from the files directory. QQ receives the app name as its title.
 */
package com.teltano.sugar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
	/**
	 * The link that the short form of share always sends.
	 */
	static final String LINK = "http://www.gamestudio.example/spin";
	MainActivity activity;
	ShadowActivity shadow;
	String image;

	@Before
	public void launchWithAnImage() throws Exception {
		activity = Robolectric.setupActivity(MainActivity.class);
		shadow = shadowOf(activity);
		File file = new File(activity.getCacheDir(), "shot.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		image = file.getAbsolutePath();
	}

	@Test
	public void shareWithTheFixedLink() {
		Sugar.share(Sugar.WECHAT_MOMENTS, image);
		Intent wechat = shadow.getNextStartedActivity();
		assertEquals("com.tencent.mm", wechat.getPackage());
		assertEquals(LINK, wechat.getStringExtra("url"));
		assertEquals("", wechat.getStringExtra("title"));
		byte[] thumb = wechat.getByteArrayExtra("thumbData");
		Bitmap thumbnail = BitmapFactory.decodeByteArray(thumb, 0, thumb.length);
		// The 640x480 image is scaled to 160x120 for thumbData, a quarter of each side, so the
		// aspect ratio is kept.
		assertEquals(160, thumbnail.getWidth());
		assertEquals(120, thumbnail.getHeight());

		// A path under assets/ is copied into the files directory under its file name, here
		// share.png, and the stream Uri points at that copy.
		Sugar.share(Sugar.OTHERS, "assets/share.png");
		Intent any = shadow.getNextStartedActivity();
		assertNull(any.getPackage());
		assertEquals("image/jpeg", any.getType());
		assertEquals("Sugar", any.getStringExtra(Intent.EXTRA_SUBJECT));
		// The generic text is the empty title, a space and then the link.
		assertEquals(" " + LINK, any.getStringExtra(Intent.EXTRA_TEXT));
		Uri copied = any.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals(new File(activity.getFilesDir(), "share.png").getAbsolutePath(), copied.getPath());
		assertTrue(new File(copied.getPath()).length() > 0);

		Sugar.share(Sugar.FACEBOOK, image);
		assertEquals("com.facebook.katana", shadow.getNextStartedActivity().getPackage());
		// 7 matches no share target, so no activity starts.
		Sugar.share(7, image);
		assertNull(shadow.getNextStartedActivity());
	}

	@Test
	public void shareWithTextAndUrl() {
		Sugar.share(Sugar.WECHAT_MOMENTS, image, "Beat my score", null);
		Intent wechat = shadow.getNextStartedActivity();
		assertEquals("Beat my score", wechat.getStringExtra("title"));
		assertEquals(image, wechat.getStringExtra("imagePath"));
		// scene 1 equals SendMessageToWX.Req.WXSceneTimeline, which is used for WECHAT_MOMENTS.
		assertEquals(1, wechat.getIntExtra("scene", 0));

		Sugar.share(Sugar.TWITTER, "share.png", "Beat my score", "http://x.example/s");
		Intent twitter = shadow.getNextStartedActivity();
		assertEquals("com.twitter.android", twitter.getPackage());
		// The Twitter text is the message, a space and then the url.
		assertEquals("Beat my score http://x.example/s", twitter.getStringExtra(Intent.EXTRA_TEXT));

		Sugar.share(Sugar.QZONE, image, "Beat my score", "http://x.example/s");
		Intent qq = shadow.getNextStartedActivity();
		assertEquals("com.tencent.mobileqq", qq.getPackage());
		// For QZone the title is the app name and the caller's text goes into summary.
		assertEquals("Sugar", qq.getStringExtra("title"));
		assertEquals("Beat my score", qq.getStringExtra("summary"));
	}

	@Test
	public void shareToQZone() {
		Sugar.shareToQZone("Sugar", "Sweet", "http://x.example/q", image);
		Intent qq = shadow.getNextStartedActivity();
		assertEquals("com.tencent.mobileqq", qq.getPackage());
		// QZone sharing sends req_type 1, and the image path is sent as a one-item list under
		// imageUrl.
		assertEquals(1, qq.getIntExtra("req_type", 0));
		assertEquals("Sweet", qq.getStringExtra("summary"));
		assertEquals("http://x.example/q", qq.getStringExtra("targetUrl"));
		assertEquals(List.of(image), qq.getStringArrayListExtra("imageUrl"));
	}

	@Test
	public void weChatCallbackIsHandedOnAndTheActivityFinishes() {
		// The WeChat response reaches SugarActivity as an errCode of -2 in its launch intent; the
		// activity logs onResp and finishes.
		Intent response = new Intent().putExtra("errCode", -2);
		SugarActivity callback = Robolectric.buildActivity(SugarActivity.class, response).setup().get();
		assertTrue(callback.isFinishing());
		assertEquals("onResp errCode=-2", LaunchTest.logged("WXAPI").get(0));

		// Without a Sugar.activity the callback activity still finishes, but it logs nothing more,
		// so WXAPI keeps one entry.
		Sugar.setActivity(null);
		assertTrue(Robolectric.buildActivity(SugarActivity.class, response).setup().get().isFinishing());
		assertEquals(1, LaunchTest.logged("WXAPI").size());
	}
}
