// Stand-in for the Umeng analytics agent: logs each event, and serves online config values from
// its local cache (SharedPreferences "umeng_online_config"); there is no server to fetch from.
package com.umeng.a;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Events are only logged here, while Umeng's agent queues and uploads them.
 */
public class b_2 {
	static final String TAG = "UmengAnalytics";

	/** onEvent. */
	public static void a(Context context, String eventId) {
		Log.i(TAG, "onEvent " + eventId);
	}

	/** onEvent with attributes. */
	public static void a(Context context, String eventId, Map<String, String> attributes) {
		Log.i(TAG, "onEvent " + eventId + " " + attributes);
	}

	/** getConfigParams: the cached online config value, or null. */
	public static String b(Context context, String key) {
		return context.getSharedPreferences("umeng_online_config", Context.MODE_PRIVATE).getString(key, null);
	}

	/** updateOnlineConfig. */
	public static void c(Context context) {
		Log.i(TAG, "updateOnlineConfig: nothing to fetch, cached values stay");
	}
}
