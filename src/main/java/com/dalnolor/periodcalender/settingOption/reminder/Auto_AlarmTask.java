/*
 * Schedules and cancels a one-shot reminder alarm that sends a broadcast to NotifyService with
 * INTENT_NOTIFY 1, the period text. It uses request code 0, so it can coexist with AlarmTask's
 * alarm, which carries the same extra under request code 1.
 */
package com.dalnolor.periodcalender.settingOption.reminder;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

public class Auto_AlarmTask  implements Runnable{
    /**
     * Static and reassigned by every constructor, so all instances share the AlarmManager fetched
     * last.
     */
    public static AlarmManager am;
    private final Context context;
    private final Calendar date;
    public Auto_AlarmTask(Context context, Calendar date) {
        this.context = context;
        am = (AlarmManager)this.context.getSystemService(Context.ALARM_SERVICE);
        this.date = date;
    }

    @Override public void run() {
        Intent my_intent = new Intent(context, NotifyService.class);
        my_intent.putExtra(NotifyService.INTENT_NOTIFY, 1);
        PendingIntent pending_intent = PendingIntent.getBroadcast( context, 0, my_intent, 0);
        System.out.println("Create");
        am.set(AlarmManager.RTC, date.getTimeInMillis(), pending_intent);
    }

    /**
     * Cancels by building an equal PendingIntent with the same target class and request code 0.
     * Extras take no part in PendingIntent matching, so the different extra value still matches
     * the alarm set in run.
     */
    public void stop() {
        Intent my_intent = new Intent(context, NotifyService.class);
        my_intent.putExtra(NotifyService.INTENT_NOTIFY, true);
        PendingIntent pending_intent = PendingIntent.getBroadcast( context, 0, my_intent, 0);
        System.out.println("delete");
        am.cancel(pending_intent);

    }
}
