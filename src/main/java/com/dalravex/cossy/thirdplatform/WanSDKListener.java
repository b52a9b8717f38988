/*
 * Receives callbacks from the U8 SDK for one Venus activity and acts on three of them. A login
 * result is packed into a JSON string and passed to a Lua global function, result codes 0 and 2
 * show a toast and code 5 is logged, all on the main thread, and a logout restarts the game
 * through SDKFunctions. The constructor starts a background HandlerThread whose handler stores the
 * "result" string of each message it receives. The other callbacks have empty bodies.
 */
package com.dalravex.cossy.thirdplatform;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.u8.sdk.IU8SDKListener;
import com.u8.sdk.InitResult;
import com.u8.sdk.LoginResult;
import com.u8.sdk.PayResult;
import com.u8.sdk.U8SDK;
import com.dalravex.cossy.Venus;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class WanSDKListener implements IU8SDKListener {

    private Venus context;
    private String loginResultStr;

    private HandlerThread handlerThread = new HandlerThread("loginThread");
    private Handler wanloginHandler;

    public WanSDKListener(Venus activity) {
        this.context = activity;
        // The thread must be started before its looper is read, since HandlerThread.getLooper
        // returns null for a thread that is not alive.
        handlerThread.start();
        wanloginHandler = new Handler(handlerThread.getLooper()) {

            @Override
            public void handleMessage(Message msg) {
                // This runs on loginThread, so loginResultStr is written from that thread rather
                // than the main thread.
                loginResultStr = msg.getData().getString("result");
                Log.i("wanloginHandler", loginResultStr);
                U8SDK.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });

            }
        };

    }

    @Override
    public void onInitResult(InitResult result) {

    }

    private LoginResult loginData;

    @Override
    public void onLoginResult(LoginResult result) {
        Log.d("U8SDK", result.getChannel());

        // The keys sent to Lua are uid, sp_id, token, platform_id and expand.
        JSONObject response = new JSONObject();
        try {
            response.put("uid", result.getUid());
            response.put("sp_id", result.getUid());
            response.put("sp_id", result.getChannel());
            response.put("token", result.getSid());
            response.put("platform_id", result.getExpansion());
            response.put("expand", result.getExpand());
        } catch (JSONException e) {
            // On a JSONException the trace is printed and the partly filled object is still sent
            // to Lua below.
            e.printStackTrace();
        }
        // pass the login result to the Lua side
        Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("cosbt51wanLoginStrCallBack",  response.toString());
    }

    @Override
    public void onPayResult(PayResult result) {

    }

    @Override
    public void onAuthResult(boolean isLogined, int resultCode, String content, String reserve) {

    }

    @Override
    public void onResult(int code, String msg) {
        // The switch runs on the main thread, where the toasts are created. Codes other than 0, 2
        // and 5 do nothing.
        U8SDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                switch (code) {
                    case 0:
                        Toast.makeText(context, "网络连接失败,请检查您的网络连接...", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(context, "SDK初始化失败", Toast.LENGTH_SHORT).show();
                        break;
                    case 5:
                        Log.d("U8SDK", "SD登录失败");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onLogout() {
    	SDKFunctions.restartGame();
    }

    @Override
    public void onSwitchAccount(LoginResult result) {

    }

    @Override
    public void onSwitchAccount() {

    }
}
