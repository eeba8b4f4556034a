/*
 * Drives the leaderboard through GamesHelper, with the static h.failure deciding whether
 * connecting signs in or fails. A null failure signs in at once, so the leaderboard screen starts
 * with request code 0 and submitted scores are logged. A failure that has a resolution starts its
 * IntentSender with request code 100. A failure without one shows an error dialog.
 */
package com.teltano.sugar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.gms.common.a_2;
import com.google.android.gms.common.api.h;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest {

	@After
	public void signInWorksAgain() {
		// h.failure is static and outlives a test, so it is cleared after each test to let later
		// tests sign in.
		h.failure = null;
	}

	@Test
	public void showAndSubmitThroughGamesHelper() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		Sugar.showLeaderboard();
		ShadowActivity.IntentForResult shown = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(0, shown.requestCode);
		assertEquals(MainActivity.LEADERBOARD_ID, shown.intent.getStringExtra("leaderboardId"));

		Sugar.submitScore(1234);
		assertTrue(LaunchTest.logged("GamesClient").contains("submitScore sugar_leaderboard 1234"));
	}

	@Test
	public void signInFailuresAreResolved() {
		PendingIntent first = PendingIntent.getActivity(org.robolectric.RuntimeEnvironment.getApplication(), 1,
				new Intent("sign-in"), PendingIntent.FLAG_IMMUTABLE);
		// Error code 4 with a PendingIntent gives a failure that can be resolved; the launch
		// starts it with code 100.
		h.failure = new a_2(4, first);
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		ShadowActivity shadow = shadowOf(activity);
		assertEquals(100, shadow.getLastIntentSenderRequest().requestCode);

		h.failure = new a_2(4, PendingIntent.getActivity(activity, 2, new Intent("again"), PendingIntent.FLAG_IMMUTABLE));
		Sugar.showLeaderboard();
		// The last resolution started is still the first failure's, and while sign-in is pending
		// no score is logged.
		assertEquals(first.getIntentSender(), shadow.getLastIntentSenderRequest().intentSender);
		Sugar.submitScore(5);
		assertTrue(LaunchTest.logged("GamesClient").isEmpty());

		h.failure = null;
		// With the failure cleared, a RESULT_OK for request 100 lets the next showLeaderboard open
		// the screen with code 0.
		activity.onActivityResult(100, Activity.RESULT_OK, null);
		Sugar.showLeaderboard();
		assertEquals(0, shadow.getNextStartedActivityForResult().requestCode);
	}

	@Test
	public void unresolvableFailuresShowAnErrorDialog() {
		// Code 1 lies in the 1 to 3 range that g.a answers with a dialog. Code 8 is outside it, so
		// the helper shows its own Err message and starts no resolution.
		h.failure = new a_2(1, null);
		Robolectric.setupActivity(MainActivity.class);
		assertEquals("Google Play services is missing.", message());

		h.failure = new a_2(8, null);
		Robolectric.setupActivity(MainActivity.class);
		assertEquals("Err", message());
		assertNull(shadowOf(Sugar.activity).getLastIntentSenderRequest());
	}

	/**
	 * Reads the text of the newest dialog's standard message view.
	 */
	static CharSequence message() {
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText();
	}
}
