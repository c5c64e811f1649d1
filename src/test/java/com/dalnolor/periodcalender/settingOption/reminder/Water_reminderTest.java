/*
 * Robolectric test of the water reminder. The switch in Reminder opens Water_reminder, a 3-hour
 * interval is saved, and the repeating AlarmReceiver alarm, request code 5, is checked and fired.
 * Reminder is then rebuilt from the Intent that Water_reminder started, and its switch states are
 * read. Turning water off must clear both the preference and the alarm.
 */
package com.dalnolor.periodcalender.settingOption.reminder;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.widget.RadioGroup;

import com.dalnolor.periodcalender.R;
import com.dalnolor.periodcalender.settingOption.Reminder;
import com.dalnolor.periodcalender.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J19: the water reminder, and turning a reminder off.
 */
@RunWith(RobolectricTestRunner.class)
public class Water_reminderTest {

    @Test
    public void j19_intervalSavedSchedulesAlarmReceiver_pillKeepsItsState_offCancels() {
        Context c = Reminder_SetTest.setupNextPeriodInTwoDays();
        Reminder r = Robolectric.buildActivity(Reminder.class).setup().get();
        r.findViewById(R.id.drink_water_switch).performClick();
        Intent next = shadowOf(r).getNextStartedActivity();
        assertEquals(Water_reminder.class.getName(), next.getComponent().getClassName());

        Water_reminder w = Robolectric.buildActivity(Water_reminder.class, next).setup().get();
        RadioGroup interval = w.findViewById(R.id.water_interval);
        interval.getChildAt(2).performClick(); // every 3 hours
        w.findViewById(R.id.save).performClick();

        // Request code 5 identifies the water alarm.
        ShadowAlarmManager.ScheduledAlarm alarm = Reminder_SetTest.alarm(c, AlarmReceiver.class, 5);
        assertEquals(3 * AlarmManager.INTERVAL_HOUR, alarm.getIntervalMs());
        // The first trigger is one interval from now, with a minute's tolerance for the time the
        // test takes to run.
        assertEquals(System.currentTimeMillis() + 3 * AlarmManager.INTERVAL_HOUR, alarm.getTriggerAtMs(), 60000);
        // Its notification is posted under id 1.
        assertEquals("Have you drink water?", Reminder_SetTest.fire(c, alarm, 1));

        // back in Reminder: water on, pill still off; water off cancels its alarm
        next = shadowOf(w).getNextStartedActivity();
        r = Robolectric.buildActivity(Reminder.class, next).setup().get();
        SwitchCompat water = r.findViewById(R.id.drink_water_switch);
        assertTrue(water.isChecked());
        assertFalse(((SwitchCompat) r.findViewById(R.id.pill_switch)).isChecked());
        water.performClick();
        // With a default of true, only a stored false passes.
        assertFalse(Utils.getPref(c, Utils.waterreminder, true));
        // No alarm is left for this receiver and code, so it was cancelled.
        assertNull(Reminder_SetTest.find(c, AlarmReceiver.class, 5));
    }
}
