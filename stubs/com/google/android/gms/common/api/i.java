// Stand-in for Google Play services' client builder.
package com.google.android.gms.common.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class i {
	final List<j> connectionCallbacks = new ArrayList<j>();
	final List<k> failureListeners = new ArrayList<k>();
	final List<String> apis = new ArrayList<String>();

	/**
	 * This stub ignores the context, which the real builder keeps.
	 */
	public i(Context context) {
	}

	/** addConnectionCallbacks. */
	public i a(j callbacks) {
		connectionCallbacks.add(callbacks);
		return this;
	}

	/** addOnConnectionFailedListener. */
	public i a(k listener) {
		failureListeners.add(listener);
		return this;
	}

	/** addApi and addScope. */
	public i a(String api) {
		apis.add(api);
		return this;
	}

	/** build. */
	public h b() {
		return new h(this);
	}
}
