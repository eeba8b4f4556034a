/*
 * Launches MainActivity once so a person can see what a given login reply produces. It waits for
 * the login dialog by polling, then prints the requests the server received and the dialog's
 * texts.
 */
package com.teltano.sugar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import loginserver.LoginServer;

/**
 * The start: launches MainActivity under Robolectric against the stand-in login server, which
 * answers with the JSON file named by -Dsugar.reply, and prints what the player sees.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		try (LoginServer server = LoginServer.fromFile(System.getProperty("sugar.reply", "stubs/loginserver/reply.json"))) {
			System.setProperty("sugar.login.url", server.url());
			Robolectric.setupActivity(MainActivity.class);
			// No inline executor is set here, unlike in LoginTest, so the login finishes later;
			// the main looper is idled every 50 ms until a dialog appears or 5 seconds pass.
			long end = System.currentTimeMillis() + 5000;
			while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < end) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
			}
			System.out.println("Login request: " + server.requests);
			Dialog dialog = ShadowDialog.getLatestDialog();
			// With no dialog after 5 seconds only the requests are printed, and the test still
			// passes.
			if (dialog == null) {
				System.out.println("No dialog shown");
				return;
			}
			System.out.println("Title: " + ((TextView) dialog.findViewById(ViewIds.title)).getText());
			System.out.println("Message: " + ((TextView) dialog.findViewById(ViewIds.message)).getText());
			for (int id : new int[] { ViewIds.btn1, ViewIds.btn2, ViewIds.btn3 }) {
				View button = dialog.findViewById(id);
				// Hidden buttons are skipped, so only the buttons the reply defined are printed.
				if (button.getVisibility() == View.VISIBLE) {
					System.out.println("Button: " + ((TextView) button).getText());
				}
			}
		}
	}
}
