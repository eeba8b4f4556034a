/*
 * No-op base for game-service hooks; GamesHelper overrides all three.
 */
package com.teltano.sugar;

import android.content.Intent;

public class GameCallback {

	public void onShowLeaderboard() {

	}


	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	public void onSubmitScore(int score) {

	}


}
