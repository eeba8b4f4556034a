/*
 * Carries one QZone share as a Runnable. The four strings are captured when it is constructed, and
 * run hands them to Sugar.shareToQQ after Sugar.resolveFile turns the image path into a file.
 */
package com.teltano.sugar;

/**
 * Shares to QZone through the QQ SDK, with the image resolved as in ShareTask.
 */
final class ShareQZoneAction implements Runnable {
	// ---------------------------------------------------------------------------
	final String title; final String summary; final String targetUrl; final String imagePath;

	// ---------------------------------------------------------------------------
	ShareQZoneAction(String title, String summary, String targetUrl, String imagePath) {
		this.title = title; this.summary = summary;
		this.targetUrl = targetUrl; this.imagePath = imagePath;
	}

	// ---------------------------------------------------------------------------
	@Override public void run() {
		// The image path is resolved only when the action runs, not when it is constructed.
		Sugar.shareToQQ(title, summary, targetUrl, Sugar.resolveFile(imagePath));
	}
}
