/*
 * Builds and posts a system notification that opens the activity named by className when tapped.
 * The small icon is the drawable resource named "icon". If className cannot be loaded, nothing is
 * posted.
 */
package com.dalravex.cossy.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

public class Cocos2dxNotification {

	public static void doNotify(Context context, String className,
			String ticker, String title, String text, int id) {

		
		// getIdentifier returns 0 when the package has no drawable named "icon".
		int icon = context.getResources().getIdentifier("icon", "drawable", context.getPackageName());
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
		
		builder.setSmallIcon(icon);
		builder.setTicker(ticker);
		// 标题
		builder.setContentTitle(title);
		// 摘要
		builder.setContentText(text);

		// 自动消失
		builder.setAutoCancel(true);

		try {
			
			Log.v("MyService", className);
			Log.v("MyService", Class.forName(className).toString());
			
			Intent intent = new Intent(context, Class.forName(className));
			// CLEAR_TOP together with SINGLE_TOP brings an existing instance of the activity to
			// the top instead of starting another one.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			PendingIntent pendingIntent = PendingIntent.getActivity(context,
					0, intent, PendingIntent.FLAG_ONE_SHOT);
			builder.setContentIntent(pendingIntent);

			Notification notification = builder.build();
			notification.defaults = Notification.DEFAULT_VIBRATE;
			notification.defaults |= Notification.DEFAULT_SOUND;
			notification.defaults |= Notification.DEFAULT_LIGHTS;

			// Posting again with the same id replaces the earlier notification.
			notificationManager.notify(id, notification);// 执行消息
		} catch (ClassNotFoundException e) {
			// 找不到classname activity 则不显示消息
			e.printStackTrace();
		}

	}
}
