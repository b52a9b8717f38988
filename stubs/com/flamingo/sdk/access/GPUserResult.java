// Stand-in for the GuoPan channel SDK, a sign-in and billing service that is not rebuilt here.
package com.flamingo.sdk.access;

public class GPUserResult {

	public static final int SUCCESS = 0;

	public int mResultCode;

	public GPUserResult(int resultCode) {
		mResultCode = resultCode;
	}
}
