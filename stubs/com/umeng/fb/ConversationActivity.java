// Stand-in for the Umeng feedback conversation screen: a plain screen with no feedback service.
package com.umeng.fb;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ConversationActivity extends Activity {
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText("Feedback");
		setContentView(text);
	}
}
