/*
 * Started service that shows a notification through AlarmNotifier for an ACTION_NOTIFICATION
 * intent with a non-empty "content" extra, then stops itself. START_NOT_STICKY keeps the system
 * from restarting it with a null intent after it is killed.
 */
package com.teltano.sugar;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

public class SugarService extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null && "ACTION_NOTIFICATION".equals(intent.getAction())) {
			handleNotificationIntent(intent);
		}
		stopSelf();
		return START_NOT_STICKY;
	}

	private void handleNotificationIntent(Intent intent) {
		String content = intent.getStringExtra("content");
		if (!TextUtils.isEmpty(content)) {
			AlarmNotifier.showNotification(this, content);
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

}
