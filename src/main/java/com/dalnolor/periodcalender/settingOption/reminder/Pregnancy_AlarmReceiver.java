/*
 * Shows a fixed notification asking the user to disable pregnancy mode when its broadcast arrives.
 * The notification opens Main_screen on tap and stays in place after the tap. On Android 8.0 and
 * later it is posted through a high-importance channel with lights and vibration. It uses ID 2, so
 * a repeat broadcast replaces the notification rather than adding another.
 */
package com.dalnolor.periodcalender.settingOption.reminder;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;

import com.dalnolor.periodcalender.Main_screen;
import com.dalnolor.periodcalender.R;

public class Pregnancy_AlarmReceiver extends BroadcastReceiver {
    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder mBuilder;
    public static final String NOTIFICATION_CHANNEL_ID = "100";

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent notificationIntent = new Intent(context, Main_screen.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 2 keeps this tap action separate from those with codes 0 and 1 in
        // NotifyService and AlarmReceiver.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 2, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        mBuilder = new NotificationCompat.Builder(context);
        mBuilder.setSmallIcon(R.drawable.logo);
        mBuilder.setContentTitle("Period Tracker-Period Calculator")
                .setContentText("please disable Pregnancy mode.")
                .setAutoCancel(false)
                .setSound(notification)
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                .setContentIntent(contentIntent);
        mNotificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            @SuppressLint("WrongConstant") NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            // The first value is the wait before vibrating in milliseconds; after it the values
            // alternate between on and off durations.
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            mNotificationManager.createNotificationChannel(mChannel);
        }

        // ID 2 differs from the 0 and 1 the other receivers use, so this notification can be shown
        // alongside theirs.
        mNotificationManager.notify(2, mBuilder.build());
    }
}
