// Stand-in for the GuoPan channel SDK, a sign-in and billing service that is not rebuilt here.
// Init succeeds; login signs in a guest account, whose uid is made once and kept for the app,
// with a new token each time; a buy answers unpaid unless a test's own call set the next answer.
package com.flamingo.sdk.access;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class GPApiStandIn implements IGPApi {

	private static int nextPayResult = GPPayResult.FAILURE;

	private String uid;
	private String token;
	private IGPLogoutObsv logoutObsv;

	/** For tests only: the answer of the next buy, GPPayResult.SUCCESS or CANCEL. */
	public static void setNextPayResult(int resultCode) {
		nextPayResult = resultCode;
	}

	@Override
	public void initSdk(Context context, String appId, String appKey, IGPSDKInitObsv observer) {
		observer.onInitFinish(new GPSDKInitResult(GPSDKInitResult.SUCCESS));
	}

	@Override
	public void login(Activity activity, IGPUserObsv observer) {
		SharedPreferences account = activity.getSharedPreferences("gp_account", Context.MODE_PRIVATE);
		uid = account.getString("uid", null);
		if (uid == null) {
			uid = String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits() % 1000000000L));
			account.edit().putString("uid", uid).commit();
		}
		token = UUID.randomUUID().toString();
		observer.onFinish(new GPUserResult(GPUserResult.SUCCESS));
	}

	@Override
	public void setLogoutObsv(IGPLogoutObsv observer) {
		logoutObsv = observer;
	}

	/** Stands for the player logging out in the channel's own screen. */
	public void logoutInChannelScreen() {
		token = null;
		logoutObsv.onLogout();
	}

	@Override
	public String getUid() {
		return uid;
	}

	@Override
	public String getUserName() {
		return "guest" + uid;
	}

	@Override
	public String getToken() {
		return token;
	}

	@Override
	public void buy(GPSDKGamePayment payment, IGPPayObsv observer) {
		Log.i("GPApi", "buy " + payment.mItemName + " " + payment.mItemPrice + " yuan, serial " + payment.mSerialNumber);
		int resultCode = nextPayResult;
		nextPayResult = GPPayResult.FAILURE;
		observer.onPayFinish(new GPPayResult(resultCode));
	}
}
