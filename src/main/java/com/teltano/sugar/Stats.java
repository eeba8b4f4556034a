/*
 * Static wrappers that hand event ids, level names, item names and amounts on to an external
 * library's static calls. setAppContext must run before either onEvent overload, as both pass the
 * stored context along.
 */
package com.teltano.sugar;

import android.content.Context;

import com.umeng.a.b_2;

import java.util.HashMap;

public class Stats {

	private static Context appContext;

	static void setAppContext(Context appContext) {
		Stats.appContext = appContext;
	}

	public static void onEvent(String id) {
		b_2.a(appContext, id);
	}

	public static void onEvent(String id, String attrName, String attrValue) {
		// The single attribute name and value go in as a one-entry map.
		HashMap<String, String> attr = new HashMap<String, String>();
		attr.put(attrName, attrValue);
		b_2.a(appContext, id, attr);
	}

	public static void startLevel(String level) {
		com.umeng.a.a.a_2.a(level);
	}

	public static void finishLevel(String level) {
		com.umeng.a.a.a_2.b(level);
	}

	public static void failLevel(String level) {
		com.umeng.a.a.a_2.c(level);
	}

	public static void bonus(String channelName , int amount, double credit , int purchase) {
		com.umeng.a.a.a_2.a(channelName, amount, credit, purchase);
	}

	public static void use(String itemName, int amount, double price) {
		com.umeng.a.a.a_2.a(itemName, amount, price);
	}

}
