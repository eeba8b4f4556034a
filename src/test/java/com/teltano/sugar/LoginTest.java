/*
 * Runs the login call at launch against a local LoginServer and checks both sides: the JSON
 * payload the app sends and the UpdateDialog it builds from the reply. AsyncTask work runs inline
 * and the main looper is idled, so the request and the dialog are both done when launchAgainst
 * returns. A reply sets the title, the message and up to three buttons with their actions. The
 * reply's t value and a set-cookie action are kept and sent with the next login.
 */
package com.teltano.sugar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.util.ArrayList;
import java.util.List;

import loginserver.LoginServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	@Before
	public void runLoginInline() {
		// Running AsyncTask work on the calling thread makes the login finish inside setupActivity
		// instead of on a background thread.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	static MainActivity launchAgainst(String loginUrl) {
		// The app reads its login address from this system property, so each launch can target a
		// fresh server.
		System.setProperty("sugar.login.url", loginUrl);
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		// Idling the main looper runs the handling posted for the reply, which is what shows the
		// dialog.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/**
	 * Reads the text of one dialog view by its ViewIds id.
	 */
	static CharSequence text(UpdateDialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText();
	}

	@Test
	public void replyShowsNoticeAndItsStateGoesBackWithTheNextLogin() throws Exception {
		try (LoginServer server = new LoginServer("{\"title\":\"New levels\",\"msg\":\"Update now\",\"t\":42,"
				+ "\"force\":true,\"btn1\":{\"title\":\"Sure\",\"action\":\"set-cookie:abc\"},"
				+ "\"btn2\":{\"title\":\"Later\"}}")) {
			launchAgainst(server.url());
			JSONObject sent = new JSONObject(server.requests.get(0));
			assertEquals("com.teltano.sugar", sent.getString("pkg"));
			assertEquals(1, sent.getInt("ver"));
			assertEquals("teltano", sent.getString("ch"));
			// On a first login nothing is stored yet, so t is sent as 0 and no cookie key is sent.
			assertEquals(0, sent.getLong("t"));
			assertFalse(sent.has("cookie"));

			UpdateDialog dialog = (UpdateDialog) ShadowDialog.getLatestDialog();
			assertTrue(dialog.isShowing());
			assertEquals("New levels", text(dialog, ViewIds.title));
			assertEquals("Update now", text(dialog, ViewIds.message));
			assertEquals("Sure", text(dialog, ViewIds.btn1));
			assertEquals("Later", text(dialog, ViewIds.btn2));
			// The reply defines only btn1 and btn2, so the third button and its separator are
			// hidden.
			assertEquals(View.GONE, dialog.findViewById(ViewIds.btn3).getVisibility());
			assertEquals(View.GONE, dialog.findViewById(ViewIds.separate3).getVisibility());
			// With force set to true the dialog cannot be cancelled; the next test shows that a
			// reply without force gives a cancelable dialog.
			assertFalse(shadowOf(dialog).isCancelable());

			// Clicking a button closes the dialog and runs its action; set-cookie:abc stores abc
			// for later logins.
			dialog.findViewById(ViewIds.btn1).performClick();
			assertFalse(dialog.isShowing());

			launchAgainst(server.url());
			JSONObject next = new JSONObject(server.requests.get(1));
			// The second login carries the reply's t of 42 and the stored cookie abc, so both
			// survive a new launch.
			assertEquals(42, next.getLong("t"));
			assertEquals("abc", next.getString("cookie"));
		}
	}

	@Test
	public void exitAndLinkActions() throws Exception {
		try (LoginServer server = new LoginServer("{\"msg\":\"Hi\",\"btn1\":{\"title\":\"Site\","
				+ "\"action\":\"http://games.example/news\"},\"btn2\":{\"title\":\"Quit\",\"action\":\"exit\"}}")) {
			MainActivity activity = launchAgainst(server.url());
			UpdateDialog dialog = (UpdateDialog) ShadowDialog.getLatestDialog();
			// This reply has no force key, so the player may dismiss the notice.
			assertTrue(shadowOf(dialog).isCancelable());
			// An http action opens the link in a view intent and leaves the game running, whereas
			// the exit action below finishes the activity.
			dialog.findViewById(ViewIds.btn1).performClick();
			Intent viewer = shadowOf(activity).getNextStartedActivity();
			assertEquals("http://games.example/news", viewer.getDataString());
			assertFalse(activity.isFinishing());

			launchAgainst(server.url());
			dialog = (UpdateDialog) ShadowDialog.getLatestDialog();
			dialog.findViewById(ViewIds.btn2).performClick();
			// Sugar.activity is the activity from the latest launch, which is the one the exit
			// action finishes.
			assertTrue(Sugar.activity.isFinishing());
		}
	}

	@Test
	public void payloadNamesTheOtherGamesAndTheNetwork() throws Exception {
		// Installs a second com.teltano game and an unrelated package. Only the first shows up in
		// installed, and this app itself is not listed.
		Application app = RuntimeEnvironment.getApplication();
		PackageInfo other = new PackageInfo();
		other.packageName = "com.teltano.candy";
		other.versionCode = 7;
		PackageInfo stranger = new PackageInfo();
		stranger.packageName = "com.example.game";
		shadowOf(app.getPackageManager()).installPackage(other);
		shadowOf(app.getPackageManager()).installPackage(stranger);
		ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
		ShadowTelephonyManager telephony = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
		try (LoginServer server = new LoginServer("{}")) {
			connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
					ConnectivityManager.TYPE_WIFI, 0, true, true));
			launchAgainst(server.url());
			connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
					ConnectivityManager.TYPE_MOBILE, 0, true, true));
			// Wi-Fi is reported as network 1. On mobile, EDGE, HSPA and LTE are reported as 2, 3
			// and 4, one for each of the four requests.
			for (int radio : new int[] { TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_HSPA,
					TelephonyManager.NETWORK_TYPE_LTE }) {
				telephony.setNetworkType(radio);
				launchAgainst(server.url());
			}
			List<Integer> networks = new ArrayList<Integer>();
			for (String request : server.requests) {
				networks.add(new JSONObject(request).getInt("network"));
			}
			assertEquals(List.of(1, 2, 3, 4), networks);
			// Each installed entry gives the package name under pkg and its version code under v.
			assertEquals("[{\"pkg\":\"com.teltano.candy\",\"v\":7}]",
					new JSONObject(server.requests.get(0)).getJSONArray("installed").toString());
		}
	}

	@Test
	public void noServerOrNoJsonShowsNothing() throws Exception {
		// When the connection fails there is no dialog and the launch does not throw.
		launchAgainst("http://127.0.0.1:9/");
		assertNull(ShadowDialog.getLatestDialog());
		// A reply that is not JSON is still requested exactly once, but it shows nothing.
		try (LoginServer server = new LoginServer("<html>down</html>")) {
			launchAgainst(server.url());
			assertEquals(1, server.requests.size());
			assertNull(ShadowDialog.getLatestDialog());
		}
	}
}
