package com.teltano.sugar;

/**
 * Defers showAd to whichever thread runs it. Sugar.activity is read at run time, not at
 * construction.
 */
final class CoreActionTask implements Runnable {
	// ---------------------------------------------------------------------------
	@Override public void run() {
		Sugar.activity.showAd();
	}
}
