package com.teltano.sugar;

/**
 * Defers showLeaderboard. Sugar.activity is read at run time.
 */
final class CoreRefreshTask implements Runnable {
	// ---------------------------------------------------------------------------
	@Override public void run() {
		Sugar.activity.showLeaderboard();
	}
}
