package com.dalnolor.periodcalender.settingOption.reminder;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

/**
 * Schedules or cancels a one-shot alarm for the given date. The alarm is a broadcast to
 * NotifyService with request code 1, and its INTENT_NOTIFY extra asks for the period text.
 */
public class AlarmTask implements Runnable{
    public static AlarmManager am;
    private final Context context;
    private final Calendar date;

    public AlarmTask(Context context, Calendar date) {
        this.context = context;
        // am is static and shared by every instance. Each constructor reassigns it with the same
        // system service.
        am = (AlarmManager)this.context.getSystemService(Context.ALARM_SERVICE);
        this.date = date;
    }

    /**
     * RTC alarms don't wake the device. If it is asleep, delivery waits until it next wakes.
     */
    @Override public void run() {
        Intent my_intent = new Intent(context, NotifyService.class);
        my_intent.putExtra(NotifyService.INTENT_NOTIFY, 1);

        // Create a pending intent which will be triggered when the alarm is
        // due
        PendingIntent pending_intent = PendingIntent.getBroadcast( context, 1, my_intent, 0);
        // Set the alarm
        am.set(AlarmManager.RTC, date.getTimeInMillis(), pending_intent);
    }

    /**
     * Cancelling works only if the PendingIntent matches the one from run(): the same request code
     * and target component. Extras are not compared.
     */
    public void stop() {

        // Cancel the alarm with "PendingIntent.getBroadcast" and the matching
        // values to "set()" at start-up

        Intent my_intent = new Intent(context, NotifyService.class);
        my_intent.putExtra(NotifyService.INTENT_NOTIFY, true);
        // Create a pending intent which will be triggered when the alarm is
        // due, and when we cancel the alarm we pass in the same pending intent
        PendingIntent pending_intent = PendingIntent.getBroadcast( context, 1, my_intent, 0);

        // And finally cancel the alarm
        am.cancel(pending_intent);

    }
}
