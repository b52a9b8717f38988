/*
 * Wraps the GP SDK, reached through GPApiFactory, behind static methods that report outcomes to
 * the caller's login, pay and logout listeners. init stores the activity that Pay later puts into
 * each payment request. Login stores all three listeners in static fields before it starts the
 * SDK, so Login must run before Pay for payListener to be set. Login is asynchronous: SDK init
 * finishes in a callback, which registers the logout observer and only then starts the GP login,
 * whose result goes to LoginSuccess or LoginFailure.
 */
package com.dalreno.sdk.hybrid;

import android.app.Activity;
import android.content.Context;

import com.flamingo.sdk.access.Callback;
import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPPayResult;
import com.flamingo.sdk.access.GPSDKGamePayment;
import com.flamingo.sdk.access.GPSDKInitResult;
import com.flamingo.sdk.access.GPUploadPlayerInfoResult;
import com.flamingo.sdk.access.GPUserResult;
import com.flamingo.sdk.access.IGPApi;
import com.flamingo.sdk.access.IGPLogoutObsv;
import com.flamingo.sdk.access.IGPPayObsv;
import com.flamingo.sdk.access.IGPSDKInitObsv;
import com.flamingo.sdk.access.IGPUploadPlayerInfoObsv;
import com.flamingo.sdk.access.IGPUserObsv;
import com.dalreno.sdk.http.LogOutListener;
import com.dalreno.sdk.http.LoginListener;
import com.dalreno.sdk.http.PayListener;

public class Hybrid {

	public static void init(Activity activity){
		currentActivity = activity;
		
	}
	public static void Login(final Activity activity, final LoginListener vqs_loginlistener, PayListener vqs_paylistener, LogOutListener vqs_logoutlistener){
		payListener =vqs_paylistener;
		logoutListener = vqs_logoutlistener;
		loginListener = vqs_loginlistener;
		GPApiFactory.getGPApiForMarshmellow(activity, new Callback() {
			@Override
			public void onCallBack() {
			}
		});
		// Kept in a static field because the init and login callbacks below read the uid, user
		// name and token from it.
		mIGPApi = GPApiFactory.getGPApi();
		GPApiFactory.getGPApi().initSdk(
				activity, APP_ID, APP_KEY,
				new IGPSDKInitObsv() {
					@Override
					public void onInitFinish(GPSDKInitResult initResult) {
						// A failed init ends the flow here: no logout observer is registered, no
						// login is attempted, and the caller only gets LoginFailure with "init
						// failed".
						if (initResult.mResultCode != GPSDKInitResult.SUCCESS) {
							loginListener.LoginFailure("init failed");
							return;
						}
						mIGPApi.setLogoutObsv(new IGPLogoutObsv() {
							@Override
							public void onLogout() {
								logoutListener.LogOut("logout");
							}
						});
						mIGPApi.login(activity, new IGPUserObsv() {
							@Override
							public void onFinish(GPUserResult userResult) {
								if (userResult.mResultCode == GPUserResult.SUCCESS) {
									// Login time is sent in whole seconds: 1,234,567 ms divided by
									// 1000 in long arithmetic gives 1234, which is sent as the
									// string "1234".
									loginListener.LoginSuccess("success", mIGPApi.getUid(), mIGPApi.getUserName(),
											System.currentTimeMillis() / 1000 + "", mIGPApi.getToken());
								} else {
									loginListener.LoginFailure("login failed");
								}
							}
						});
					}
				});
	}
	public static void Register(){

	}
	
	private static final String APP_ID = "YOUR_APP_ID";

	private static final String APP_KEY = "YOUR_APP_KEY";

	private static LoginListener loginListener;
	
	private static PayListener payListener;
	
	private static LogOutListener logoutListener;
	
	private static Activity currentActivity;
	
	static IGPApi mIGPApi;
	
	private IGPUploadPlayerInfoObsv mGPUploadPlayerInfoObsv = new IGPUploadPlayerInfoObsv() {

		@Override
		public void onUploadFinish(final GPUploadPlayerInfoResult gpUploadPlayerInfoResult) {
			currentActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
						int mResultCode = gpUploadPlayerInfoResult.mResultCode;
				}
			});
		}

		
	};
	
	public static void Pay(Context context, String productname, String userid, String orderid, float money){
		GPSDKGamePayment payParam = new GPSDKGamePayment();
		payParam.mItemName = productname;
		payParam.mPaymentDes = "游戏充值";
		
		payParam.mItemPrice = money;
		payParam.mItemOrigPrice = 0f;
		
		//orderid
		payParam.mSerialNumber = orderid;
		// Takes the activity stored by init, so init must have been called before Pay.
		payParam.mCurrentActivity = currentActivity;
		payParam.mItemId = "1";
		GPApiFactory.getGPApi().buy(payParam, new IGPPayObsv() {

			@Override
			
			public void onPayFinish(GPPayResult payResult) {
				// SUCCESS and CANCEL each get their own callback, and any other code goes to
				// PayFailure as its decimal string, so code 3 becomes "3".
				if (payResult.mResultCode == GPPayResult.SUCCESS) {
					payListener.PaySuccess("success");
				} else if (payResult.mResultCode == GPPayResult.CANCEL) {
					payListener.PayCancel("cancel");
				} else {
					payListener.PayFailure(String.valueOf(payResult.mResultCode));
				}
			}
		}); 
	}
	
	public static void Exit(){

	}
	
	public static void onResume(Activity activity) {
		
	}
	public static void onStop(Activity activity) {
		
	}
	public static void onPause(Activity activity) {
		
	}
	public static void onDestroy(Activity activity) {
		
	}
	private IGPPayObsv mPayObsv = new IGPPayObsv() {

		@Override
		public void onPayFinish(GPPayResult payResult) {
		}
	};
}
