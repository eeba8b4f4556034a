// Stand-in for the WeChat SDK's response: the error code the WeChat app sent back.
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
	public int errCode;
}
