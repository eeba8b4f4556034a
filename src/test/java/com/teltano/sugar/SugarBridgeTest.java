/*
 * Covers the smaller Sugar bridge calls after a launch: package and device queries, links and
 * mail, the feedback screen, Stats forwarding to the analytics and game logs, and the ad hooks
 * that a MainActivity subclass can override. Sugar calls act on the most recently launched
 * activity, so a test relaunches whenever the locale or the activity class has to change.
 */
package com.teltano.sugar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;

import com.umeng.fb.ConversationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SugarBridgeTest {

	@Test
	public void deviceAndAppQueries() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		// The package has no signature yet, so the hash is null.
		assertNull(Sugar.getSignatureHash());
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo("com.teltano.sugar").signatures =
				new Signature[] { new Signature("01020304") };
		// Given one signature, the hash is compared with a fixed expected value computed from
		// those bytes.
		assertEquals("EtraH/9NR4et4zMxRyAsO0Q+N28", Sugar.getSignatureHash());

		assertTrue(Sugar.isInstalled("com.teltano.sugar"));
		assertFalse(Sugar.isInstalled("com.teltano.other"));

		activity.getSharedPreferences("umeng_online_config", 0).edit()
				.putString("lives", "12").putString("ratio", "1.5").commit();
		assertEquals(12, Sugar.getIntConfig("lives", 5));
		assertEquals(5, Sugar.getIntConfig("ratio", 5));
		assertEquals(5, Sugar.getIntConfig("missing", 5));

		assertFalse(Sugar.isTraditionalChinese());
		// Qualifiers take effect at launch, so each locale needs a new activity; zh-TW and zh-HK
		// count as traditional, while zh-CN does not.
		for (String qualifiers : new String[] { "zh-rTW", "zh-rHK" }) {
			RuntimeEnvironment.setQualifiers(qualifiers);
			Robolectric.setupActivity(MainActivity.class);
			assertTrue(qualifiers, Sugar.isTraditionalChinese());
		}
		RuntimeEnvironment.setQualifiers("zh-rCN");
		Robolectric.setupActivity(MainActivity.class);
		assertFalse(Sugar.isTraditionalChinese());
	}

	@Test
	public void linksStartTheirScreensAndFailuresAreOnlyLogged() {
		ShadowActivity shadow = shadowOf(Robolectric.setupActivity(MainActivity.class));
		Sugar.openLink("http://www.gamestudio.example/");
		assertEquals("http://www.gamestudio.example/", shadow.getNextStartedActivity().getDataString());
		Sugar.sendMail("help@gamestudio.example", "Stuck on level 3");
		Intent mail = shadow.getNextStartedActivity();
		assertEquals("mailto:help@gamestudio.example", mail.getDataString());
		assertEquals("Stuck on level 3", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		Sugar.rateApp();
		assertEquals("market://details?id=com.teltano.sugar", shadow.getNextStartedActivity().getDataString());

		// With activity checking on, an intent that no activity handles fails to start, and
		// openLink only logs startActivity under Sugars instead of throwing.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Sugar.openLink("http://www.gamestudio.example/");
		assertTrue(LaunchTest.logged("Sugars").contains("startActivity"));
	}

	@Test
	public void feedbackOpensTheConversationScreen() {
		ShadowActivity shadow = shadowOf(Robolectric.setupActivity(MainActivity.class));
		Sugar.showFeedback();
		// The feedback screen starts only after the main looper runs, so the looper is idled
		// before the started activity is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(ConversationActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void statsReachTheAnalytics() {
		Robolectric.setupActivity(MainActivity.class);
		Stats.onEvent("win");
		Stats.onEvent("buy", "item", "candy");
		// Entry 0 is the launch's own analytics message; the events follow it, and any extra key
		// and value are printed as a map.
		assertEquals(List.of("onEvent win", "onEvent buy {item=candy}"), LaunchTest.logged("UmengAnalytics").subList(1, 3));
		Stats.startLevel("1");
		Stats.finishLevel("1");
		Stats.failLevel("2");
		Stats.bonus("coins", 10, 1.5, 3);
		Stats.use("hammer", 2, 4.0);
		List<String> game = LaunchTest.logged("UmengGame");
		// Level and item calls reach the game log with their arguments in order; only the last
		// five entries are compared.
		assertEquals(List.of("startLevel 1", "finishLevel 1", "failLevel 2", "bonus coins 10 1.5 3", "use hammer 2 4.0"),
				game.subList(game.size() - 5, game.size()));
	}

	/** A game that overrides the hooks, as a build with an ad network would. */
	public static class HookedGame extends MainActivity {
		/**
		 * Records the hooks in the order they were called.
		 */
		final List<String> calls = new ArrayList<String>();

		@Override protected void showAd() {
			calls.add("showAd");
		}

		@Override protected void showRewardAd() {
			calls.add("showRewardAd");
		}

		@Override protected boolean hasRewardAd() {
			return true;
		}
	}

	@Test
	public void gameHooksRunAndRewardsReachTheNativeSide() {
		// A plain MainActivity has no reward ad, and Sugar.hasRewardAd reports the answer of the
		// current activity.
		assertFalse(Robolectric.setupActivity(MainActivity.class).hasRewardAd());
		assertFalse(Sugar.hasRewardAd());
		HookedGame game = Robolectric.setupActivity(HookedGame.class);
		// Sugar's ad calls reach the overriding hooks of the current activity.
		Sugar.showAd();
		Sugar.showRewardAd();
		assertEquals(List.of("showAd", "showRewardAd"), game.calls);
		assertTrue(Sugar.hasRewardAd());

		// The engine's native library is not here: reaching it is the end of the path.
		assertTrue(assertThrows(UnsatisfiedLinkError.class, game::resumeGame).getMessage().contains("nativeRewardAdCompleted"));
		// resumeGame goes to the completed native call and pauseGame to the dismissed one.
		assertTrue(assertThrows(UnsatisfiedLinkError.class, game::pauseGame).getMessage().contains("nativeRewardAdDismiss"));
	}
}
