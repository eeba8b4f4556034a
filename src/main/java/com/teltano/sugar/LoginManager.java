/*
 * Builds a JSON description of the app and device, POSTs it to a login endpoint, and shows any
 * reply with a title or message in UpdateDialog. startLogin runs requestLogin on a background
 * thread through LoginTask, then handleLoginResponse on the main thread. A private "login"
 * preferences file carries state between runs. "timestamp" is saved from each shown reply and
 * "cookie" is saved by the dialog's set-cookie action, and both go back in the next payload.
 */
package com.teltano.sugar;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginManager {

	private GameActivity activity;

	LoginManager(GameActivity activity) {
		this.activity = activity;
	}

	private void saveTimestamp(long timestamp) {
		getPrefs().edit().putLong("timestamp", timestamp).commit();
	}

	private boolean hasLoginContent(JSONObject result) {
		// optString gives "" for absent keys, so a reply needs a non-empty title or msg; {"t":5}
		// alone shows nothing.
		return result != null
				&& (!TextUtils.isEmpty(result.optString("title")) || !TextUtils.isEmpty(result.optString("msg")));
	}

	private JSONObject buildLoginPayload() throws PackageManager.NameNotFoundException, JSONException {
		PackageManager pm = activity.getPackageManager();
		String pkg = activity.getPackageName();
		// NameNotFoundException propagates to requestLogin, which then returns null.
		int ver = pm.getPackageInfo(pkg, 0).versionCode;

		JSONObject params = new JSONObject();
		params.put("ver", ver);
		params.put("pkg", pkg);
		params.put("ch", activity.getUmengChannel());
		params.put("model", Build.MODEL);
		params.put("os", Build.VERSION.SDK_INT);
		params.put("network", getNetworkType());
		params.put("lang", Locale.getDefault().getLanguage());
		// Stays 0 until a reply with content has been handled.
		params.put("t", getSavedTimestamp());

		JSONArray installed = getInstalledGames();
		if (installed != null) {
			params.put("installed", installed);
		}

		// The cookie key is left out entirely until a cookie has been saved.
		String cookie = getSavedCookie();
		if (!TextUtils.isEmpty(cookie)) {
			params.put("cookie", cookie);
		}
		return params;
	}

	private String getSavedCookie() {
		return getPrefs().getString("cookie", null);
	}

	public void saveCookie(String cookie) {
		getPrefs().edit().putString("cookie", cookie).commit();
	}

	private SharedPreferences getPrefs() {
		return activity.getSharedPreferences("login", Context.MODE_PRIVATE);
	}

	private long getSavedTimestamp() {
		return getPrefs().getLong("timestamp", 0);
	}

	private int getNetworkType() {
		ConnectivityManager connectivityManager = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivityManager.getActiveNetworkInfo();

		// 0 means not connected or an unknown mobile type, and 1 means wifi; other connected
		// networks are classed by telephony type.
		int networkType = 0;
		if (info != null && info.isConnected()) {

			if (info.getType() == ConnectivityManager.TYPE_WIFI) {
				networkType = 1; // wifi
			} else {
				TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);

				// Cases fall through, but every case in a group writes the same value before its
				// break, so 7 ends as 2, 5 as 3 and 13 as 4.
				switch (tm.getNetworkType()) {
				case 7: /* NETWORK_TYPE_1xRTT */
					networkType = 2;
				case 4: /* NETWORK_TYPE_CDMA */
					networkType = 2;
				case 2: /* NETWORK_TYPE_EDGE */
					networkType = 2;
				case 1: /* NETWORK_TYPE_GPRS */
					networkType = 2;
				case 11: /* NETWORK_TYPE_IDEN */
					networkType = 2;
					break;

				case 5: /* NETWORK_TYPE_EVDO_0 */
					networkType = 3;
				case 6: /* NETWORK_TYPE_EVDO_A */
					networkType = 3;
				case 3: /* NETWORK_TYPE_UMTS */
					networkType = 3;
				case 8: /* NETWORK_TYPE_HSDPA */
					networkType = 3;
				case 9: /* NETWORK_TYPE_HSUPA */
					networkType = 3;
				case 10: /* NETWORK_TYPE_HSPA */
					networkType = 3;
				case 12: /* NETWORK_TYPE_EVDO_B */
					networkType = 3;
				case 14: /* NETWORK_TYPE_EHRPD */
					networkType = 3;
				case 15: /* NETWORK_TYPE_HSPAP */
					networkType = 3;
					break;

				case 13: /* NETWORK_TYPE_LTE */
					networkType = 4;
					break;

				default:
					networkType = 0;
					break;
				}
			}
		}
		return networkType;
	}

	/**
	 * Lists other installed packages whose names start with com.teltano., excluding this one, with
	 * their version codes.
	 */
	private JSONArray getInstalledGames() throws JSONException {
		PackageManager pm = activity.getPackageManager();
		List<PackageInfo> packages = pm.getInstalledPackages(0);

		// Empty, not null, when no package matches.
		JSONArray result = new JSONArray();
		for (PackageInfo pkg : packages) {
			String name = pkg.packageName;
			if (name.startsWith("com.teltano.") && !name.equals(activity.getPackageName())) {
				JSONObject pkgObj = new JSONObject();
				pkgObj.put("pkg", name);
				pkgObj.put("v", pkg.versionCode);
				result.put(pkgObj);
			}
		}
		return result;
	}

	public void startLogin() {
		// A fresh task per call, since an AsyncTask instance can execute only once.
		new LoginTask(this).execute();
	}


	void handleLoginResponse(JSONObject result) {
		if (hasLoginContent(result)) {
			new UpdateDialog(activity).display(this, result);
			// optLong gives 0 when "t" is absent; the timestamp is saved only for replies that
			// were shown.
			saveTimestamp(result.optLong("t"));
		}
	}

	JSONObject requestLogin() {
		// Any failure below, such as a missing package, an HTTP error status that makes
		// getInputStream throw, or a reply that isn't JSON, returns null, which
		// handleLoginResponse ignores.
		try {
			JSONObject params = buildLoginPayload();

			// A "sugar.login.url" system property replaces the default endpoint.
			URL url = new URL(System.getProperty("sugar.login.url", "https://games.example/api/v2/login/a"));
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("POST");

			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/json");
			OutputStream out = conn.getOutputStream();
			// The request body is the payload's JSON text encoded as UTF-8.
			out.write(params.toString().getBytes("utf8"));
			out.close();
			String result = FileUtils.readStream(conn.getInputStream(), "utf8");
			return new JSONObject(result);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

}
