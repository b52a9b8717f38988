// Stand-in for the U8 framework (outside code no registry serves): a small working replacement
// with the members this project calls.
package com.u8.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.u8.sdk.plugin.U8Pay;
import com.u8.sdk.plugin.U8User;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Keeps the SDK params, the listener and the activity callback; creates the
 * channel plugins on init.
 */
public class U8SDK {

	private static final String PARAMS_FILE = "sdk_params.properties";

	private static U8SDK instance;

	private SDKParams sdkParams;
	private IU8SDKListener listener;
	private IActivityCallback activityCallback;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public static U8SDK getInstance() {
		if (instance == null) {
			instance = new U8SDK();
		}
		return instance;
	}

	/**
	 * Loads the params before the plugins are created, as SYUser reads them in its constructor.
	 */
	public void init(Activity context) {
		Properties properties = new Properties();
		try (InputStream in = context.getAssets().open(PARAMS_FILE)) {
			properties.load(in);
		} catch (IOException e) {
			Log.e("U8SDK", "cannot read " + PARAMS_FILE, e);
		}
		sdkParams = new SDKParams(properties);
		U8User.getInstance().init(new SYUser(context));
		U8Pay.getInstance().init(new SYPay(context));
	}

	public SDKParams getSDKParams() {
		return sdkParams;
	}

	public String getAppID() {
		return sdkParams.getString("U8_APPID");
	}

	public void setSDKListener(IU8SDKListener listener) {
		this.listener = listener;
	}

	public void setActivityCallback(IActivityCallback callback) {
		this.activityCallback = callback;
	}

	public void runOnMainThread(Runnable runnable) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			runnable.run();
		} else {
			mainHandler.post(runnable);
		}
	}

	public void onResult(int code, String msg) {
		Log.d("U8SDK", "onResult " + code + " " + msg);
		listener.onResult(code, msg);
	}

	public void onLoginResult(LoginResult result) {
		listener.onLoginResult(result);
	}

	public void onLogout() {
		listener.onLogout();
	}

	public void onCreate() {
		activityCallback.onCreate();
	}

	public void onStart() {
		activityCallback.onStart();
	}

	public void onStop() {
		activityCallback.onStop();
	}

	public void onPause() {
		activityCallback.onPause();
	}

	public void onResume() {
		activityCallback.onResume();
	}

	public void onRestart() {
		activityCallback.onRestart();
	}

	public void onDestroy() {
		activityCallback.onDestroy();
	}

	public void onNewIntent(Intent intent) {
		activityCallback.onNewIntent(intent);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		activityCallback.onActivityResult(requestCode, resultCode, data);
	}
}
