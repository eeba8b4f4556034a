package com.teltano.sugar;

/**
 * Runs on the UI thread via showFeedback. It throws if posted before onCreate has set
 * feedbackAgent.
 */
class FeedbackRefreshTask implements Runnable {
	// ---------------------------------------------------------------------------
	final GameActivity activity;

	// ---------------------------------------------------------------------------
	FeedbackRefreshTask(GameActivity activity) {
		this.activity = activity;
	}

	// ---------------------------------------------------------------------------
	@Override public void run() {
		activity.feedbackAgent.e();
	}
}
