/*
 * Wraps Robolectric. venus builds and fully sets up a new activity on each call, idle drains the
 * main looper's queue, and logs returns ShadowLog messages for one exact tag, in the order they
 * were logged.
 */
package com.dalravex.cossy;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** What the tests share: Venus started as Android starts it, the main looper, the log. */
public class Started {

	public static Venus venus() {
		return Robolectric.buildActivity(Venus.class).setup().get();
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}
}
