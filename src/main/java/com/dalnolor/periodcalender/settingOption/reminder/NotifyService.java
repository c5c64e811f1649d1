/*
 * Turns a fired reminder alarm into a notification. onReceive loads all four saved reminder
 * messages with their defaults and picks one by the alarm's int extra. It then posts that message
 * with a tap action that opens Main_screen. On Android 8.0 and later it first registers a
 * low-importance channel with sound and vibration off.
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
import android.support.v4.app.NotificationCompat;

import com.dalnolor.periodcalender.Main_screen;
import com.dalnolor.periodcalender.R;
import com.dalnolor.periodcalender.settingOption.Reminder;
import com.dalnolor.periodcalender.utils.Utils;

/**
 * Receives reminder alarms and posts one notification whose text depends on the alarm's
 * INTENT_NOTIFY extra, or on Reminder.textclick when the alarm has none. It uses notification ID 0
 * and channel "1000".
 */
public class NotifyService extends BroadcastReceiver {
    /**
     * Extra key written by the alarm tasks and read by onReceive; both sides must use this same
     * constant.
     */
    public static final String INTENT_NOTIFY = "com.blundell.tut.service.INTENT_NOTIFY";
    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder mBuilder;
    public static final String NOTIFICATION_CHANNEL_ID = "1000";

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent notificationIntent = new Intent(context, Main_screen.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 here, 1 in AlarmReceiver and 2 in Pregnancy_AlarmReceiver keep the three
        // tap actions from overwriting one another.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Each message falls back to its default when the user hasn't saved one; these defaults
        // equal the texts Reminder_Set prefills.
        String periodmessage= Utils.getPref(context,Utils.periodmessage,"Your period is expected to start in 2 days.");
        String fertilitymessage= Utils.getPref(context,Utils.fertilitymessage,"Your fertility days start in 2 days.");
        String ovulationmessage= Utils.getPref(context,Utils.ovulationmessage,"Your ovulation day start in 2 days.");
        String pillmessage= Utils.getPref(context,Utils.pillmessage,"Please take your Birth control Pill.");

        mBuilder = new NotificationCompat.Builder(context);
        mBuilder.setSmallIcon(R.drawable.logo);
        // Auto-cancel is on, so tapping the notification also removes it.
        mBuilder.setContentTitle("Period Tracker-Period Calculator")
                .setAutoCancel(true)
                .setSound(notification)
                .setContentIntent(contentIntent);

        // The alarm names the reminder it was set for, so the text doesn't follow a later
        // selection. 1 is period, 2 fertility, 3 ovulation and 4 pill; any other value shows the
        // period message.
        int textclick = intent.getIntExtra(INTENT_NOTIFY, Reminder.textclick);
        if (textclick==1){
            mBuilder.setContentText(periodmessage);
        }else if (textclick==2){
            mBuilder.setContentText(fertilitymessage);
        }else if (textclick==3){
            mBuilder.setContentText(ovulationmessage);
        }
        else if (textclick==4){
            mBuilder.setContentText(pillmessage);
        }else {
            mBuilder.setContentText(periodmessage);
        }

            mNotificationManager = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                @SuppressLint("WrongConstant") NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_LOW);
                mChannel.enableLights(true);
                mChannel.setLightColor(Color.RED);
                // On Android 8.0 and later the channel decides sound and vibration, so with its
                // sound null and vibration off the builder's sound isn't played there; below 8.0
                // the builder's sound still plays.
                mChannel.enableVibration(false);
                 mChannel.setSound(null,null);
                mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
                // Re-creating an existing channel leaves its importance and sound as first
                // registered, so changes to the values above don't reach devices that already have
                // it.
                mNotificationManager.createNotificationChannel(mChannel);
            }

            // With this fixed ID, a newer reminder of any kind replaces one that is still showing.
            mNotificationManager.notify(0, mBuilder.build());


    }
}
