/*
 * Robolectric test that opens Main_screen twice with pregnancy mode on and today fixed as day 280
 * of the span, changing only the stored total. A total of 281 days sets no Pregnancy_AlarmReceiver
 * alarm. A total of 280 sets one for 10:05 today, and its notification, id 2, carries the disable
 * text.
 */
package com.dalnolor.periodcalender.settingOption.reminder;

import android.content.Context;

import com.dalnolor.periodcalender.Main_screen;
import com.dalnolor.periodcalender.TestSupport;
import com.dalnolor.periodcalender.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * J15's alarm: the Days tab sets it on the last day of the pregnancy span.
 */
@RunWith(RobolectricTestRunner.class)
public class Pregnancy_AlarmReceiverTest {

    @Test
    public void j15_lastDayOfTheSpanSetsTheAlarm_anEarlierDayDoesNot() {
        // today is day 280 of the span
        Calendar start = Calendar.getInstance();
        // Going back 279 days makes the start day day 1 and today day 280.
        start.add(Calendar.DATE, -279);
        Context c = TestSupport.setupDone(start.get(Calendar.YEAR), start.get(Calendar.MONTH) + 1, start.get(Calendar.DAY_OF_MONTH), 28, 5);
        Utils.setPref(c, Utils.Is_pregnancy, true);
        // One more than today's day number, so today is not the span's last day.
        Utils.setPref(c, Utils.Is_pregnancy_total_days, 281);
        Robolectric.buildActivity(Main_screen.class).setup();
        assertNull(Reminder_SetTest.find(c, Pregnancy_AlarmReceiver.class, 0));

        // Now equal to today's day number, so today is the last day.
        Utils.setPref(c, Utils.Is_pregnancy_total_days, 280);
        Robolectric.buildActivity(Main_screen.class).setup();
        ShadowAlarmManager.ScheduledAlarm alarm = Reminder_SetTest.alarm(c, Pregnancy_AlarmReceiver.class, 0);
        assertEquals(Reminder_SetTest.at(0, 10, 5), Reminder_SetTest.time(alarm.getTriggerAtMs()));
        assertEquals("please disable Pregnancy mode.", Reminder_SetTest.fire(c, alarm, 2));
    }
}
