// Stand-in for Google Play services' API client: a plain sign-in stand-in with no account service,
// where connecting signs in at once and reports onConnected, unless a failure is set to play a
// sign-in that fails.
package com.google.android.gms.common.api;

import android.util.Log;

public class h {
	/** The result that connecting fails with, or null to sign in. */
	public static com.google.android.gms.common.a_2 failure;

	private final i builder;
	private boolean connected;

	h(i builder) {
		this.builder = builder;
	}

	/** connect. */
	public void a() {
		if (connected) {
			return;
		}
		if (failure != null) {
			for (k listener : builder.failureListeners) {
				listener.a(failure);
			}
			return;
		}
		// Results come inside connect here, while Google Play services reports them after connect
		// returns.
		connected = true;
		Log.i("GamesClient", "signed in to " + builder.apis);
		for (j callbacks : builder.connectionCallbacks) {
			callbacks.a(null);
		}
	}

	/** isConnected. */
	public boolean c() {
		return connected;
	}
}
