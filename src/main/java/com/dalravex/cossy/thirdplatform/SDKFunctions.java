/*
 * Static bridge from the game to the U8 SDK. It covers SDK setup, payment, login, logout, the
 * account center, role-data reporting, forwarding of activity lifecycle events, and restarting the
 * app. initSDK must run first, because the other methods use the stored context and the
 * initialized SDK. submitExtendData caches the role and server fields that exchangeGoods later
 * puts into each payment request. Most user-facing SDK calls are posted with runOnMainThread.
 */
package com.dalravex.cossy.thirdplatform;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.u8.sdk.PayParams;
import com.u8.sdk.U8SDK;
import com.u8.sdk.UserExtraData;
import com.u8.sdk.plugin.U8Pay;
import com.u8.sdk.plugin.U8User;
import com.dalravex.cossy.Venus;

public class SDKFunctions {
	public static String TAG                   = "ichilun---";
	public static boolean isLogin = false;
	public static Venus context;
	public static void initSDK(Venus parent)
	{
		context = parent;
		U8SDK.getInstance().setSDKListener(new WanSDKListener(context));
		U8SDK.getInstance().init(context);
		U8SDK.getInstance().onCreate();
	}	

	
	/**
	 * Role and server details are cached by submitExtendData and read by exchangeGoods. roleId_
	 * and roleName_ stay null until the first report.
	 */
	public static String roleId_;
	public static String roleName_;
	public static String roleLevel_ = "";
	public static String serverId_ = "";
	public static String serverName_ = "";
	/**
	 * Picks the report type in submitExtendData: false leads to enter game, true leads to level up
	 * or select server.
	 */
	public static boolean isSelectServer = false;
	
	public static void exchangeGoods(final int money, final String productName, final String productId, String username, String userid, String pID, final String billNO)
	{
		System.out.println("exchangeGoods money:" + money);
		// The final parameters are captured by the Runnable. The payment request is built and sent
		// on the main thread.
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			
			@Override
			public void run() {
				
			 	PayParams args = new PayParams();
			 	args.setProductId(productId);
			 	args.setProductName(productName);
			 	args.setProductDesc(productName);
			 	// Price and coin count are both set to money, and the buy count is fixed at 1.
			 	args.setPrice(money);
			 	args.setBuyNum(1);
			 	args.setCoinNum(money);
			 	args.setServerId(serverId_);
			 	args.setServerName(serverName_);
			 	args.setRoleId(roleId_);
			 	args.setRoleName(roleName_);
			 	
			 	// The cached level string is parsed, so "12" becomes 12. Before any report it is
			 	// the empty string, and level 1 is sent.
			 	if(roleLevel_ != "" && roleLevel_ != null)
			 	{
			 		args.setRoleLevel(Integer.parseInt(roleLevel_));
			 	}else
			 	{
			 		args.setRoleLevel(1);
			 	}
			 	
			 	args.setVip("1");
				// billNO is used as both the order id and the extension.
				args.setOrderID(billNO);  
				
				args.setExtension(billNO);  
				U8Pay.getInstance().pay(args);
			}
		});
	}
	
	public static void showUserCenter(){
	    
	    U8SDK.getInstance().runOnMainThread(new Runnable() {
            
            @Override
            public void run() {
                U8User.getInstance().showAccountCenter();
            }
	    });
	}
	
	public static void showLogin()
	{
		System.out.println("showLogin");
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			
			@Override
			public void run() {
				System.out.println("U8User.getInstance().login();");
				U8User.getInstance().login();
			}
		});
	}
	


	/**
	 * Caches the role data and then reports it. With no stored level and level 1, the type is
	 * create role. Otherwise, without isSelectServer, it is enter game. With isSelectServer, a
	 * higher level than stored gives level up, and anything else stays select server.
	 */
	public static void submitExtendData(final String roleId, final String roleName, final int level, final String zoneId, final String zoneName )
	{
		System.out.println("submitExtendData roleId:" + roleId + " roleName:" + roleName + " level:" + level + " zoneId:" +zoneId + " zoneName:" + zoneName );

		// The cache is overwritten on every call, before the report is sent.
		roleId_ = roleId;
		roleName_ = roleName;
		roleLevel_ = level+"";
		serverId_ = zoneId;
		serverName_ = zoneName;

		
		int type = UserExtraData.TYPE_SELECT_SERVER;
		if(!isSelectServer)
		{
			type = UserExtraData.TYPE_SELECT_SERVER;
			try {
				// Blocks the calling thread for 500 ms.
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
        // The last reported level is kept per role id, in preferences named "playerData" plus
        // roleId.
        SharedPreferences sp = context.getSharedPreferences("playerData"+roleId, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor=sp.edit();
		// -1 marks a role with no stored level. Example: a first report at level 1 gives create
		// role, and 1 is stored. A later report at level 3 gives enter game when isSelectServer is
		// false, and level up when it is true.
		int storedLevel = sp.getInt("level", -1);
		
		if(storedLevel == -1 && level == 1)
		{
			type = UserExtraData.TYPE_CREATE_ROLE;
		}else {
			if(!isSelectServer)
			{
				type = UserExtraData.TYPE_ENTER_GAME;
			}
			else if(level > storedLevel)
			{
				type = UserExtraData.TYPE_LEVEL_UP;
			}			
		}  
		// The new level is stored after the type is chosen, so the comparison always uses the
		// previous report. commit writes synchronously.
		editor.putInt("level", level);
		editor.commit();
		final int dataType = type;
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			
			@Override
			public void run() {

				UserExtraData data = new UserExtraData();
                data.setDataType(dataType);
                data.setRoleID(roleId);
                data.setRoleName(roleName);
                data.setRoleLevel(level+"");
                // zoneId must be a decimal integer string. Otherwise parseInt throws on the main
                // thread.
                data.setServerID(Integer.parseInt(zoneId));
                data.setServerName(zoneName);
                data.setMoneyNum(0);

                data.setItem("1");
                data.setItemNumber("1");
                data.setPriceInVirtualCurrency("1");

                U8User.getInstance().submitExtraData(data);

			}
		});
	}
	
	public static void exitGame(){
	    // Calls exit only when the channel reports support for "exit"; otherwise does nothing.
	    if(U8User.getInstance().isSupport("exit")){
	        U8User.getInstance().exit();
	    }
	}
	

	
	public static void quitGameSDK()
	{ 
		exitGame();
	}
	
	public static void restartGame()
	{
		System.out.println(TAG + "restartGame");
        Intent mStartActivity = new Intent(context, Venus.class);
        // Uses a random request code from 0 to 99999 with FLAG_CANCEL_CURRENT. The alarm fires 150
        // ms later, System.exit ends the process, and the alarm starts Venus again.
        int mPendingIntentId = (int) (Math.random()*100000);
        PendingIntent mPendingIntent = PendingIntent.getActivity(context, mPendingIntentId, mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 150, mPendingIntent);
        System.exit(0);
	}

	public static void destroySDK(Venus parent)
	{
        U8SDK.getInstance().onDestroy();
	}
	

	public static void changeAccountSDK()
	{
		U8User.getInstance().switchLogin();
	}
	
	public static void onPause(Venus parent)
	{
		// Forwards only after initSDK has set context.
		if (context != null) {
		    U8SDK.getInstance().onPause();
		}
		
	}
	
	public static void onResume(Venus parent)
	{
		// Forwards only when the caller passes a non-null parent.
		if(parent != null)
		{
		    U8SDK.getInstance().onResume();
		}
	}
	
	public static void onStop(Venus parent)
	{
	    U8SDK.getInstance().onStop();
	}
	
	public static void onStart(Venus parent)
	{
	    U8SDK.getInstance().onStart();
	}
	
	public static void onBackPressed(Venus parent)
	{
	    
	}
	
	public static void onRestart(Venus parent)
	{
	    U8SDK.getInstance().onRestart();
	}
	
	
	public static void onActivityResult(int requestCode, int resultCode,
	        Intent data)
	{
	    U8SDK.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	public static void onNewIntent(Intent intent) {
	    U8SDK.getInstance().onNewIntent(intent);
	}
	
	/**
     * 是否支持显示账号中心
     */
    public static boolean isSupportUserCenter()
    {
        return U8User.getInstance().isSupport("showAccountCenter");
    }
    
    public static void logout() 
    {    
    	// Logout is posted only when the channel reports support for "logout".
    	if(U8User.getInstance().isSupport("logout"))
    	{
    		U8SDK.getInstance().runOnMainThread(new Runnable() {
    			
    			@Override
    			public void run() {
    				U8User.getInstance().logout();

    			}
    		});

    	}
    }
}
