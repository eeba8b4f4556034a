// Stand-in for the QQ SDK: hands a QZone share to the QQ app (com.tencent.mobileqq) as an Intent
// carrying the share's parameters, and reports the hand-over to the listener.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {
	public static final String QQ_PACKAGE = "com.tencent.mobileqq";

	private final String appId;

	private Tencent(String appId) {
		this.appId = appId;
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent(appId);
	}

	/** Shares to QZone. */
	public void a(Activity activity, Bundle params, IUiListener listener) {
		Intent intent = new Intent(Intent.ACTION_SEND).setPackage(QQ_PACKAGE)
				.putExtra("appId", appId).putExtras(params);
		try {
			activity.startActivity(intent);
			// onComplete fires with null as soon as QQ is started, not after QQ sends back a share
			// result as in the QQ SDK.
			listener.onComplete(null);
		} catch (RuntimeException e) {
			listener.onError(new UiError(-1, e.toString()));
		}
	}
}
