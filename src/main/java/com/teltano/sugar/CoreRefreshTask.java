package com.teltano.sugar;

/**
 * Defers notifyCallback. Sugar.activity is read at run time.
 */
final class CoreRefreshTask implements Runnable {
	// ---------------------------------------------------------------------------
	@Override public void run() {
		Sugar.activity.notifyCallback();
	}
}
