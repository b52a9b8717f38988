/*
 * Exposes SYSDK as the U8 user plugin. The constructor initializes the SDK and declares which
 * features are supported, and the other methods forward to the shared SYSDK instance.
 */
package com.u8.sdk;

import android.app.Activity;

import com.u8.sdk.plugin.U8User;

public class SYUser extends U8UserAdapter{
	private Activity context;
	
	public  SYUser(Activity ctx){
		this.context = ctx;
		
		initSDK();
	}
	
	public void initSDK(){
		SYSDK.getInstance().initSDK(context, U8SDK.getInstance().getSDKParams());
		
		// 不支持注销角色，返回false
		U8User.getInstance().setSupport("logout", false);
		// 不支持用户中心，隐藏按钮
		U8User.getInstance().setSupport("showAccountCenter", false);
		// 支持退出
		U8User.getInstance().setSupport("exit", true);
	}
	
	@Override
	public void login(){
		SYSDK.getInstance().login(context);
	}

	@Override
	public void logout() {
		SYSDK.getInstance().logout();
	}

	@Override
	public void submitExtraData(UserExtraData extraData) {
		SYSDK.getInstance().submitExtendData(extraData);		
	}
	
	@Override
	public void exit() {
		SYSDK.getInstance().sdkExit(context);		
	}
	
	@Override
	public void switchLogin() {
		// SYSDK.logout only logs, so switching accounts amounts to starting a new login.
		SYSDK.getInstance().logout();
		SYSDK.getInstance().login(context);
	}

}
