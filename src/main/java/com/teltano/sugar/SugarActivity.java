/*
 * Hands its launch intent to Sugar.dispatchIntent and finishes at once, showing nothing.
 */
package com.teltano.sugar;

import android.app.Activity;
import android.os.Bundle;

public class SugarActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Sugar.dispatchIntent(getIntent());
		finish();
	}
	
}
