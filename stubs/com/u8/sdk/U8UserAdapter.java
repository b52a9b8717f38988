// Stand-in for the U8 framework (outside code no registry serves): a small working replacement
// with the members this project calls.
package com.u8.sdk;

/**
 * A user plugin with nothing to do for each call it doesn't override.
 */
public class U8UserAdapter {

	public void login() {
	}

	public void logout() {
	}

	public void switchLogin() {
	}

	public void exit() {
	}

	public void submitExtraData(UserExtraData extraData) {
	}

	public void showAccountCenter() {
	}
}
