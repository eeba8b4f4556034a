/*
 * Overrides onComplete with an empty body, so every callback still does nothing.
 */
package com.teltano.sugar;

final class TencentListenerImpl extends TencentListenerBase {
	// ---------------------------------------------------------------------------
	TencentListenerImpl() { }

	// ---------------------------------------------------------------------------
	@Override public void onComplete(Object response) { }
}
