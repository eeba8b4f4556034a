/*
 * Dialog that shows a server-supplied JSON message with a title, text and up to three buttons
 * under "btn1" to "btn3", each holding a "title" and an "action". Call display, not show, first:
 * display stores the LoginManager and the data, fills the views, hides untitled buttons with their
 * separators, and then shows. A click runs that button's action string and always dismisses the
 * dialog.
 */
package com.teltano.sugar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import org.json.JSONObject;

public class UpdateDialog extends Dialog implements View.OnClickListener {

	public UpdateDialog(Activity activity) {
		super(activity, StyleResources.UpdateDialog);
		this.activity = activity;
		setContentView(LayoutIds.dialog_update);

		titleView = findViewById(ViewIds.title);
		messageView = findViewById(ViewIds.message);
		firstButton = findViewById(ViewIds.btn1);
		secondButton = findViewById(ViewIds.btn2);
		thirdButton = findViewById(ViewIds.btn3);

		firstButton.setOnClickListener(this);
		secondButton.setOnClickListener(this);
		thirdButton.setOnClickListener(this);
	}

	private final Activity activity;
	private final TextView titleView;
	private final TextView messageView;
	private final Button firstButton;
	private final Button secondButton;
	private final Button thirdButton;
	private LoginManager loginManager;
	/**
	 * Set by display; show reads it, so show must not run before display.
	 */
	private JSONObject data;

	/**
	 * optString gives "" when "title" is missing, so such a button is hidden, just as when the
	 * whole object is absent.
	 */
	private String getButtonTitle(String btnName) {
		JSONObject btn = data.optJSONObject(btnName);
		if (btn == null) {
			return null;
		}
		return btn.optString("title");
	}

	private String getButtonAction(String btnName) {
		JSONObject btn = data.optJSONObject(btnName);
		if (btn == null) {
			return null;
		} else {
			return btn.optString("action");
		}
	}

	/**
	 * Actions not matching any prefix below are ignored.
	 */
	private void runAction(String action) {
		if (TextUtils.isEmpty(action)) {
			return;
		}

		// e.g. "set-cookie:abc" saves "abc", which LoginManager sends in its next payload.
		if (action.startsWith("set-cookie:")) {
			String cookie = action.substring("set-cookie:".length());
			loginManager.saveCookie(cookie);
		} else if ("exit".equals(action)) {
			activity.finish();
		} else if (action.startsWith("http")) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(action));
			getContext().startActivity(intent);
		}
	}

	public void display(LoginManager loginManager, JSONObject data) {
		this.loginManager = loginManager;
		this.data = data;

		String title = data.optString("title");
		// An empty title keeps whatever text the layout gives the title view.
		if (!TextUtils.isEmpty(title)) {
			titleView.setText(title);
		}

		String message = data.optString("msg");
		messageView.setText(message);

		String firstButtonTitle = getButtonTitle("btn1");
		if (!TextUtils.isEmpty(firstButtonTitle)) {
			firstButton.setText(firstButtonTitle);
		} else {
			// The separator goes too, so no stray divider remains beside a hidden button.
			firstButton.setVisibility(View.GONE);
			findViewById(ViewIds.separate1).setVisibility(View.GONE);
		}

		String secondButtonTitle = getButtonTitle("btn2");
		if (!TextUtils.isEmpty(secondButtonTitle)) {
			secondButton.setText(secondButtonTitle);
		} else {
			secondButton.setVisibility(View.GONE);
			findViewById(ViewIds.separate2).setVisibility(View.GONE);
		}

		String thirdButtonTitle = getButtonTitle("btn3");
		if (!TextUtils.isEmpty(thirdButtonTitle)) {
			thirdButton.setText(thirdButtonTitle);
		} else {
			thirdButton.setVisibility(View.GONE);
			findViewById(ViewIds.separate3).setVisibility(View.GONE);
		}

		show();
	}

	@Override
	public void onClick(View v) {
		// Exceptions from an action, such as no app to open a link, are swallowed, so the dialog
		// still dismisses.
		try {
			if (v == firstButton) {
				runAction(getButtonAction("btn1"));
			} else if (v == secondButton) {
				runAction(getButtonAction("btn2"));
			} else if (v == thirdButton) {
				runAction(getButtonAction("btn3"));
			}
		} catch (Exception e) {
		}
		dismiss();
	}

	@Override
	public void show() {
		super.show();

		DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
		WindowManager.LayoutParams wl = getWindow().getAttributes();
		// Width is 80% of the screen, e.g. 1080 px gives 864, applied after super.show().
		wl.width = (int) (dm.widthPixels * 0.8);

		getWindow().setAttributes(wl);

		// A "force" reply makes the back key and outside taps stop closing it, so only a button
		// can.
		boolean forceUpdate = data.optBoolean("force");
		if (forceUpdate) {
			setCancelable(false);
		}
	}

}
