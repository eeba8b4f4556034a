/*
 * Hosts the Cocos2d-x game and connects it to platform SDKs. onCreate registers the activity with
 * Stats and Sugar, clears pending alarms, creates the feedback agent and starts login.
 * showFeedback later uses that agent on the UI thread. Ad and leaderboard requests go to
 * overridable no-op hooks or to activityCallback. resumeGame and pauseGame queue runnables for the
 * GL thread.
 */
package com.teltano.sugar;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.umeng.fb.b_2;

import org.cocos2dx.lib.Cocos2dxActivity;

public class GameActivity extends Cocos2dxActivity {
	// ---------------------------------------------------------------------------
	protected GameCallback activityCallback;

	// ---------------------------------------------------------------------------
	IWXAPI wxApi;
	Tencent tencentApi;
	/**
	 * feedbackAgent is null until onCreate runs, and FeedbackRefreshTask dereferences it.
	 */
	b_2 feedbackAgent;

	// ---------------------------------------------------------------------------
	protected void showAd() { }

	// ---------------------------------------------------------------------------
	protected void registerWeChat(String appId) {
		wxApi = WXAPIFactory.createWXAPI(this,
				appId, true);
		wxApi.registerApp(appId);
	}

	// ---------------------------------------------------------------------------
	protected void initTencent(String cid) {
		tencentApi = Tencent.createInstance(cid,
			getApplicationContext());
	}

	// ---------------------------------------------------------------------------
	protected boolean hasRewardAd() {
		// By default no reward ad is available, which matches the empty showRewardAd.
		return false;
	}

	// ---------------------------------------------------------------------------
	protected void showRewardAd() { }
	
	// ---------------------------------------------------------------------------
	void showFeedback() {
		// The task runs later on the UI thread and reads feedbackAgent, so call this only after
		// onCreate.
		runOnUiThread(new FeedbackRefreshTask(this));
	}

	// ---------------------------------------------------------------------------
	public void resumeGame() {
		// Queued onto the GL thread, so it runs there later rather than at once on the caller's
		// thread.
		runOnGLThread(new RewardCompletedRunnable(this));
	}

	// ---------------------------------------------------------------------------
	public void pauseGame() {
		runOnGLThread(new RewardDismissRunnable(this));
	}

	// ---------------------------------------------------------------------------
	protected void showLeaderboard() {
		// With no callback set, the request is dropped.
		if (activityCallback != null)
			activityCallback.onShowLeaderboard();
	}

	// ---------------------------------------------------------------------------
	public String getUmengChannel() {
		String channel = null;
		try {
			PackageManager packageManager = getPackageManager();
			// Without GET_META_DATA, metaData is null.
			ApplicationInfo applicationInfo = packageManager.getPackageInfo(getPackageName(), PackageManager.GET_META_DATA).applicationInfo;
			// With no meta-data in the manifest, metaData is null and the resulting exception is
			// caught, so the method returns null. It also returns null when the key is absent.
			channel = applicationInfo.metaData.getString("UMENG_CHANNEL");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return channel;
	}

	// ---------------------------------------------------------------------------
	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (activityCallback != null)
			activityCallback.onActivityResult(requestCode, resultCode, data);
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Stats.setAppContext(this);
		Sugar.setActivity(this);

		// This must follow Sugar.setActivity, because cancelAllAlarms reads preferences through
		// Sugar.activity.
		AlarmNotifier.cancelAllAlarms();

		feedbackAgent = new b_2(this);
		feedbackAgent.c();
		com.umeng.a.b_2.c(this);

		com.umeng.a.a.a_2.a(false);
		com.umeng.a.a.a_2.d(this);

		new LoginManager(this).startLogin();
	}

	@Override public void onPause() {
		super.onPause();
		com.umeng.a.a.a_2.a(this);
	}
	@Override public void onResume() {
		super.onResume();
		com.umeng.a.a.a_2.b(this);
	}
}
