// Stand-in for the WeChat SDK's message: a title, a media object and a thumbnail.
package com.tencent.mm.sdk.modelmsg;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class WXMediaMessage {
	public interface IMediaObject {
	}

	public String title;
	public IMediaObject mediaObject;
	public byte[] thumbData;

	public void setThumbImage(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		thumbData = out.toByteArray();
	}
}
