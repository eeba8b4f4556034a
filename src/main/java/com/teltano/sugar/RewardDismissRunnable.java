/*
 * A Runnable whose run only calls Sugar's native reward-dismiss hook.
 */
package com.teltano.sugar;

class RewardDismissRunnable implements Runnable {

	RewardDismissRunnable(GameActivity activity) {
		this.activity = activity;
	}

	final GameActivity activity;

	@Override
	public void run() {
		Sugar.nativeRewardAdDismiss();
	}
};
