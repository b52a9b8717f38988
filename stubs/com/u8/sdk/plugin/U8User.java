// Stand-in for the U8 framework (outside code no registry serves): a small working replacement
// with the members this project calls.
package com.u8.sdk.plugin;

import android.util.Log;

import com.u8.sdk.U8UserAdapter;
import com.u8.sdk.UserExtraData;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands each call on to the channel's user plugin, and answers which calls that plugin supports.
 */
public class U8User {

	private static U8User instance;

	private U8UserAdapter userPlugin;
	private final Map<String, Boolean> supports = new HashMap<String, Boolean>();

	public static U8User getInstance() {
		if (instance == null) {
			instance = new U8User();
		}
		return instance;
	}

	public void init(U8UserAdapter userPlugin) {
		this.userPlugin = userPlugin;
	}

	public void setSupport(String method, boolean support) {
		supports.put(method, support);
	}

	public boolean isSupport(String method) {
		return Boolean.TRUE.equals(supports.get(method));
	}

	public void login() {
		userPlugin.login();
	}

	public void switchLogin() {
		userPlugin.switchLogin();
	}

	public void logout() {
		userPlugin.logout();
	}

	public void exit() {
		userPlugin.exit();
	}

	public void showAccountCenter() {
		userPlugin.showAccountCenter();
	}

	public void submitExtraData(UserExtraData extraData) {
		Log.d("U8SDK", "submitExtraData type " + extraData.getDataType());
		userPlugin.submitExtraData(extraData);
	}
}
