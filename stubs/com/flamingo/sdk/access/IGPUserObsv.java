// Stand-in for the GuoPan channel SDK, a sign-in and billing service that is not rebuilt here.
package com.flamingo.sdk.access;

public interface IGPUserObsv {

	void onFinish(GPUserResult userResult);
}
