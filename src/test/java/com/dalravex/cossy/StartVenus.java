/*
 * Runs the start path, prints every captured log line, and asserts nothing, so it passes unless a
 * step throws.
 */
package com.dalravex.cossy;

import com.dalravex.cossy.thirdplatform.ThirdFunctions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The README's start: Android starts Venus, then the Lua scripts' first call, the login. */
@RunWith(RobolectricTestRunner.class)
public class StartVenus {

	@Test
	public void start() {
		Started.venus();
		ThirdFunctions.showLogin();
		Started.idle();
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			System.out.println(item.tag + ": " + item.msg);
		}
	}
}
