// Stand-in for the Umeng game analytics agent: logs each call, so a run can read what was reported.
package com.umeng.a.a;

import android.content.Context;
import android.util.Log;

/**
 * Every method here only logs, while Umeng's game agent records these events and uploads them.
 */
public class a_2 {
	static final String TAG = "UmengGame";

	/** setDebugMode. */
	public static void a(boolean debug) {
		Log.i(TAG, "setDebugMode " + debug);
	}

	/** init. */
	public static void d(Context context) {
		Log.i(TAG, "init");
	}

	/** onPause. */
	public static void a(Context context) {
		Log.i(TAG, "onPause");
	}

	/** onResume. */
	public static void b(Context context) {
		Log.i(TAG, "onResume");
	}

	/** startLevel. */
	public static void a(String level) {
		Log.i(TAG, "startLevel " + level);
	}

	/** finishLevel. */
	public static void b(String level) {
		Log.i(TAG, "finishLevel " + level);
	}

	/** failLevel. */
	public static void c(String level) {
		Log.i(TAG, "failLevel " + level);
	}

	/** bonus. */
	public static void a(String item, int amount, double price, int trigger) {
		Log.i(TAG, "bonus " + item + " " + amount + " " + price + " " + trigger);
	}

	/** use. */
	public static void a(String item, int amount, double price) {
		Log.i(TAG, "use " + item + " " + amount + " " + price);
	}
}
