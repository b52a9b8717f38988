/*
 * Facade the game calls for SDK work. Lifecycle, version and some account calls go straight to
 * SDKFunctions. Login, payment, quit, exit, account switch and role reports are packed into a
 * Message with a Bundle of arguments and posted to myHandler. handleMessage dispatches on msg.what
 * and unpacks the Bundle into the matching SDKFunctions call. initSDK stores the Venus context,
 * which the version lookups and the HandlerMsgInit branch rely on.
 */
package com.dalravex.cossy.thirdplatform;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.dalravex.cossy.Venus;

public class ThirdFunctions {
	private static Venus context;
	/**
	 * Set to true once showLogin has posted a login message.
	 */
	private static boolean initFlag = false;

	/**
	 * Message codes matched in handleMessage. Only codes that have a branch there lead to an SDK
	 * call; any other code reaches only the base handler.
	 */
	public static int HandlerMsgInit = 0;
	public static int HandlerMsgLogin = 1;
	public static int HandlerMsgExchangeGoods = 2;
	public static int HandlerMsgQuitGameSDK = 3;
	public static int HandlerMsgChangeAccountSDK = 4;
	public static int HandlerMsgExitGame = 5;
	public static int HandlerMsgOnResume = 6;
	public static int HandlerMsgOnPause = 7;
	public static int HandlerMsgRestartGame = 8;
	public static int HandlerMsgOnStart = 9;
	public static int HandlerMsgOnStop = 10;
	public static int HandlerMsgOnDestroy = 11;
	public static int HandlerMsgSubmitExtendData = 12;
	
	
	public static void onStart(Venus parent)
	{
		SDKFunctions.onStart(parent);
	}
	
	public static void onStop(Venus parent)
	{
	    SDKFunctions.onStop(parent);
	}
	
	public static void destroySDK(Venus parent)
	{
	    SDKFunctions.destroySDK(parent);
	}
	
	public static void onPause(Venus parent)
	{
	    SDKFunctions.onPause(parent);

	}
	static public void onRestart(Venus parent)
	{
	    SDKFunctions.onRestart(parent);
	}
	
	public static void onResume(Venus parent)
	{
	    SDKFunctions.onResume(parent);
	}
	
	public static void onBackPressed(Venus parent)
	{
	    SDKFunctions.onBackPressed(parent);
	}
	
	/**
	 * Reads versionName through the context set by initSDK. Returns "1.0.0" if the package lookup
	 * fails.
	 */
	public static String getVersion()
	{
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(  
                    context.getPackageName(), 0);  
            return packageInfo.versionName;
            
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }  
        return "1.0.0";
	}
	
    /**
     * Same lookup as getVersion, falling back to 1 on failure.
     */
    public static int getVersionCode() {  

        try {  
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(  
                    context.getPackageName(), 0);  
             
             return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {  
            e.printStackTrace();  
        }  
         
        return 1;  
    } 
    
	public static void initSDK(Venus parent)
	{
		context = parent;
		SDKFunctions.initSDK(context);

	}
	
	public static void changeAccountSDK()
	{
		Message msg = new Message();
		msg.what = HandlerMsgChangeAccountSDK;
		// sendMessage only queues the message. The SDK call runs later, on the handler's thread.
		myHandler.sendMessage(msg);
	}
	
	public static void exitGame()
	{
		Message msg = new Message();
		msg.what = HandlerMsgExitGame;
		myHandler.sendMessage(msg);
	}

	public static void restartGame()
	{
	    SDKFunctions.restartGame();
	}
	
	public static void quitGameSDK()
	{
		Message msg = new Message();
		msg.what = HandlerMsgQuitGameSDK;
		myHandler.sendMessage(msg);		
	}
		
	/**
	 * The Bundle keys must match the keys read in handleMessage, or the SDK receives null or 0.
	 */
	public static void exchangeGoods(int money, String productName, String productId, String username,  String userid, String pID, String billNO)
	{
		System.out.println("money:" + money + " productName:" + productName + " billNO:" + billNO);
		Message msg = new Message();
		Bundle data = new Bundle();
		data.putInt("money", money);
		data.putString("productName", productName);
        data.putString("productId", productId);
        data.putString("username", username);
        data.putString("userid", userid);
		data.putString("pID", pID);
		data.putString("billNO", billNO);
		msg.setData(data);
		
		msg.what = HandlerMsgExchangeGoods;
		myHandler.sendMessage(msg);
	}
	
	public static void showUserCenter(){
	    SDKFunctions.showUserCenter();
	}
	
	/**
	 * Role data travels in a Bundle whose keys match the HandlerMsgSubmitExtendData branch.
	 */
	private static void submitExtendData(String roleId, String roleName, int level, String zoneId, String zoneName )
	{
		Message msg = new Message();
		Bundle data = new Bundle();
		data.putString("roleId", roleId);
		data.putString("roleName", roleName);
		data.putInt("level", level);
        data.putString("zoneId", zoneId);
        data.putString("zoneName", zoneName);

		msg.setData(data);
		
		msg.what = HandlerMsgSubmitExtendData;
		myHandler.sendMessage(msg);
	}
	
	public static void showLogin()
	{
		Message msg = new Message();
		msg.what = HandlerMsgLogin;
		myHandler.sendMessage(msg);	
		// The flag is set once the message is queued, not when login completes.
		initFlag = true;
	}
	
	public static void onActivityResult(int requestCode, int resultCode,
	        Intent data)
	{
	    SDKFunctions.onActivityResult(requestCode, resultCode, data);
	}

	public static void onNewIntent(Intent intent) {
	    SDKFunctions.onNewIntent(intent);
	}
	
	/**
     * 是否支持显示账号中心
     */
    public static boolean isSupportUserCenter()
    {
        return SDKFunctions.isSupportUserCenter();
    }
    
    public static void logout()
    {
        SDKFunctions.logout();
    }
	
	/**
	 * Handler() with no arguments binds to the Looper of the thread that initializes
	 * ThirdFunctions. Messages sent from other threads run on that thread.
	 */
	public static Handler myHandler = new Handler()
	{

		@Override
		public void handleMessage(Message msg) {

		 	// getData returns an empty Bundle for messages without data, so it is never null here.
		 	Bundle data = msg.getData();
		 	
			if(msg.what == HandlerMsgExchangeGoods){
				SDKFunctions.exchangeGoods(data.getInt("money"), data.getString("productName"), data.getString("productId"), data.getString("username"), data.getString("userid"), data.getString("pID"), data.getString("billNO"));
			}
			else if(msg.what == HandlerMsgQuitGameSDK){
				SDKFunctions.quitGameSDK();
			}
			else if(msg.what == HandlerMsgExitGame){
				SDKFunctions.exitGame();
			} 
			else if(msg.what == HandlerMsgChangeAccountSDK){
				SDKFunctions.changeAccountSDK();
			}
			else if(msg.what == HandlerMsgRestartGame){
			    SDKFunctions.restartGame();
			}
			else if(msg.what == HandlerMsgLogin)
			{
				SDKFunctions.showLogin();
			}
			else if(msg.what == HandlerMsgInit){
				// Uses the stored context, so initSDK must already have run.
				SDKFunctions.initSDK(context);
			}
			else if(msg.what == HandlerMsgSubmitExtendData){
				SDKFunctions.submitExtendData(data.getString("roleId"), data.getString("roleName"), data.getInt("level"), data.getString("zoneId"), data.getString("zoneName"));
			}					
			
			// The base Handler implementation does nothing.
			super.handleMessage(msg);
		}
		
	};
}
