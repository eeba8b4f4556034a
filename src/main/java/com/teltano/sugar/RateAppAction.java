/*
 * Sends a view intent that opens the store listing for the running activity's package.
 */
package com.teltano.sugar;

import android.content.Intent;
import android.net.Uri;

/**
 * Opens the store page of this package.
 */
final class RateAppAction implements Runnable {
	// ---------------------------------------------------------------------------
	@Override public void run() {
		// The market URI's id parameter is the package name of Sugar.activity.
		Sugar.startIntentSafely(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + Sugar.activity.getPackageName())));
	}
}
