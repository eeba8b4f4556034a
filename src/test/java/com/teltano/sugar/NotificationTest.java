/*
 * Checks local notifications end to end. Sugar.scheduleNotification records a pending id in the
 * sugars preferences and sets an elapsed-realtime wakeup alarm. When the alarm fires it starts
 * SugarService, which posts the notification and stops itself. The next launch cancels both the
 * alarms and the notification. A second test starts SugarService with empty or missing content, or
 * with another action, and expects nothing to be posted.
 */
package com.teltano.sugar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

	@Test
	public void scheduledTextReachesThePlayerAndTheNextLaunchCancelsIt() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Robolectric.setupActivity(MainActivity.class);
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		ShadowNotificationManager notifications =
				shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

		Sugar.scheduleNotification("Your lives are full", 60);
		Thread.sleep(5);
		Sugar.scheduleNotification("Come back", 2.5f);
		// pendingIds is a comma-separated list with one entry per scheduled notification, so the
		// two calls give two entries.
		assertEquals(2, app.getSharedPreferences("sugars", 0).getString("pendingIds", "").split(",").length);
		assertEquals(2, alarms.getScheduledAlarms().size());
		ShadowAlarmManager.ScheduledAlarm first = alarms.peekNextScheduledAlarm();
		assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, first.type);
		// Delays are in seconds: 2.5 becomes 2500 ms after now, so the Come back alarm comes
		// before the 60 s one.
		assertEquals(SystemClock.elapsedRealtime() + 2500, first.triggerAtTime);

		// Firing the alarm only records the service start, so the service is then built with that
		// recorded intent.
		alarms.fireAlarm(first);
		Intent fired = shadowOf(app).getNextStartedService();
		SugarService service = Robolectric.buildService(SugarService.class, fired).create().startCommand(0, 1).get();
		// The notification is posted under id 100000, with the app name as its title and the
		// scheduled text as its content, and tapping it opens MainActivity.
		Notification shown = notifications.getNotification(100000);
		assertEquals("Come back", shadowOf(shown).getContentText());
		assertEquals("Sugar", shadowOf(shown).getContentTitle());
		assertEquals(DrawableIds.ic_notify, shown.getSmallIcon().getResId());
		assertEquals(MainActivity.class.getName(),
				shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
		assertTrue(shadowOf(service).isStoppedBySelf());

		// Launching again clears the schedule: no alarms remain and the posted notification is
		// gone.
		Robolectric.setupActivity(MainActivity.class);
		assertEquals(0, alarms.getScheduledAlarms().size());
		assertNull(notifications.getNotification(100000));
	}

	@Test
	public void emptyContentOrAnotherActionShowsNothing() {
		Application app = RuntimeEnvironment.getApplication();
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Each intent breaks one condition: the content is empty, the content extra is missing, or
		// the action is not ACTION_NOTIFICATION.
		Intent empty = new Intent(app, SugarService.class).setAction("ACTION_NOTIFICATION").putExtra("content", "");
		Intent missing = new Intent(app, SugarService.class).setAction("ACTION_NOTIFICATION");
		Intent other = new Intent(app, SugarService.class).setAction("OTHER").putExtra("content", "Hi");
		for (Intent intent : new Intent[] { empty, missing, other }) {
			Robolectric.buildService(SugarService.class, intent).create().startCommand(0, 1);
		}
		assertEquals(0, shadowOf(notifications).size());
	}
}
