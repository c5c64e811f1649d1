/*
 * Checks the reminders overview. After a setup whose next period is two days away, the period,
 * fertility and ovulation rows show dates as "dd-MM-yyyy" followed by 10:05, and the period switch
 * turns its reminder off or opens Reminder_Set. A second test expects the ovulation date to follow
 * a logged new-cycle start rather than the setup start.
 */
package com.dalnolor.periodcalender.settingOption;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import com.dalnolor.periodcalender.R;
import com.dalnolor.periodcalender.TestSupport;
import com.dalnolor.periodcalender.settingOption.reminder.Reminder_Set;
import com.dalnolor.periodcalender.settingOption.reminder.Reminder_SetTest;
import com.dalnolor.periodcalender.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J17: the reminders overview.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    @Test
    public void j17_showsTheNextDates_periodSwitchOnOpensReminderSet() {
        // cycle started 26 days ago: next period in 2 days, next ovulation in 16
        Context c = Reminder_SetTest.setupNextPeriodInTwoDays();
        Utils.setPref(c, Utils.fertilityreminder, true);
        Utils.setPref(c, Utils.ovulationreminder, true);
        Reminder r = Robolectric.buildActivity(Reminder.class).setup().get();

        // The period date is today while the period is due in 2 days, and the ovulation date is
        // day 14 while ovulation is in 16, two days before each event.
        assertEquals(day(0) + " 10:05", text(r, R.id.period_reminder_date));
        assertEquals(day(9) + " 10:05", text(r, R.id.fertility_reminder_date));
        assertEquals(day(14) + " 10:05", text(r, R.id.ovulation_reminder_date));

        // on after setup through the automatic reminder: off clears only that, on opens the setter
        SwitchCompat period = r.findViewById(R.id.period_switch);
        assertTrue(period.isChecked());
        period.performClick();
        // The default passed is true, so only an explicitly written false passes, and the date row
        // is then hidden.
        assertFalse(Utils.getPref(c, Utils.autoperiodreminder, true));
        assertEquals(View.GONE, r.findViewById(R.id.period_reminder_date).getVisibility());
        assertNull(shadowOf(r).getNextStartedActivity());
        period.performClick();
        // Turning the switch back on does not re-enable the flag directly; it starts the reminder
        // setter instead.
        assertEquals(Reminder_Set.class.getName(), shadowOf(r).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, Reminder.textclick);
    }

    @Test
    public void ovulationAfterALoggedNewCycleFollowsTheNewStart() {
        Calendar setup = Calendar.getInstance();
        setup.add(Calendar.DATE, -60);
        Context c = TestSupport.setupDone(setup.get(Calendar.YEAR), setup.get(Calendar.MONTH) + 1, setup.get(Calendar.DAY_OF_MONTH), 28, 5);
        // a new cycle logged 13 days ago: its ovulation is tomorrow, so the next is in 29 days
        Utils.setPref(c, Utils.Is_newcycleSet, true);
        // The date moves from 60 days ago to 13 days ago, stored with zero padding as
        // "yyyy-MM-dd".
        setup.add(Calendar.DATE, 60 - 13);
        Utils.setPref(c, Utils.newcycledate, new SimpleDateFormat("yyyy-MM-dd").format(setup.getTime()));
        Utils.setPref(c, Utils.ovulationreminder, true);
        Reminder r = Robolectric.buildActivity(Reminder.class).setup().get();
        // The next ovulation is 29 days away, and the shown date is two days before it, 29 − 2 =
        // 27, the same offset as above.
        assertEquals(day(27) + " 10:05", text(r, R.id.ovulation_reminder_date));
    }

    /**
     * Uses the same "dd-MM-yyyy" format the screen prints in front of the time.
     */
    private static String day(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, days);
        return new SimpleDateFormat("dd-MM-yyyy").format(day.getTime());
    }

    private static String text(Reminder r, int id) {
        return ((TextView) r.findViewById(id)).getText().toString();
    }
}
