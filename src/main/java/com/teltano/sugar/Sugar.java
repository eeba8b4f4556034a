/*
 * Static bridge between the game and Android, built around the GameActivity that setActivity
 * stores. UI work such as leaderboards, rating, ads and shares is posted with runOnUiThread to
 * task objects. Files named by path go through resolveFile, which copies assets into private
 * storage and marks files readable by all users. buildShareIntent, shareToWeChat and shareToQQ
 * build the outgoing share requests. The two native methods are the hooks that the reward
 * Runnables call.
 */
package com.teltano.sugar;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.umeng.a.b_2;

import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;

public class Sugar {

	public static final int WECHAT_MOMENTS = 1;
	public static final int QZONE = 2;
	public static final int FACEBOOK = 3;
	public static final int TWITTER = 4;
	public static final int OTHERS = 99;
	/**
	 * Most methods use it without a check, so setActivity must run first; dispatchIntent is the
	 * one that tests for null.
	 */
	static GameActivity activity;

	static native void nativeRewardAdCompleted();

	static native void nativeRewardAdDismiss();

	static void setActivity(GameActivity activity) {
		Sugar.activity = activity;
	}

	// SHA-1 of the first signing certificate, Base64 encoded
	public static String getSignatureHash() {
		final PackageManager pm = activity.getPackageManager();
		String signatureHash;

		PackageInfo packageInfo;
		try {
			packageInfo = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);

			MessageDigest md = MessageDigest.getInstance("SHA-1");
			// Only the first certificate is hashed; any exception, such as an empty signature
			// array, yields null.
			md.update(packageInfo.signatures[0].toByteArray());
			// NO_PADDING drops the "=" and trim removes the line break that encodeToString appends
			// without NO_WRAP, so the 20-byte digest becomes 27 characters.
			signatureHash = Base64.encodeToString(md.digest(), Base64.NO_PADDING).trim();
		} catch (Exception e) {
			e.printStackTrace();
			signatureHash = null;
		}

		return signatureHash;
	}

	static void startIntentSafely(Intent intent) {
		try {
			// A missing handler or any other failure is only logged, never thrown.
			activity.startActivity(intent);
		} catch (Exception e) {
			Log.e("Sugars", "startActivity", e);
		}
	}

	// Absolute paths are used as they are; other paths are copied out of the assets.
	static File resolveFile(String filePath) {
		// An absolute path is returned even when no such file exists.
		if (filePath.startsWith("/")) {
			File file = new File(filePath);
			if (!file.exists()) {
				Log.e("XXX", "FUCK ME");
			}
			// Readable by all users, so another app given its file URI can open it.
			file.setReadable(true, false);
			return file;
		} else {
			if (filePath.startsWith("assets/")) {
				// e.g. "assets/img/a.png" becomes "img/a.png", which copyAssetToFile stores as
				// "img_a.png"; the result is null if the copy fails.
				filePath = filePath.substring("assets/".length());
			}
			File file = FileUtils.copyAssetToFile(activity, filePath);
			if (file != null) {
				file.setReadable(true, false);
			}
			return file;
		}
	}

	public static void showLeaderboard() {
		activity.runOnUiThread(new CoreRefreshTask());
	}

	public static void submitScore(int score) {
		GameCallback callback = activity.activityCallback;
		// Without a callback the score is dropped.
		if (callback != null) {
			callback.onSubmitScore(score);
		}
	}

	public static void scheduleNotification(String message, float delay) {
		AlarmNotifier.scheduleAlarm(message, delay);
	}

	public static int getIntConfig(String key, int defaultValue) {
		// Only a value that parses as an int is used: "12" gives 12, while null, "" or "1.5" give
		// defaultValue.
		String value = b_2.b(activity, key);
		if (value != null) {
			try {
				return Integer.parseInt(value);
			} catch (NumberFormatException e) {
			}
		}
		return defaultValue;
	}

	public static void openLink(String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		startIntentSafely(intent);
	}

	public static void sendMail(String mail, String subject) {
		Intent intent = new Intent(Intent.ACTION_SENDTO);
		// ACTION_SENDTO with a mailto URI limits handlers to email apps, and the subject rides
		// along as an extra.
		intent.setData(Uri.parse("mailto:" + mail));
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		startIntentSafely(intent);
	}

	public static void rateApp() {
		activity.runOnUiThread(new RateAppAction());
	}

	public static void showAd() {
		activity.runOnUiThread(new CoreActionTask());
	}

	public static void showRewardAd() {
		activity.runOnUiThread(new CoreCleanupTask());
	}

	public static void showFeedback() {
		activity.showFeedback();
	}

	public static boolean isTraditionalChinese() {
		return activity.getResources().getBoolean(LocaleIds.traditional_chinese);
	}

	public static void shareToQZone(String title, String summary, String targetUrl, String imagePath) {
		activity.runOnUiThread(new ShareQZoneAction(title, summary, targetUrl, imagePath));
	}

	public static boolean isInstalled(String appPkg) {
		PackageManager pm = activity.getPackageManager();
		try {
			PackageInfo info = pm.getPackageInfo(appPkg, 0);
			// A missing package throws NameNotFoundException, which is caught, so the result is
			// false.
			return info != null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public static boolean hasRewardAd() {
		return activity.hasRewardAd();
	}

	public static void share(int channel, String path) {
		activity.runOnUiThread(new ShareTask(path, channel));
	}

	public static void share(int channel, String path, String text, String url) {
		activity.runOnUiThread(new ShareWithTextTask(path, channel, text, url));
	}

	static Intent buildShareIntent(String emailSubject, String message, String url, File imageFile) {
		final Intent intent = new Intent(Intent.ACTION_SEND);
		intent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
		// Message and url are joined with a single space.
		final String text = message + " " + url;
		intent.putExtra(Intent.EXTRA_TEXT, text);

		if (imageFile != null) {
			// With a file attached, the stream extra holds its file URI and the type is
			// image/jpeg, whatever the file's format; without one the share is plain text.
			final Uri uri = Uri.fromFile(imageFile);
			intent.putExtra(Intent.EXTRA_STREAM, uri);
			intent.setType("image/jpeg");
		} else {
			intent.setType("text/plain");
		}
		return intent;
	}

	static String getAppName() {
		final PackageManager pm = activity.getPackageManager();
		final ApplicationInfo ai = activity.getApplicationInfo();
		return ai.loadLabel(pm).toString();
	}

	static void dispatchIntent(Intent intent) {
		if (activity != null) {
			// When no activity is set the intent is dropped.
			activity.wxApi.handleIntent(intent, new WxEventHandler());
		}
	}
	
	static void shareToWeChat(String title, String text, String url, File file) {
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// Posts to the WeChat timeline scene, and the message title is taken from text.
		req.scene = SendMessageToWX.Req.WXSceneTimeline;
		req.message = new WXMediaMessage();
		
		req.message.title = text;
		WXMediaMessage msg = req.message;
		// An empty url sends the file as an image. Otherwise the share is a webpage with the file
		// as a 160-px-wide thumbnail, its height kept in proportion by integer maths, e.g. 640x480
		// gives 160x120.
		if (TextUtils.isEmpty(url)) {
			WXImageObject image = new WXImageObject();
			image.imagePath = file.getAbsolutePath();
			msg.mediaObject = image;
		} else {
			msg.mediaObject = new WXWebpageObject(url);
			Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());

			int maxWidth = 160;

			Bitmap resized = Bitmap.createScaledBitmap(bitmap, maxWidth, maxWidth * bitmap.getHeight()
					/ bitmap.getWidth(), true);
			msg.setThumbImage(resized);
		}

		activity.wxApi.sendReq(req);
	}

	static void shareToQQ(String title , String summary , String url , File file) {
		Bundle params = new Bundle();
		params.putInt("req_type", 1);
		params.putString("title", title);
		params.putString("summary", summary);
		params.putString("targetUrl", url);
		ArrayList<String> imageList = new ArrayList<String>();
		// The list holds exactly one path, the file's.
		imageList.add(file.getAbsolutePath());
		params.putStringArrayList("imageUrl", imageList);

		activity.tencentApi.a(activity, params, new TencentListenerImpl());
	}

}
