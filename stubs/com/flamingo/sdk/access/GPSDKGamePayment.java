// Stand-in for the GuoPan channel SDK, a sign-in and billing service that is not rebuilt here.
package com.flamingo.sdk.access;

import android.app.Activity;

public class GPSDKGamePayment {

	public String mItemName;
	public String mPaymentDes;
	/** In yuan. */
	public float mItemPrice;
	public float mItemOrigPrice;
	public String mSerialNumber;
	public Activity mCurrentActivity;
	public String mItemId;
}
