/*
 * Checks what one launch of MainActivity sets up by reading the Robolectric log. Sugar.activity
 * points at the new activity and its callback is a GamesHelper, while the feedback, analytics and
 * game SDKs log their start. Pausing and resuming then reaches the game SDK.
 */
package com.teltano.sugar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	/**
	 * Collects, in logging order, the messages logged under one tag; the other tests reuse it to
	 * read what the SDK classes did.
	 */
	static List<String> logged(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void launchStartsTheSdksAndReportsPauseAndResume() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();

		assertSame(activity, Sugar.activity);
		assertTrue(activity.activityCallback instanceof GamesHelper);
		assertTrue(logged("UmengFeedback").contains("sync"));
		assertEquals(1, logged("UmengAnalytics").size());
		assertEquals(List.of("setDebugMode false", "init", "onResume"), logged("UmengGame"));

		controller.pause().resume();
		// The launch fills entries 0 to 2 of the game log, so the pause and the resume are entries
		// 3 and 4.
		assertEquals(List.of("onPause", "onResume"), logged("UmengGame").subList(3, 5));
	}
}
