// Stand-in for the U8 framework (outside code no registry serves): a small working replacement
// with the members this project calls.
package com.u8.sdk;

public interface IU8SDKListener {

	void onInitResult(InitResult result);

	void onLoginResult(LoginResult result);

	void onPayResult(PayResult result);

	void onAuthResult(boolean isLogined, int resultCode, String content, String reserve);

	void onResult(int code, String msg);

	void onLogout();

	void onSwitchAccount(LoginResult result);

	void onSwitchAccount();
}
