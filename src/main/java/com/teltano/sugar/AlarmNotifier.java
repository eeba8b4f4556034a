/*
 * Schedules delayed local notifications with AlarmManager and shows them. scheduleAlarm sets a
 * wake-up alarm whose PendingIntent targets SugarService, then appends that alarm's id to a
 * comma-separated "pendingIds" string in the "sugars" preferences. cancelAllAlarms reads the list
 * back, rebuilds each PendingIntent, cancels it, and removes the shown notification.
 * scheduleAlarm, cancelAllAlarms and the preference helpers all reach Sugar.activity, so it must
 * be set before they run, while showNotification works from any Context it is given.
 */
package com.teltano.sugar;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

class AlarmNotifier {

	/**
	 * A single fixed id, so each notification posted replaces the one before it and one cancel
	 * call removes it.
	 */
	public static int getNotificationId() {
		return 100000;
	}

	private static SharedPreferences getPreferences() {
		return Sugar.activity.getSharedPreferences("sugars", Context.MODE_PRIVATE);
	}

	private static PendingIntent buildAlarmIntent(Context context, long requestCode, String content) {
		Intent intent = new Intent(context, SugarService.class);
		intent.setAction("ACTION_NOTIFICATION");
		// The data URI keeps each alarm's PendingIntent distinct
		intent.setData(Uri.parse("sugar://notification/" + requestCode));
		if (content != null) {
			intent.putExtra("content", content);
		}
		return PendingIntent.getService(context, 0, intent, 0);
	}

	static void cancelAllAlarms() {
		Context activity = Sugar.activity;
		long[] pendingIds = loadPendingIds();
		if (pendingIds != null) {
			AlarmManager alarmManager = (AlarmManager)
				activity.getSystemService(Context.ALARM_SERVICE);
			for (long i : pendingIds) {
				// AlarmManager.cancel matches PendingIntents by action and data URI and ignores
				// extras, so rebuilding with null content still finds the alarm that scheduleAlarm
				// set.
				alarmManager.cancel(buildAlarmIntent(activity, i, null));
			}
		}
		NotificationManager notificationManager = (NotificationManager)
			activity.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancel(getNotificationId());
	}

	private static long[] loadPendingIds() {
		String string = getPreferences().getString("pendingIds", null);
		// A missing or empty stored string gives null, not an empty array, and callers must check
		// for it. For example, "123,456" parses to {123, 456}.
		if (TextUtils.isEmpty(string)) {
			return null;
		}
		String[] items = TextUtils.split(string, ",");
		long[] result = new long[items.length];
		int index = 0;
		for (String i : items) {
			result[index++] = Long.parseLong(i);
		}
		return result;
	}

	private static void addPendingId(long nextId) {
		SharedPreferences preferences = getPreferences();
		String string = preferences.getString("pendingIds", null);
		// The first id is stored on its own and later ids follow a comma: storing 123 and then 456
		// gives "123,456". commit writes synchronously.
		if (TextUtils.isEmpty(string)) {
			string = "" + nextId;
		} else {
			string += "," + nextId;
		}
		preferences.edit().putString("pendingIds", string).commit();
	}

	static void showNotification(Context context, String content) {
		final ApplicationInfo applicationInfo = context.getApplicationInfo();
		final PackageManager packageManager = context.getPackageManager();
		final CharSequence label = applicationInfo.loadLabel(packageManager);
		final Intent intent = packageManager.getLaunchIntentForPackage(context.getPackageName());
		final PendingIntent pendingIntent = PendingIntent.getActivity(context,
			0, intent, 0);
		// Tapping the notification opens the app's launcher intent, and setAutoCancel then
		// dismisses it.
		final Notification notification = new NotificationCompat.Builder(context)
			.setAutoCancel(true)
			.setContentTitle(label)
			.setContentText(content)
			.setTicker(content)
			.setSmallIcon(DrawableIds.ic_notify)
			.setContentIntent(pendingIntent)
			.setDefaults(Notification.DEFAULT_SOUND)
			.build();
		final NotificationManager notificationManager = (NotificationManager)
			context.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.notify(getNotificationId(), notification);
	}

	static void scheduleAlarm(String content, float time) {
		Context activity = Sugar.activity;
		long currentTimeMillis = System.currentTimeMillis();
		// The current wall-clock time serves as the alarm id, both in the data URI and in
		// pendingIds.
		PendingIntent pendingIntent = buildAlarmIntent(activity, currentTimeMillis, content);
		AlarmManager alarmManager = (AlarmManager)
			activity.getSystemService(Context.ALARM_SERVICE);
		// The delay counts from boot time and wakes the device. For example, time 2.5 gives 2500
		// ms. The int cast drops fractions and caps very large values at Integer.MAX_VALUE.
		alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
			SystemClock.elapsedRealtime() + (int) (1000 * time),
			pendingIntent);
		addPendingId(currentTimeMillis);
	}
}
