/*
 * Checks the U8 side of ThirdFunctions: the init report after start, the exit prompt's two
 * buttons, and role data sent as create or enter by level. It also checks the user-center and
 * logout calls and lifecycle forwarding down to VqsManager. Results are read from U8SDK and
 * VqsManager log lines, dialogs and preferences.
 */
package com.dalravex.cossy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.dalravex.cossy.thirdplatform.ThirdFunctions;
import com.u8.sdk.SYSDK;
import com.u8.sdk.UserExtraData;
import com.u8.sdk.plugin.U8User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class U8Test {

	@Test
	public void startReportsInit() {
		Started.venus();
		// U8SDK.onResult logs every code and message under U8SDK before it tells the listener.
		assertTrue(Started.logs("U8SDK").contains("onResult 1 sy sdk init success"));
		assertTrue(SYSDK.getInstance().isInited());
		assertFalse(SYSDK.getInstance().isLogined());
	}

	@Test
	public void exitPromptCancelsOrFinishes() {
		Venus venus = Started.venus();
		ThirdFunctions.exitGame();
		Started.idle();
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定退出游戏", shadowOf(prompt).getMessage());
		prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Started.idle();
		// Cancel leaves the activity running, while the positive button below finishes it.
		assertFalse(venus.isFinishing());

		ThirdFunctions.quitGameSDK();
		Started.idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Started.idle();
		assertTrue(venus.isFinishing());
	}

	@Test
	public void roleDataCreatesThenEntersByTheKeptLevel() throws Exception {
		Venus venus = Started.venus();
		// submitExtendData is private, so the test reaches it by reflection; the int argument is
		// the level.
		Method submit = ThirdFunctions.class.getDeclaredMethod("submitExtendData",
				String.class, String.class, int.class, String.class, String.class);
		submit.setAccessible(true);

		// Level 1 leads to a create-role report.
		submit.invoke(null, "r7", "Tom", 1, "3", "S3");
		Started.idle();
		assertTrue(Started.logs("U8SDK").contains("submitExtraData type " + UserExtraData.TYPE_CREATE_ROLE));
		// Clearing the log keeps the first call's line from satisfying the second check.
		ShadowLog.clear();

		submit.invoke(null, "r7", "Tom", 5, "3", "S3");
		Started.idle();
		assertTrue(Started.logs("U8SDK").contains("submitExtraData type " + UserExtraData.TYPE_ENTER_GAME));
		// The level is kept in preferences named playerData plus the role id, here playerDatar7.
		assertEquals(5, venus.getSharedPreferences("playerDatar7", 0).getInt("level", -1));
	}

	@Test
	public void userCenterAndLogoutAreUnsupported() {
		Started.venus();
		assertFalse(ThirdFunctions.isSupportUserCenter());
		// isSupport is false for a name never registered and true for exit.
		assertFalse(U8User.getInstance().isSupport("never set"));
		assertTrue(U8User.getInstance().isSupport("exit"));
		ThirdFunctions.showUserCenter();
		ThirdFunctions.logout();
		Started.idle();
		assertTrue(Started.logs("U8SDK logout ").isEmpty());
	}

	@Test
	public void lifecycleReachesVqsManager() {
		ActivityController<Venus> controller = Robolectric.buildActivity(Venus.class).setup();
		// Clears what setup logged, so only the calls below are counted.
		ShadowLog.clear();
		controller.pause().resume().pause().stop().destroy();
		assertEquals(Arrays.asList("onPause", "onResume", "onPause", "onStop", "onDestroy"), Started.logs("VqsManager"));
	}
}
