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

/**
 * Cocos2d-x activity. It starts the SDKs, analytics and login, and forwards results to
 * activityCallback when one is set.
 */
public class GameActivity extends Cocos2dxActivity {
	// ---------------------------------------------------------------------------
	protected GameCallback activityCallback;

	// ---------------------------------------------------------------------------
	IWXAPI wxApi;
	Tencent tencentApi;
	b_2 feedbackAgent;

	// ---------------------------------------------------------------------------
	protected void showAd() { }

	// ---------------------------------------------------------------------------
	protected void registerWeChat(String appId) {
		GameActivity.this.wxApi = WXAPIFactory.createWXAPI(GameActivity.this,
				appId, true);
		GameActivity.this.wxApi.registerApp(appId);
	}

	// ---------------------------------------------------------------------------
	protected void initTencent(String cid) {
		// Uses the application context, so the instance does not hold this activity.
		GameActivity.this.tencentApi = Tencent.createInstance(cid,
			GameActivity.this.getApplicationContext());
	}

	// ---------------------------------------------------------------------------
	protected boolean hasRewardAd() {
		return false;
	}

	// ---------------------------------------------------------------------------
	protected void showRewardAd() { }
	
	// ---------------------------------------------------------------------------
	void showFeedback() {
		// Posted to the UI thread, so callers on other threads, such as the GL thread, can use it.
		GameActivity.this.runOnUiThread(new FeedbackRefreshTask(GameActivity.this));
	}

	// ---------------------------------------------------------------------------
	public void resumeGame() {
		// Posted to the GL thread, where the engine runs.
		GameActivity.this.runOnGLThread(new RewardCompletedRunnable(GameActivity.this));
	}

	// ---------------------------------------------------------------------------
	public void pauseGame() {
		GameActivity.this.runOnGLThread(new RewardDismissRunnable(GameActivity.this));
	}

	// ---------------------------------------------------------------------------
	protected void showLeaderboard() {
		// Does nothing when no callback is set.
		if (GameActivity.this.activityCallback != null)
			GameActivity.this.activityCallback.onShowLeaderboard();
	}

	// ---------------------------------------------------------------------------
	public String getUmengChannel() {
		String channel = null;
		try {
			PackageManager packageManager = getPackageManager();
			// 128 is PackageManager.GET_META_DATA. Without it, metaData is null.
			ApplicationInfo applicationInfo = packageManager.getPackageInfo(getPackageName(), 128).applicationInfo;
			channel = applicationInfo.metaData.getString("UMENG_CHANNEL");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return channel;
	}

	// ---------------------------------------------------------------------------
	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// super runs first, so the engine sees the result before the callback.
		super.onActivityResult(requestCode, resultCode, data);
		if (GameActivity.this.activityCallback != null)
			GameActivity.this.activityCallback.onActivityResult(requestCode, resultCode, data);
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Stats.setAppContext(this);
		// Must precede cancelAllAlarms, which reads Sugar.activity.
		Sugar.setActivity(GameActivity.this);

		// Every launch clears scheduled alarms and any notification already shown.
		AlarmNotifier.cancelAllAlarms();

		// Assigned before anything can post FeedbackRefreshTask, which dereferences it.
		GameActivity.this.feedbackAgent = new b_2(GameActivity.this);
		GameActivity.this.feedbackAgent.c();
		com.umeng.a.b_2.c(GameActivity.this);

		com.umeng.a.a.a_2.a(false);
		com.umeng.a.a.a_2.d(GameActivity.this);

		LoginManager loginManager = new LoginManager(GameActivity.this);
		loginManager.startLogin();
	}

	@Override public void onPause() {
		super.onPause();
		com.umeng.a.a.a_2.a(GameActivity.this);
	}
	@Override public void onResume() {
		super.onResume();
		com.umeng.a.a.a_2.b(GameActivity.this);
	}
}
