package com.teltano.sugar;

/**
 * Defers showRewardAd. Sugar.activity is read at run time, not at construction.
 */
final class CoreCleanupTask implements Runnable {
	// ---------------------------------------------------------------------------
	@Override public void run() {
		Sugar.activity.showRewardAd();
	}
}
