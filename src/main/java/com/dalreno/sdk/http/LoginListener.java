/*
 * Login outcome callbacks that VqsManager.init keeps and hands to Hybrid.Login.
 */
package com.dalreno.sdk.http;

public interface LoginListener {

	void LoginSuccess(String result, String userID, String userName, String logintime, String sign);

	void LoginFailure(String message);
}
