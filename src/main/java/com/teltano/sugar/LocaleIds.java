/*
 * One int constant, inlined into callers at compile time.
 */
package com.teltano.sugar;

public final class LocaleIds {
	public static final int traditional_chinese = 2131492864;
}
