// Stand-in for Google Play services' utilities: the error dialog for errors the user can fix by
// installing, updating or enabling Google Play services (codes 1 to 3), none for any other.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public class g {
	/** getErrorDialog. */
	public static Dialog a(int errorCode, Activity activity, int requestCode) {
		String[] problems = { "missing", "out of date", "disabled" };
		if (errorCode < 1 || errorCode > problems.length) {
			return null;
		}
		// The OK button here only closes the dialog, while the real dialog's button starts the
		// fix.
		return new AlertDialog.Builder(activity)
				.setMessage("Google Play services is " + problems[errorCode - 1] + ".")
				.setPositiveButton(android.R.string.ok, null).create();
	}
}
