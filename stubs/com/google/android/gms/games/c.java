// Stand-in for Google Play games: the API and scope names, and leaderboards, whose screen is an
// Intent naming the leaderboard and whose submitted scores are logged.
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.h;

public final class c {
	/** SCOPE_GAMES. */
	public static final String b = "games";
	/** API. */
	public static final String c = "Games.API";
	/** Leaderboards. */
	public static final Leaderboards j = new Leaderboards();

	public static final class Leaderboards {
		/** getLeaderboardIntent. */
		public Intent a(h client, String leaderboardId) {
			return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES")
					.putExtra("leaderboardId", leaderboardId);
		}

		/** submitScore. */
		public void a(h client, String leaderboardId, long score) {
			// This stub only logs the score, where Google Play games would submit it.
			Log.i("GamesClient", "submitScore " + leaderboardId + " " + score);
		}
	}
}
