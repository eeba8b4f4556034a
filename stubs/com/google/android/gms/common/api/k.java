// Stand-in for Google Play services' connection failure listener.
package com.google.android.gms.common.api;

public interface k {
	/** onConnectionFailed. */
	void a(com.google.android.gms.common.a_2 result);
}
