package com.teltano.sugar;

/**
 * Defers onPostInit. Sugar.activity is read at run time, not at construction.
 */
final class CoreCleanupTask implements Runnable {
	// ---------------------------------------------------------------------------
	@Override public void run() {
		Sugar.activity.onPostInit();
	}
}
