/*
 * Robolectric tests for the reminders. Each switch in Reminder starts Reminder_Set, where a time
 * is picked in the HourMinutePicker dialog and a message typed, and Save schedules an alarm. The
 * static helpers find a scheduled alarm in the shadow AlarmManager by its receiver class and
 * request code, fire it and read the posted notification's text. They also format times to whole
 * seconds so trigger times compare as strings; Pregnancy_AlarmReceiverTest and Water_reminderTest
 * reuse them. Static fields such as Reminder.click and Reminder.textclick are set directly where a
 * test skips the screens.
 */
package com.dalnolor.periodcalender.settingOption.reminder;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalnolor.periodcalender.Main_screen;
import com.dalnolor.periodcalender.R;
import com.dalnolor.periodcalender.TestSupport;
import com.dalnolor.periodcalender.settingOption.Reminder;
import com.dalnolor.periodcalender.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * J18: a reminder set in Reminder_Set (time from the HourMinutePicker dialog, message, Save).
 */
@RunWith(RobolectricTestRunner.class)
public class Reminder_SetTest {

    @Test
    public void j18_timeAndMessageSavedScheduleTheAlarm_itsNotificationCarriesTheMessage() {
        Context c = setupNextPeriodInTwoDays();
        Reminder r = Robolectric.buildActivity(Reminder.class).setup().get();
        r.findViewById(R.id.period_switch).performClick(); // on after setup (auto reminder): off
        Reminder_Set s = open(r, R.id.period_switch);
        // With the period two days off, Reminder_Set's message starts out with this default text.
        assertEquals("Your period is expected to start in 2 days.", text(s, R.id.message));

        pickTime(s, 7, 30);
        // The time is shown as the hour, a spaced colon, then the minute.
        assertEquals("7 : 30", text(s, R.id.notification_time));
        ((EditText) s.findViewById(R.id.message)).setText("Period in two days");
        s.findViewById(R.id.save).performClick();

        // two days before the next period (today + 2) at the picked time
        ShadowAlarmManager.ScheduledAlarm alarm = alarm(c, NotifyService.class, 0);
        assertEquals(at(0, 7, 30), time(alarm.getTriggerAtMs()));
        // A wake-up alarm with no repeat interval, so it fires once.
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(0, alarm.getIntervalMs());
        // Saving goes back to Reminder.
        assertEquals(Reminder.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());

        // The period reminder posts under notification id 0 and carries the typed text, not the
        // default.
        assertEquals("Period in two days", fire(c, alarm, 0));
    }

    @Test
    public void eachReminderKeepsItsOwnMessage_pillRepeatsDailyToItsReceiver() {
        Context c = setupNextPeriodInTwoDays();
        Reminder r = Robolectric.buildActivity(Reminder.class).setup().get();
        set(r, R.id.pill_switch, 21, 15, "Take the pill");
        set(r, R.id.fertility_switch, 8, 0, "Fertile days soon");
        set(r, R.id.ovulation_switch, 9, 45, "Ovulation soon");

        // daily, first tomorrow at the picked time
        ShadowAlarmManager.ScheduledAlarm pill = alarm(c, pill_AlarmReceiver.class, 4);
        // The pill alarm, request code 4, repeats every day and posts under notification id 3.
        assertEquals(AlarmManager.INTERVAL_DAY, pill.getIntervalMs());
        // at(1, ...) is tomorrow at 21:15.
        assertEquals(at(1, 21, 15), time(pill.getTriggerAtMs()));
        assertEquals("Take the pill", fire(c, pill, 3));

        // The fertility and ovulation alarms, request codes 1 and 2, both post under id 0, so each
        // fire is read right after it.
        assertEquals("Ovulation soon", fire(c, alarm(c, NotifyService.class, 2), 0));
        // the fertility alarm keeps its own text although ovulation was set last
        assertEquals("Fertile days soon", fire(c, alarm(c, NotifyService.class, 1), 0));
    }

    @Test
    public void fertilityReminderOnAMonthsLastDayStaysThere() {
        // Needs no setup or Main_screen. The cycle start is written straight into the preference,
        // and the static hour and minute are set directly.
        Context c = RuntimeEnvironment.getApplication();
        Utils.setPref(c, Utils.period_cycle_new_date, "2024-03-24");
        Reminder.click = 1;
        Reminder_Set.fertility_reminder_hour = 8;
        Reminder_Set.fertility_reminder_min = 0;
        // 24 March plus 7 days is 31 March, so a date that ran into April or slipped back in March
        // would fail.
        Utils.fertilityreminder(c);
        // start + (28 - 14) - 7 days
        assertEquals("2024-03-31 08:00:00", time(alarm(c, NotifyService.class, 1).getTriggerAtMs()));
    }

    @Test
    public void savedWithTheTimeLeftAsShown_theShownTimeIsStored() {
        Context c = setupNextPeriodInTwoDays();
        Reminder_Set s = open(Robolectric.buildActivity(Reminder.class).setup().get(), R.id.ovulation_switch);
        String shown = text(s, R.id.notification_time);
        // The time dialog is opened and confirmed with its wheels untouched.
        s.findViewById(R.id.time).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.save).performClick();
        assertEquals(shown, text(s, R.id.notification_time));
        s.findViewById(R.id.save).performClick();
        int minute = Utils.getPref(c, Utils.ovulation_reminder_min, -1);
        // Rebuilds the shown form from the stored values, padding only the minute: hour 9 and
        // minute 5 give "9 : 05".
        assertEquals(shown, Utils.getPref(c, Utils.ovulation_reminder_hour, -1) + (minute > 9 ? " : " : " : 0") + minute);
    }

    @Test
    public void eachAlarmTaskReachesNotifyServiceWithItsOwnText() {
        Context c = RuntimeEnvironment.getApplication();
        Calendar now = Calendar.getInstance();
        // The tasks are run directly with the current time, without going through Reminder_Set.
        new AlarmTask(c, now).run();
        new Auto_AlarmTask(c, now).run();
        new Fertility_AlarmTask(c, now).run();
        new Ovulation_AlarmTask(c, now).run();
        Reminder.textclick = 4; // the pill reminder was set last
        // each text differs from the one before, as the notifications share one id
        assertEquals("Your period is expected to start in 2 days.", fire(c, alarm(c, NotifyService.class, 0), 0));
        assertEquals("Your fertility days start in 2 days.", fire(c, alarm(c, NotifyService.class, 3), 0));
        assertEquals("Your period is expected to start in 2 days.", fire(c, alarm(c, NotifyService.class, 1), 0));
        assertEquals("Your ovulation day start in 2 days.", fire(c, alarm(c, NotifyService.class, 2), 0));
    }

    /** Setup (J4) with the cycle started 26 days ago, then the Days tab as the app opens it. */
    public static Context setupNextPeriodInTwoDays() {
        Calendar start = Calendar.getInstance();
        // 26 days into a 28-day cycle puts the next period two days from today, the figure in the
        // default message.
        start.add(Calendar.DATE, -26);
        Context c = TestSupport.setupDone(start.get(Calendar.YEAR), start.get(Calendar.MONTH) + 1, start.get(Calendar.DAY_OF_MONTH), 28, 5);
        // Opened once, as the app would, before any Reminder screen is built.
        Robolectric.buildActivity(Main_screen.class).setup();
        return c;
    }

    /** Turns a Reminder switch on and opens the Reminder_Set it starts. */
    private static Reminder_Set open(Reminder r, int switchId) {
        r.findViewById(switchId).performClick();
        // Takes the Intent that Reminder started, so Reminder_Set is built with the extras the app
        // gives it.
        Intent next = shadowOf(r).getNextStartedActivity();
        assertEquals(Reminder_Set.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(Reminder_Set.class, next).setup().get();
    }

    private static void set(Reminder r, int switchId, int hour, int minute, String message) {
        Reminder_Set s = open(r, switchId);
        pickTime(s, hour, minute);
        ((EditText) s.findViewById(R.id.message)).setText(message);
        s.findViewById(R.id.save).performClick();
    }

    /** Opens the time dialog, types the hour and the minute into the wheels, then OK. */
    static void pickTime(Reminder_Set s, int hour, int minute) {
        s.findViewById(R.id.time).performClick();
        // Lets the click's queued work run so the dialog exists before it is fetched.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        HourMinutePicker picker = dialog.findViewById(R.id.hour_minute_picker);
        // Child 0 is taken as the hour wheel and child 1 as the minute wheel.
        type((ViewGroup) picker.getChildAt(0), hour);
        type((ViewGroup) picker.getChildAt(1), minute);
        dialog.findViewById(R.id.save).performClick();
    }

    /** The user taps a wheel's middle number, types a value and leaves the field. */
    private static void type(ViewGroup wheel, int value) {
        for (int i = 0; i < wheel.getChildCount(); i++) {
            if (wheel.getChildAt(i) instanceof EditText) {
                EditText input = (EditText) wheel.getChildAt(i);
                // Focus is taken before the text is set and dropped after it, as leaving the field
                // would.
                input.requestFocus();
                input.setText(String.valueOf(value));
                input.clearFocus();
            }
        }
    }

    /** The scheduled alarm that broadcasts to receiver with requestCode, or null. */
    static ShadowAlarmManager.ScheduledAlarm find(Context c, Class<?> receiver, int requestCode) {
        // Goes through every alarm the shadow AlarmManager holds and matches on the component of
        // the PendingIntent's saved intent and on its request code. The first match is returned.
        for (ShadowAlarmManager.ScheduledAlarm a : shadowOf(c.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            if (shadowOf(a.operation).getSavedIntent().getComponent().getClassName().equals(receiver.getName())
                    && shadowOf(a.operation).getRequestCode() == requestCode) {
                return a;
            }
        }
        return null;
    }

    static ShadowAlarmManager.ScheduledAlarm alarm(Context c, Class<?> receiver, int requestCode) {
        ShadowAlarmManager.ScheduledAlarm a = find(c, receiver, requestCode);
        // Fails with the receiver and code in the message instead of a later NullPointerException.
        assertNotNull("no alarm for " + receiver.getSimpleName() + " " + requestCode, a);
        return a;
    }

    /** Fires the alarm and returns the text of the notification it posts under the given id. */
    static String fire(Context c, ShadowAlarmManager.ScheduledAlarm alarm, int notificationId) {
        // Sends the alarm's PendingIntent. Idling the main looper lets the receiver or service
        // post its notification before it is read.
        shadowOf(c.getSystemService(AlarmManager.class)).fireAlarm(alarm);
        ShadowLooper.idleMainLooper();
        Notification n = shadowOf(c.getSystemService(NotificationManager.class)).getNotification(notificationId);
        // If nothing was posted under the id, n is null and this call throws, failing the test.
        return n.extras.getString(Notification.EXTRA_TEXT);
    }

    /** The day days from today at hour:minute:00. */
    static String at(int days, int hour, int minute) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, days);
        day.set(Calendar.HOUR_OF_DAY, hour);
        day.set(Calendar.MINUTE, minute);
        day.set(Calendar.SECOND, 0);
        // Milliseconds are left as they are; time() drops them, so only whole seconds are
        // compared.
        return time(day.getTimeInMillis());
    }

    static String time(long ms) {
        // Formats in the default zone, for example "2024-03-31 08:00:00", the form the trigger
        // assertions compare.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(ms);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
