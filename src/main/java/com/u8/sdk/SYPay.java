/*
 * Forwards each pay request, with the activity given at construction, to the shared SYSDK
 * instance.
 */
package com.u8.sdk;

import android.app.Activity;

public class SYPay implements IPay{
    private Activity context ;
	public  SYPay(Activity ctx){
		this.context = ctx;
	}


	@Override
	public void pay(PayParams data) {
		SYSDK.getInstance().pay(context, data);
	}

}
