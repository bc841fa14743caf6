package com.tencent.mm.sdk.modelmsg;

/** Stand-in for the WeChat SDK's message. */
public class WXMediaMessage {
	/** What a message carries: it writes its own fields into the request. */
	public interface IMediaObject {
		void serialize(android.os.Bundle bundle);
	}

	public String title;
	public String description;
	public byte[] thumbData;
	public IMediaObject mediaObject;

	public WXMediaMessage() {
	}

	public WXMediaMessage(IMediaObject object) {
		mediaObject = object;
	}
}
