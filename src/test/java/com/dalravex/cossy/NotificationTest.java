/*
 * Checks the whole local-notification path. addNotification schedules a daily alarm at the next
 * 12:30. Firing it and idling shows a notification, and that notification's content intent targets
 * Venus.
 */
package com.dalravex.cossy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.dalravex.cossy.notification.TopNotificationHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

	@Test
	public void dailyAlarmShowsANotificationThatOpensVenus() {
		Venus venus = Started.venus();
		TopNotificationHelper.addNotification("体力已满", 12, 30);

		ShadowAlarmManager alarms = shadowOf((AlarmManager) venus.getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		Calendar trigger = Calendar.getInstance();
		trigger.setTimeInMillis(alarm.getTriggerAtMs());
		assertEquals(12, trigger.get(Calendar.HOUR_OF_DAY));
		assertEquals(30, trigger.get(Calendar.MINUTE));
		long ahead = alarm.getTriggerAtMs() - System.currentTimeMillis();
		// Cocos2dxAlarmManager moves a time already past to tomorrow, so the alarm falls within
		// one day. For example, a run at 13:00 puts it 23.5 hours ahead.
		assertTrue(ahead > 0 && ahead <= AlarmManager.INTERVAL_DAY);
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());

		alarms.fireAlarm(alarm);
		// The fired alarm is a broadcast; idle lets the receiver run and post the notification.
		Started.idle();
		Notification notification = shadowOf((NotificationManager) venus.getSystemService(Context.NOTIFICATION_SERVICE))
				.getAllNotifications().get(0);
		assertEquals("cosplay", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("体力已满", notification.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(Venus.class.getName(),
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
	}
}
