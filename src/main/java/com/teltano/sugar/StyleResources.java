/*
 * Holds the packaged style resource id named UpdateDialog.
 */
package com.teltano.sugar;

/**
 * Style resource ids. The value must equal the one in the packaged resources.
 */
public final class StyleResources {
	public static final int UpdateDialog = 2131361792;	// UpdateDialog
}
