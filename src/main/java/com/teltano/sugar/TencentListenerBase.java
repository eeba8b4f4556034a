/*
 * Implements IUiListener with empty callbacks, so subclasses override only the events they need
 * and the rest are ignored.
 */
package com.teltano.sugar;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class TencentListenerBase implements IUiListener {
	// ---------------------------------------------------------------------------
	TencentListenerBase() { }

	// ---------------------------------------------------------------------------
	@Override public void onCancel() { }
	@Override public void onError(UiError error) { }
	@Override public void onComplete(Object response) { }
}
