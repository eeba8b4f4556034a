/*
 * Shares a fixed link and the image at path to the target that shareType picks. 1 goes to WeChat
 * and 2 to QQ. 3 and 4 use the generic share intent pinned to one fixed app package each, and 99
 * uses it with no package. Any other value matches no case, so nothing is shared, though the title
 * and file are still resolved.
 */
package com.teltano.sugar;

import android.content.Intent;

import java.io.File;

final class ShareTask implements Runnable {
	// ---------------------------------------------------------------------------
	final String path; final int shareType;

	// ---------------------------------------------------------------------------
	ShareTask(String path, int shareType) {
		this.path = path; this.shareType = shareType;
	}

	// ---------------------------------------------------------------------------
	@Override public void run() {
		String title = Sugar.getAppName();
		// The subject stays empty for every target.
		String subject = "";
		String content = "http://www.gamestudio.example/spin";
		File imageFile = Sugar.resolveFile(path);
		switch (shareType) {
		case 1:
			Sugar.shareToWeChat(title, subject, content, imageFile);
			break;
		case 2:
			Sugar.shareToQQ(title, subject, content, imageFile);
			break;
		case 3:
			Intent facebookIntent = Sugar.buildShareIntent(title, subject, content, imageFile);
			facebookIntent.setPackage("com.facebook.katana");
			Sugar.startIntentSafely(facebookIntent);
			break;
		case 4:
			Intent twitterIntent = Sugar.buildShareIntent(title, subject, content, imageFile);
			twitterIntent.setPackage("com.twitter.android");
			Sugar.startIntentSafely(twitterIntent);
			break;
		case 99:
			Sugar.startIntentSafely(Sugar.buildShareIntent(title, subject, content, imageFile));
			break;
		}
	}
}
