// Stand-in for the WeChat SDK: hands each message to the WeChat app (com.tencent.mm) as an Intent,
// and reads the WeChat app's response out of the Intent it sends back.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

public class WXAPIFactory {
	public static final String WECHAT_PACKAGE = "com.tencent.mm";

	/**
	 * The checkSignature and appId arguments are unused here; the SDK uses checkSignature to
	 * decide whether to verify the WeChat app's signature, and here only the id given to
	 * registerApp is sent.
	 */
	public static IWXAPI createWXAPI(final Context context, final String appId, boolean checkSignature) {
		return new IWXAPI() {
			private String registeredId;

			@Override public boolean registerApp(String id) {
				registeredId = id;
				return true;
			}

			@Override public boolean sendReq(BaseReq req) {
				// Any request other than SendMessageToWX.Req gives false, while the SDK also sends
				// other request types.
				if (registeredId == null || !(req instanceof SendMessageToWX.Req)) {
					return false;
				}
				SendMessageToWX.Req send = (SendMessageToWX.Req) req;
				Intent intent = new Intent(Intent.ACTION_SEND).setPackage(WECHAT_PACKAGE)
						.putExtra("appId", registeredId)
						.putExtra("scene", send.scene)
						.putExtra("title", send.message.title)
						.putExtra("thumbData", send.message.thumbData);
				if (send.message.mediaObject instanceof WXWebpageObject) {
					intent.putExtra("url", ((WXWebpageObject) send.message.mediaObject).webpageUrl);
				} else if (send.message.mediaObject instanceof WXImageObject) {
					intent.putExtra("imagePath", ((WXImageObject) send.message.mediaObject).imagePath);
				}
				context.startActivity(intent);
				return true;
			}

			@Override public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (intent == null || !intent.hasExtra("errCode")) {
					return false;
				}
				BaseResp resp = new BaseResp();
				resp.errCode = intent.getIntExtra("errCode", 0);
				Log.i("WXAPI", "onResp errCode=" + resp.errCode);
				handler.onResp(resp);
				return true;
			}
		};
	}
}
