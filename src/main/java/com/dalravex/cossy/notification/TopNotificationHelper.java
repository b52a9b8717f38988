/*
 * Schedules a notification by packing its fields into a JSON string for
 * Cocos2dxAlarmManager.alarmNotify, using the Venus stored by init.
 */
package com.dalravex.cossy.notification;

import com.dalravex.cossy.Venus;

import org.json.JSONException;
import org.json.JSONObject;

public class TopNotificationHelper 
{
	public static Venus context;
	public static void init(Venus parent)
	{
		context = parent;
	}
	
	public static void addNotification(String title, int hour, int minute)
	{
		JSONObject js = new JSONObject();
		
		try {
			js.put("ticker", title);
			js.put("title", "cosplay");
			js.put("text", title);

			int interval = 1;
			if( interval <= 0)
			{
				js.put("tag", "once");
			}
			else {
				js.put("intervalAtMillis", interval);
			}

			js.put("triggerOffsetH", hour);
			js.put("triggerOffsetM", minute);
			// The hour doubles as the notification id, so entries for the same hour share an id.
			js.put("id", hour);
			js.put("packageName", "com.dalravex.cossy.Venus");
			
			Cocos2dxAlarmManager.alarmNotify(context, js.toString());
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
