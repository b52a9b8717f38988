// Stand-in for the GuoPan channel SDK, a sign-in and billing service that is not rebuilt here.
package com.flamingo.sdk.access;

import android.app.Activity;
import android.content.Context;

public interface IGPApi {

	void initSdk(Context context, String appId, String appKey, IGPSDKInitObsv observer);

	void login(Activity activity, IGPUserObsv observer);

	void setLogoutObsv(IGPLogoutObsv observer);

	String getUid();

	String getUserName();

	String getToken();

	void buy(GPSDKGamePayment payment, IGPPayObsv observer);
}
