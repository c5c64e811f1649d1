/*
 * Posts the water reminder notification when its broadcast arrives. onReceive reads the saved
 * water message and builds a notification that opens Main_screen when tapped. On Android 8.0 and
 * later it first registers a high-importance channel with lights and vibration. It then shows the
 * notification under ID 1, so a new one replaces any that is still showing.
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
import com.dalnolor.periodcalender.utils.Utils;

public class AlarmReceiver extends BroadcastReceiver {
    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder mBuilder;
    /**
     * Channel ID, used only on Android 8.0 and later; it differs from the IDs in NotifyService and
     * Pregnancy_AlarmReceiver, so each channel keeps its own settings.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "10001";

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent notificationIntent = new Intent(context, Main_screen.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 1 keeps this tap action apart from those NotifyService and
        // Pregnancy_AlarmReceiver build for the same Main_screen intent with codes 0 and 2.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 1, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Falls back to the built-in question when no water message has been saved.
        String watermessage = Utils.getPref(context, Utils.watermessage, "Have you drink water?");

        mBuilder = new NotificationCompat.Builder(context);
       mBuilder.setSmallIcon(R.drawable.logo);
        // Auto-cancel is off, so tapping opens the app but leaves the notification in the shade.
        mBuilder.setContentTitle("Period Tracker-Period Calculator")
                .setContentText(watermessage)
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
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            // Creating a channel that already exists doesn't change its importance, lights or
            // vibration, so these values take effect only the first time.
            mNotificationManager.createNotificationChannel(mChannel);
        }

        mNotificationManager.notify(1, mBuilder.build());
    }
}
