// Stand-in for the WeChat SDK's image object: the path of the image to share.
package com.tencent.mm.sdk.modelmsg;

public class WXImageObject implements WXMediaMessage.IMediaObject {
	public String imagePath;
}
