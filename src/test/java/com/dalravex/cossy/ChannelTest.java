package com.dalravex.cossy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;

import com.dalravex.cossy.thirdplatform.ThirdFunctions;
import com.dalravex.cossy.thirdplatform.WanSDKListener;
import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPApiStandIn;
import com.flamingo.sdk.access.GPPayResult;
import com.u8.sdk.SYSDK;
import com.u8.sdk.U8SDK;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {

	/**
	 * Exact toast text that both offline tests compare with.
	 */
	private static final String OFFLINE = "网络连接失败,请检查您的网络连接...";

	/** The JSON of each Lua login callback so far. */
	private static List<JSONObject> loginCallbacks() throws Exception {
		List<JSONObject> callbacks = new ArrayList<JSONObject>();
		for (String message : Started.logs("Cocos2dxLuaJavaBridge")) {
			// Only messages with this prefix count, and the rest of such a message must be JSON or
			// the JSONObject constructor throws.
			String prefix = "cosbt51wanLoginStrCallBack ";
			if (message.startsWith(prefix)) {
				callbacks.add(new JSONObject(message.substring(prefix.length())));
			}
		}
		return callbacks;
	}

	private static void networkDown(Venus venus) {
		// Makes getActiveNetworkInfo return null, the no-network state.
		shadowOf((ConnectivityManager) venus.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	@Test
	public void loginCallsLua() throws Exception {
		Started.venus();
		ThirdFunctions.showLogin();
		Started.idle();
		JSONObject login = loginCallbacks().get(0);
		String uid = login.getString("uid");
		assertFalse(uid.isEmpty());
		assertEquals("shanyou", login.getString("sp_id"));
		assertFalse(login.getString("token").isEmpty());
		assertEquals("1", login.getString("platform_id"));
		assertTrue(login.getString("expand").matches("\\d+_guest" + uid));
		assertTrue(SYSDK.getInstance().isLogined());
	}

	@Test
	public void offlineLoginToastsAndDoesNotLogIn() throws Exception {
		networkDown(Started.venus());
		ThirdFunctions.showLogin();
		Started.idle();
		assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
		assertTrue(loginCallbacks().isEmpty());
		assertFalse(SYSDK.getInstance().isLogined());
	}

	@Test
	public void changeOfAccountLogsInAgain() throws Exception {
		Started.venus();
		ThirdFunctions.showLogin();
		Started.idle();
		ThirdFunctions.changeAccountSDK();
		Started.idle();
		List<JSONObject> logins = loginCallbacks();
		assertEquals(2, logins.size());
		assertEquals(logins.get(0).getString("uid"), logins.get(1).getString("uid"));
		assertNotEquals(logins.get(0).getString("token"), logins.get(1).getString("token"));
	}

	@Test
	public void payReachesTheChannelInYuanAndReportsItsAnswer() {
		Started.venus();
		ThirdFunctions.exchangeGoods(6, "60 gems", "p60", "tom", "u1", "1", "bill-1");
		Started.idle();
		assertEquals("buy 60 gems 6.0 yuan, serial bill-1", Started.logs("GPApi").get(0));
		assertTrue(Started.logs("U8SDK").contains("onResult 11 pay fail"));

		GPApiStandIn.setNextPayResult(GPPayResult.SUCCESS);
		ThirdFunctions.exchangeGoods(6, "60 gems", "p60", "tom", "u1", "1", "bill-2");
		Started.idle();
		assertTrue(Started.logs("U8SDK").contains("onResult 10 pay success"));
	}

	@Test
	public void offlinePayToastsAndOrdersNothing() {
		networkDown(Started.venus());
		ThirdFunctions.exchangeGoods(6, "60 gems", "p60", "tom", "u1", "1", "bill-3");
		Started.idle();
		assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
		// An empty GPApi log means buy was never reached.
		assertTrue(Started.logs("GPApi").isEmpty());
	}

	@Test
	public void channelLogoutReachesTheListener() {
		final int[] logouts = {0};
		Venus venus = Started.venus();
		// restartGame ends the process, so this listener stops at onLogout.
		U8SDK.getInstance().setSDKListener(new WanSDKListener(venus) {
			@Override
			public void onLogout() {
				logouts[0]++;
			}
		});
		ThirdFunctions.showLogin();
		Started.idle();
		((GPApiStandIn) GPApiFactory.getGPApi()).logoutInChannelScreen();
		assertEquals(1, logouts[0]);
		assertFalse(SYSDK.getInstance().isLogined());
		assertTrue(SYSDK.getInstance().isInited());
	}

	@Test
	public void splashShowsThenGoes() throws Exception {
		// Lets the dismissals of earlier starts' splashes come first.
		Thread.sleep(2600);
		Started.idle();
		Started.venus();
		// The newest dialog right after the start is taken to be the splash.
		Dialog splash = ShadowDialog.getLatestDialog();
		assertTrue(splash.isShowing());
		// The second wait outlasts the splash, and idle then runs its dismissal.
		Thread.sleep(2600);
		Started.idle();
		assertFalse(splash.isShowing());
	}
}
