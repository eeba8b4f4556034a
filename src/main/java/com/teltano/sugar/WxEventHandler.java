/*
 * Implements IWXAPIEventHandler with empty onReq and onResp, so any requests and responses passed
 * to it are discarded.
 */
package com.teltano.sugar;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

final class WxEventHandler implements IWXAPIEventHandler {
	// ---------------------------------------------------------------------------
	WxEventHandler() { }

	// ---------------------------------------------------------------------------
	@Override public void onReq(BaseReq req) { }
	@Override public void onResp(BaseResp resp) { }
}
