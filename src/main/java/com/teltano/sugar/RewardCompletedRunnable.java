/*
 * A Runnable whose run only calls Sugar's native reward-completed hook.
 */
package com.teltano.sugar;

class RewardCompletedRunnable implements Runnable {

	RewardCompletedRunnable(GameActivity activity) {
		this.activity = activity;
	}

	final GameActivity activity;

	@Override
	public void run() {
		Sugar.nativeRewardAdCompleted();

	}
};
