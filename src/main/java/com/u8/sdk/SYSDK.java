/*
 * Adapts the Vqs manager to the U8 plugin interface as one lazily created instance shared by SYPay
 * and SYUser. initSDK shows a splash dialog, reads the AppID, then registers the login, pay and
 * logout listeners and lifecycle forwarding. Each of these reports to U8SDK as a numeric result
 * code. A state field tracks progress from uninitialized to logged in. login and pay check the
 * network first.
 */
package com.u8.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import com.dalreno.sdk.VqsManager;
import com.dalreno.sdk.http.LogOutListener;
import com.dalreno.sdk.http.LoginListener;
import com.dalreno.sdk.http.PayListener;

public class SYSDK {
	
	private static final String TAG = SYSDK.class.getSimpleName();
	
	// sdk状态
    enum SDKState{
		StateDefault,	// 默认，未初始化
		StateIniting, 	// 初始化进行中
		StateInited,	// 初始化完毕
		StateLogin, 	// 登录中
		StateLogined,	// 登录完毕
	}

	/**
	 * The enum's declaration order matters: isInited and isLogined compare ordinals, so any new
	 * state must be inserted in progress order.
	 */
	private SDKState state = SDKState.StateDefault;
	
	// 初始化SDK时，相关参数信息
	private  String appID;
	private Activity GameActivity;
	private VqsManager manager;
	private static SYSDK instance = null;
	private boolean showExit = false;
	private Dialog myDialog;
	private SYSDK(){}
	/**
	 * Created on the first call and reused afterwards, so the state, manager and appID set by
	 * initSDK are seen by later login and pay calls.
	 */
	public static SYSDK getInstance() {		
		if(instance == null)
			instance = new SYSDK();
		
		return instance;		 
	}
	
    /**
     * Builds a full-screen dialog from the style and layout resources looked up by name. A worker
     * thread then waits 2500 ms and posts message 0 to mHandler to close it. GameActivity must
     * already be set, because the dialog is built on it.
     */
    private void splash( Activity context)
    {
    int style =  context.getResources().getIdentifier("wan51_u8_mydialog", "style", context.getPackageName());
   myDialog = new Dialog(GameActivity, style);
   View viewDialog = View.inflate(GameActivity,  context.getResources().getIdentifier("wan51_yh_splash", "layout", context.getPackageName()), null);
   setParams(viewDialog);
   myDialog.show();
   new Thread(new Runnable() {
    @Override
    public void run() {
     // Here we are sending a message to our handler
     // when the task is completed
     try {
	Thread.sleep(2500);
	mHandler.sendEmptyMessage(0);
     } catch (InterruptedException e) {
	e.printStackTrace();
     }
    }
   }).start();
    }
    
    /**
     * The no-argument Handler binds to the looper of the thread that creates the SYSDK instance,
     * so dismiss runs there and not on the sleeping worker thread.
     */
    private Handler mHandler = new Handler() {
     
     @Override
     public void handleMessage(Message msg) {
	 myDialog.dismiss();
     }
    };
    
    private void setParams(View viewdialog) {
	    // 获取当前Activity所在的窗体
	    Display display = GameActivity.getWindowManager().getDefaultDisplay();
	    // Dialog的宽、高和窗体一样
	    int width = display.getWidth();
	   int height = display.getHeight();
	    // 设置Dialog的大小，因为此处是自定义的布局文件，所以要重新设置大小。如果直接用myDialog.show(),则显示出来的是一个很小的区域。
	    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
	      width,
	      height
	    );
	    myDialog.setContentView(viewdialog, layoutParams);
	    
   }
	
	private void parseSDKParams(SDKParams params){
		appID = params.getString("AppID");
		if(appID != null) Log.e("shanyou", "shanyou appid = "+appID);
	}

	/**
	 * Order matters: GameActivity must be set before splash uses it, and the one-argument initSDK
	 * also reads GameActivity rather than its own argument.
	 */
	public void initSDK(Activity ctx, SDKParams params){
		GameActivity = ctx;
		splash(ctx);
		parseSDKParams(params);
		initSDK(ctx);
	}
	
	public void logout(){
		Log.d("U8SDK logout ", "logout");
	}
	
	/**
	 * Init is reported synchronously. The state goes to StateIniting, the listeners are
	 * registered, and then the state becomes StateInited and code 1 is sent, all before any login.
	 */
	public void initSDK(Activity ctx){
		state = SDKState.StateIniting;
		manager = VqsManager.getInstance();
		manager.init(GameActivity, new LoginListener() {
			
			@Override
			public void LoginSuccess(String result, String userID, String userName, 
					String logintime, final String sign) {
			    // A fresh logout listener is installed on each successful login. On logout the
			    // state falls back to StateInited, and U8SDK gets onLogout followed by code 8.
			    manager.setLogOutListener(new LogOutListener() {
					
					@Override
					public void LogOut(String message) {
						state = SDKState.StateInited;
						U8SDK.getInstance().onLogout();
						U8SDK.getInstance().onResult(8, "logout succss");
					}
				});
				state = SDKState.StateLogined;
				Log.e("mang huang","manghuang sy success");
				U8SDK.getInstance().onResult(4, "success");
				Log.d("shanyou login","result == "+result+"uid= = "+userID+"uname = ="+userName+"logintime = = "+logintime);
				U8SDK.getInstance().onLoginResult(encodeLoginResult(sign, userID, logintime,userName));
			}
			@Override
			public void LoginFailure(String message) {
				// Returning to StateInited keeps isLogined false so that login can be retried.
				// U8SDK gets code 5.
				state = SDKState.StateInited;
				Log.e("mang huang","manghuang sy  = "+message);
				U8SDK.getInstance().onResult(5, "fail");
			}
		}, new PayListener() {
			
			@Override
			public void PaySuccess(String result) {
				Log.e("abce","shanyou pay success");
				U8SDK.getInstance().onResult(10, "pay success");
			}
			
			@Override
			public void PayFailure(String errorID) {
				Log.e("shanyou pay ","shanyou fail = "+errorID);
				U8SDK.getInstance().onResult(11, "pay fail");
			}
			
			@Override
			public void PayCancel(String message) {
				// Cancel is not told apart from failure: both report code 11.
				U8SDK.getInstance().onResult(11, "pay fail");
			}
		});
		
		Log.d("qiji shanyou", "shanyou init ");
			// Only stop, resume, pause and destroy reach the manager; the other lifecycle events
			// do nothing.
			U8SDK.getInstance().setActivityCallback(new IActivityCallback() {
				@Override
				public void onStop() {
							manager.onStop();
						
				}
	
				@Override
				public void onStart() {
				}

				
	
				@Override
				public void onResume() {
						manager.onResume();
				}
	
				@Override
				public void onRestart() {
				}
	
				@Override
				public void onPause() {
							manager.onPause();
				}
	
				@Override
				public void onNewIntent(Intent newIntent) {
					
				}
	
				@Override
				public void onDestroy() {
						manager.onDestroy();
				}
	
				@Override
				public void onCreate() {

				}
	
				@Override
				public void onBackPressed() {
				}
	
				@Override
				public void onActivityResult(int requestCode, int resultCode,
						Intent data) {
					
				}

			
			});
			state = SDKState.StateInited;
			U8SDK.getInstance().onResult(1, "sy sdk init success");
		Log.d("qijijiuzhou shanyou ", "shanyou init success");
	}
	
	/**
	 * The extension joins login time and user name with an underscore, so "1234" and "player" give
	 * "1234_player". The appid sent comes from U8SDK, not from the appID field.
	 */
	private LoginResult encodeLoginResult(String sign, String uid, String loginTime, String uname) {
		String spid = "shanyou";
		 String sdkVersion = "2.0";
		 String appid = U8SDK.getInstance().getAppID();
		 Log.d("sy appid", "sy appid = "+appID);

		return new LoginResult(sign, spid, uid, appid, sdkVersion, loginTime+"_"+uname);
		
	}
	
	/**
	 * Needs initSDK to have set manager. With no network it reports code 0 and leaves the state
	 * unchanged.
	 */
	public void login(Activity ctx){
		Log.d("PPSSDKPlatfrom login", "ppsLogin begin===========================================");
		if(!SDKTools.isNetworkAvailable(ctx)){
			Log.e("manghuang ", "manghuang no net!!!");
			U8SDK.getInstance().onResult(0, "The network now is unavailable");
			return;
		}else{
			Log.e("manghuang ", "manghuang  net!!!");
			state = SDKState.StateLogin;
			manager.login();
		}
	}


	/**
	 * 角色提交数据，尽量在实际数据发生时再提交，避免多次提交
	 */
	@SuppressLint("SimpleDateFormat")
	public void submitExtendData(UserExtraData extraData){
		
		// 未提供服务器ID时默认为1
		if(extraData.getServerID() == 0){
			extraData.setServerID(1);
		}
		
		if(extraData.getDataType() == UserExtraData.TYPE_CREATE_ROLE || extraData.getDataType() == UserExtraData.TYPE_ENTER_GAME){
		}else if(extraData.getDataType() == UserExtraData.TYPE_LEVEL_UP){
		}
	}

	
	/**
	 * 支付接口，注意金额单位是元，根据sdk要求，这里需要转换成分
	 */
	public void pay(Activity ctx, PayParams data){
		
		if(!SDKTools.isNetworkAvailable(ctx)){
			U8SDK.getInstance().onResult(0, "The network now is unavailable");
			return;
		}else{
		Log.e("shany pay", "shanyou pay = "+data.getPrice()+data.getProductName()+"      orderid == " +data.getOrderID()+"    orderkey == "+ data.getOrderKey()+"  product  ID ==" +data.getProductId() );
		// Multiplying by 100 gives fen, e.g. a price of 6 becomes 600. The order ID is sent as
		// the order number.
		manager.Pay(data.getPrice()*100+"",
				data.getProductName(),
				data.getOrderID(),
			appID);//参数（金额，产品名称，订单号，appid）
		}
	}
	
	public void sdkExit(Activity ctx){
		// showExit becomes true only once the user confirms, so later calls show no dialog.
		// Cancelling leaves it false.
		if(!showExit){  
			AlertDialog.Builder bd = new AlertDialog.Builder(GameActivity);  
			bd.setTitle("提示");  
			bd.setMessage("确定退出游戏");   
			bd.setCancelable(false);  
			bd.setPositiveButton("确定", new DialogInterface.OnClickListener() {  
				@Override  
				public void onClick(DialogInterface dialog, int which) {  
					showExit = true;  
					GameActivity.finish(); 
				}  
			});  
			bd.setNegativeButton("取消", null);
			bd.show();
		}
			
    }
	
	/**
	 * StateLogin and StateLogined also count as initialized, because they follow StateInited in
	 * the enum.
	 */
	public boolean isInited(){
		return state.ordinal() >= SDKState.StateInited.ordinal();
	}
	
	/**
	 * True only for StateLogined; while a login is in progress (StateLogin) it is still false.
	 */
	public boolean isLogined(){
		return state.ordinal() >= SDKState.StateLogined.ordinal();
	}

}
