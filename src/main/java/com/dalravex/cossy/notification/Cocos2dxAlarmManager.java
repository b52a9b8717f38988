/*
 * Turns a JSON notification description into an AlarmManager alarm and, when that alarm fires,
 * turns it back into a shown notification. alarmNotify stores the whole JSON string in the
 * broadcast intent. onReceive therefore shares no state with the scheduling side: it parses the
 * string again and hands the fields to Cocos2dxNotification.doNotify.
 */
package com.dalravex.cossy.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Calendar;

/**
 * Schedules the local notifications that TopNotificationHelper describes in JSON, and, as the
 * receiver of their alarms, shows them.
 */
public class Cocos2dxAlarmManager extends BroadcastReceiver {

	private static final String EXTRA_NOTIFICATION = "notification";

	/**
	 * First at the next triggerOffsetH:triggerOffsetM, then every intervalAtMillis days, or once
	 * when the tag is "once". The id is the request code, so a later alarm with the same id
	 * replaces the earlier one.
	 */
	public static void alarmNotify(Context context, String json) throws JSONException {
		JSONObject js = new JSONObject(json);
		Intent intent = new Intent(context, Cocos2dxAlarmManager.class);
		intent.putExtra(EXTRA_NOTIFICATION, json);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, js.getInt("id"), intent,
				PendingIntent.FLAG_UPDATE_CURRENT);

		Calendar trigger = Calendar.getInstance();
		trigger.set(Calendar.HOUR_OF_DAY, js.getInt("triggerOffsetH"));
		trigger.set(Calendar.MINUTE, js.getInt("triggerOffsetM"));
		trigger.set(Calendar.SECOND, 0);
		trigger.set(Calendar.MILLISECOND, 0);
		// A time at or before now moves to tomorrow. For example, a call at 13:00 for 12:30 fires
		// tomorrow at 12:30, about 23.5 hours ahead.
		if (trigger.getTimeInMillis() <= System.currentTimeMillis()) {
			trigger.add(Calendar.DAY_OF_MONTH, 1);
		}

		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// optString gives an empty string for a missing tag, so only an explicit once makes a
		// single alarm.
		if ("once".equals(js.optString("tag"))) {
			alarmManager.set(AlarmManager.RTC_WAKEUP, trigger.getTimeInMillis(), pendingIntent);
		} else {
			// The interval is days times INTERVAL_DAY and is computed as a long: 1 gives
			// 86,400,000 ms, the daily interval that NotificationTest expects.
			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, trigger.getTimeInMillis(),
					js.getInt("intervalAtMillis") * AlarmManager.INTERVAL_DAY, pendingIntent);
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			JSONObject js = new JSONObject(intent.getStringExtra(EXTRA_NOTIFICATION));
			// A missing or mistyped key throws JSONException, which is only printed, and no
			// notification is shown.
			Cocos2dxNotification.doNotify(context, js.getString("packageName"), js.getString("ticker"),
					js.getString("title"), js.getString("text"), js.getInt("id"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
