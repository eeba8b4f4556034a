// Stand-in for the Cocos2d-x engine's activity: the engine and its GL thread are not rebuilt here.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

	/** With no GL thread here, the task runs at once on the caller's thread. */
	public void runOnGLThread(Runnable runnable) {
		runnable.run();
	}
}
