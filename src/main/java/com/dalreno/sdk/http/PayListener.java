/*
 * Pay outcome callbacks; VqsManager keeps one and passes it to Hybrid.Login.
 */
package com.dalreno.sdk.http;

public interface PayListener {

	void PaySuccess(String result);

	void PayFailure(String errorID);

	void PayCancel(String message);
}
