// Stand-in for the Umeng feedback agent: sync only logs (no server here), and the conversation
// screen is the plain ConversationActivity beside this file.
package com.umeng.fb;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class b_2 {
	private final Context context;

	public b_2(Context context) {
		this.context = context;
	}

	/** sync. */
	public void c() {
		Log.i("UmengFeedback", "sync");
	}

	/** startFeedbackActivity. */
	public void e() {
		context.startActivity(new Intent(context, ConversationActivity.class));
	}
}
