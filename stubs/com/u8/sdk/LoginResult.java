// Stand-in for the U8 framework (outside code no registry serves): a small working replacement
// with the members this project calls.
package com.u8.sdk;

public class LoginResult {

	private final String sid;
	private final String channel;
	private final String uid;
	private final String appID;
	private final String expand;

	public LoginResult(String sid, String channel, String uid, String appID, String sdkVersion, String expand) {
		this.sid = sid;
		this.channel = channel;
		this.uid = uid;
		this.appID = appID;
		this.expand = expand;
	}

	public String getSid() {
		return sid;
	}

	public String getChannel() {
		return channel;
	}

	public String getUid() {
		return uid;
	}

	/** The app id. */
	public String getExpansion() {
		return appID;
	}

	public String getExpand() {
		return expand;
	}
}
