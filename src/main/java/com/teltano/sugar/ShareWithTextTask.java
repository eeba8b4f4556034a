/*
 * Works like ShareTask but passes the caller's text and url where ShareTask passes an empty
 * subject and a fixed link. shareType 1 goes to WeChat and 2 to QQ. 3 and 4 use the share intent
 * pinned to one app package each, and 99 uses the unpinned share intent. Any other value shares
 * nothing.
 */
package com.teltano.sugar;

import android.content.Intent;

import java.io.File;

final class ShareWithTextTask implements Runnable {
	// ---------------------------------------------------------------------------
	final String path; final int shareType; final String text; final String url;

	// ---------------------------------------------------------------------------
	ShareWithTextTask(String path, int shareType, String text, String url) {
		this.path = path; this.shareType = shareType;
		this.text = text;
		this.url = url;
	}

	// ---------------------------------------------------------------------------
	@Override public void run() {
		String title = Sugar.getAppName();
		// path is resolved before the switch, even for unknown share types.
		File imageFile = Sugar.resolveFile(path);
		switch (shareType) {
		case 1:
			Sugar.shareToWeChat(title, text, url, imageFile);
			break;
		case 2:
			Sugar.shareToQQ(title, text, url, imageFile);
			break;
		case 3:
			Intent facebookIntent = Sugar.buildShareIntent(title, text, url, imageFile);
			facebookIntent.setPackage("com.facebook.katana");
			Sugar.startIntentSafely(facebookIntent);
			break;
		case 4:
			Intent twitterIntent = Sugar.buildShareIntent(title, text, url, imageFile);
			twitterIntent.setPackage("com.twitter.android");
			Sugar.startIntentSafely(twitterIntent);
			break;
		case 99:
			Sugar.startIntentSafely(Sugar.buildShareIntent(title, text, url, imageFile));
			break;
		}
	}
}
