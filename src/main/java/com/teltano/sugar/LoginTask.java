/*
 * Runs requestLogin on the AsyncTask background thread and hands its result, null on failure, to
 * handleLoginResponse on the main thread.
 */
package com.teltano.sugar;

import android.os.AsyncTask;

import org.json.JSONObject;

class LoginTask extends AsyncTask<Void, Void, JSONObject> {

	LoginTask(LoginManager manager) {
		this.manager = manager;
	}

	final LoginManager manager;

	@Override
	protected JSONObject doInBackground(Void... params) {
		return manager.requestLogin();
	}

	@Override
	protected void onPostExecute(JSONObject result) {
		manager.handleLoginResponse(result);
	}

	
}
