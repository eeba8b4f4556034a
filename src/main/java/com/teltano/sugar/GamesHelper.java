package com.teltano.sugar;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;

/**
 * Leaderboard callback backed by the Google Play Games client built in the constructor; both
 * showing and submitting use leaderboardId.
 */
public class GamesHelper extends GameCallback
		implements com.google.android.gms.common.api.j, com.google.android.gms.common.api.k {

	/**
	 * True while a resolution started with request code 100 is pending, so further failure reports
	 * do not start a second one; cleared in onActivityResult or when no resolution starts.
	 */
	private boolean resolvingError;

	private final GameActivity activity;
	private final com.google.android.gms.common.api.h client;
	private final String leaderboardId;

	public GamesHelper(GameActivity activity, String leaderboardId) {
		this.activity = activity;

		com.google.android.gms.common.api.i builder = new com.google.android.gms.common.api.i(activity)
				.a((com.google.android.gms.common.api.j) this).a((com.google.android.gms.common.api.k) this)
				.a(com.google.android.gms.games.c.c).a(com.google.android.gms.games.c.b);

		client = builder.b();
		this.leaderboardId = leaderboardId;
		client.a();
	}

	/**
	 * Plain message dialog whose single OK button only closes it.
	 */
	public static void showMessage(Activity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message).setNeutralButton(android.R.string.ok, null).create()
				.show();
	}

	/**
	 * Resolves a connection failure reported to the connection-failed callback.
	 * 
	 * @param activity
	 *            the Activity trying to resolve the connection failure.
	 * @param client
	 *            the API client instance.
	 * @param result
	 *            the connection result that was received
	 * @param requestCode
	 *            a request code which the calling Activity can use to identify
	 *            the result
	 *            of this resolution in onActivityResult.
	 * @param fallbackErrorMessage
	 *            a generic error string shown if the error cannot be resolved.
	 * @return true if a resolution was started
	 */
	private boolean resolveConnectionFailure(Activity activity, com.google.android.gms.common.api.h client,
			com.google.android.gms.common.a_2 result, int requestCode,
			String fallbackErrorMessage) {

		boolean started = false;
		if (result.a()) {
			try {
				result.a(activity, requestCode);
				started = true;
			} catch (IntentSender.SendIntentException e) {
				// The intent was canceled before it was sent. Attempt to
				// connect again.
				client.a();
			}
		} else {
			// Not resolvable... so show an error message.
			Dialog errorDialog = com.google.android.gms.common.g.a(result.c(), activity, requestCode);
			if (errorDialog != null) {
				errorDialog.show();
			} else {
				showMessage(activity, fallbackErrorMessage);
			}
		}

		return started;
	}

	@Override
	public void onShowLeaderboard() {
		if (client != null && client.c()) {
			Intent intent = com.google.android.gms.games.c.j.a(client, leaderboardId);
			// Request code 0 differs from 100, so onActivityResult ignores this screen's result.
			activity.startActivityForResult(intent, 0);
		} else {
			client.a();
		}
	}

	@Override
	public void a(int cause) {
		Log.d("Sugars", "onConnectionSuspended:" + cause);
	}

	@Override
	public void onActivityResult(int requestCode, int responseCode, Intent intent) {
		// 100 matches the request code passed when resolving a failure; results for other codes
		// are ignored.
		if (requestCode == 100) {
			resolvingError = false;

			if (responseCode == Activity.RESULT_OK) {
				client.a();
			}
		}
	}

	@Override
	public void a(Bundle bundle) {
		Log.d("Sugars", "onConnected:" + bundle);
	}

	@Override
	public void a(com.google.android.gms.common.a_2 result) {
		Log.d("Sugars", "onConnectionFailed:" + result);
		if (!resolvingError) {
			resolvingError = true;
			// 'Err' is shown only when neither a resolution nor a system error dialog is
			// available.
			boolean started = resolveConnectionFailure(activity, client, result, 100, "Err");
			if (!started) {
				resolvingError = false;
			}
		}
	}

	@Override
	public void onSubmitScore(int score) {
		// The score is submitted only when client.c() holds; otherwise it is dropped, not queued.
		if (client != null) {
			if (client.c()) {
				com.google.android.gms.games.c.j.a(client, leaderboardId, score);
			}
		}
	}
}
