// Stand-in for Google Play services' connection result: an error code and an optional resolution.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

public class a_2 {
	private final int errorCode;
	private final PendingIntent resolution;

	public a_2(int errorCode, PendingIntent resolution) {
		this.errorCode = errorCode;
		this.resolution = resolution;
	}

	/** hasResolution. */
	public boolean a() {
		return resolution != null;
	}

	/** startResolutionForResult. */
	public void a(Activity activity, int requestCode) throws IntentSender.SendIntentException {
		if (a()) {
			activity.startIntentSenderForResult(resolution.getIntentSender(), requestCode, null, 0, 0, 0);
		}
	}

	/** getErrorCode. */
	public int c() {
		return errorCode;
	}
}
