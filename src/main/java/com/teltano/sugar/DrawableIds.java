/*
 * Holds the packaged drawable id used as the notification's small icon.
 */
package com.teltano.sugar;

/**
 * Drawable resource ids. The value must equal the one in the packaged resources.
 */
public final class DrawableIds {
	public static final int ic_notify = 2130837504;	// ic_notify
}
