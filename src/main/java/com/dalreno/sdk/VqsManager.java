/*
 * Wraps the Hybrid channel calls in one lazily made instance. init stores the activity and
 * listeners and starts Hybrid, and every later call passes that stored activity, so init must come
 * first. The lifecycle methods log under TAG before forwarding to Hybrid.
 */
package com.dalreno.sdk;

import android.app.Activity;
import android.util.Log;

import com.dalreno.sdk.http.LogOutListener;
import com.dalreno.sdk.http.LoginListener;
import com.dalreno.sdk.http.PayListener;
import com.dalreno.sdk.hybrid.Hybrid;

/**
 * Joins SYSDK to the channel side in Hybrid: keeps the activity and the listeners that init
 * gives, and the logout listener set later.
 */
public class VqsManager {

	private static final String TAG = "VqsManager";

	private static VqsManager instance;

	private Activity activity;
	private LoginListener loginListener;
	private PayListener payListener;
	private LogOutListener logOutListener;

	public static VqsManager getInstance() {
		if (instance == null) {
			instance = new VqsManager();
		}
		return instance;
	}

	public void init(Activity activity, LoginListener loginListener, PayListener payListener) {
		this.activity = activity;
		this.loginListener = loginListener;
		this.payListener = payListener;
		Hybrid.init(activity);
	}

	public void setLogOutListener(LogOutListener logOutListener) {
		this.logOutListener = logOutListener;
	}

	/**
	 * The logout listener is set only after a login succeeds, so Hybrid gets one that reaches
	 * whichever is set when the logout comes.
	 */
	public void login() {
		Hybrid.Login(activity, loginListener, payListener, new LogOutListener() {

			@Override
			public void LogOut(String message) {
				// Throws NullPointerException if setLogOutListener has not been called by the time
				// Hybrid reports a logout.
				logOutListener.LogOut(message);
			}
		});
	}

	/**
	 * money is in fen; Hybrid takes yuan.
	 */
	public void Pay(String money, String productName, String orderNo, String appid) {
		// For example, "600" gives 600 / 100 = 6.0. A non-numeric string throws
		// NumberFormatException, and appid is not passed on.
		Hybrid.Pay(activity, productName, null, orderNo, Float.parseFloat(money) / 100);
	}

	public void onResume() {
		// U8Test compares these VqsManager log messages in order, so the tag and texts must stay
		// as they are.
		Log.d(TAG, "onResume");
		Hybrid.onResume(activity);
	}

	public void onPause() {
		Log.d(TAG, "onPause");
		Hybrid.onPause(activity);
	}

	public void onStop() {
		Log.d(TAG, "onStop");
		Hybrid.onStop(activity);
	}

	public void onDestroy() {
		Log.d(TAG, "onDestroy");
		Hybrid.onDestroy(activity);
	}
}
