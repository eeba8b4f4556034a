// Stand-in for the WeChat SDK's response: the error code and text the WeChat app sent back.
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
	public int errCode;
	public String errStr;
}
