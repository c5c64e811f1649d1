/*
 * Builds and posts the pill notification each time the alarm broadcast arrives. The text comes
 * from the pillmessage pref with a fixed default, and a tap opens Main_screen in a new task. On
 * Android O and later it first creates a high-importance channel and attaches it to the builder,
 * because notifications there are only shown on a channel.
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
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;

import com.dalnolor.periodcalender.Main_screen;
import com.dalnolor.periodcalender.R;
import com.dalnolor.periodcalender.utils.Utils;

/**
 * Shows the daily pill reminder when its alarm broadcast arrives (Utils.pillreminder, code 4). It
 * uses notification ID 3, channel "10002" and tap code 3, which differ from the other receivers.
 */
public class pill_AlarmReceiver extends BroadcastReceiver {
    public static final String NOTIFICATION_CHANNEL_ID = "10002";

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent notificationIntent = new Intent(context, Main_screen.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A fixed request code with FLAG_UPDATE_CURRENT keeps a single tap intent for this
        // receiver and updates its extras in place on each alarm.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 3, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The default text is used only while the pref is unset.
        String pillmessage = Utils.getPref(context, Utils.pillmessage, "Please take your Birth control Pill.");

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
        mBuilder.setSmallIcon(R.drawable.logo);
        mBuilder.setContentTitle("Period Tracker-Period Calculator")
                .setContentText(pillmessage)
                .setAutoCancel(true)
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                .setContentIntent(contentIntent);
        NotificationManager mNotificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            @SuppressLint("WrongConstant") NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            // Creating a channel whose ID already exists does not add a second one, so doing it on
            // every alarm is allowed.
            mNotificationManager.createNotificationChannel(mChannel);
        }

        // The fixed ID 3 replaces an earlier pill notification that is still shown instead of
        // adding another.
        mNotificationManager.notify(3, mBuilder.build());
    }
}
