/*
 * Starts the game: after GameActivity's own setup it passes the WeChat and QQ app ids to
 * registerWeChat and initTencent, then installs a GamesHelper for the leaderboard as the activity
 * callback.
 */
package com.teltano.sugar;

import android.os.Bundle;

/**
 * The launcher activity: registers the sharing SDKs and the leaderboard callback.
 */
public class MainActivity extends GameActivity {
	static final String WECHAT_APP_ID = "wx0000000000000000";
	static final String QQ_APP_ID = "100000000";
	static final String LEADERBOARD_ID = "sugar_leaderboard";

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		registerWeChat(WECHAT_APP_ID);
		initTencent(QQ_APP_ID);
		activityCallback = new GamesHelper(this, LEADERBOARD_ID);
	}
}
