// Stand-in for the GuoPan channel SDK, a sign-in and billing service that is not rebuilt here.
package com.flamingo.sdk.access;

import android.app.Activity;

public class GPApiFactory {

	private static IGPApi api;

	/** Permissions are taken as granted. */
	public static void getGPApiForMarshmellow(Activity activity, Callback callback) {
		callback.onCallBack();
	}

	public static IGPApi getGPApi() {
		if (api == null) {
			api = new GPApiStandIn();
		}
		return api;
	}
}
