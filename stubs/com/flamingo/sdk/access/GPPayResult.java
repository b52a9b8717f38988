// Stand-in for the GuoPan channel SDK, a sign-in and billing service that is not rebuilt here.
package com.flamingo.sdk.access;

public class GPPayResult {

	public static final int SUCCESS = 0;
	public static final int FAILURE = 1;
	public static final int CANCEL = 2;

	public int mResultCode;

	public GPPayResult(int resultCode) {
		mResultCode = resultCode;
	}
}
