/*
 * Robolectric tests for Pregnancy_mode: choosing a due date through a dialog, the range of dates
 * it accepts, the day count it stores, saving the baby count and week display, and deleting
 * pregnancy mode behind a confirmation. setUp puts the cycle start 20 days back in UTC, turns
 * pregnancy mode on and opens Main_screen once. The helpers then drive the date dialog and the
 * spinners the way a user would. Preferences are checked by value and, for the day count, by
 * whether the key exists at all.
 */
package com.dalnolor.periodcalender.settingOption.pregnancy;

import android.app.Dialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TextView;

import com.dalnolor.periodcalender.Main_screen;
import com.dalnolor.periodcalender.R;
import com.dalnolor.periodcalender.TestSupport;
import com.dalnolor.periodcalender.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Pregnancy_modeTest {

    /**
     * Kept so tearDown can put back the default zone that setUp and one test replace.
     */
    private TimeZone zone;
    /**
     * The cycle start date; every due date in these tests is counted from it in days.
     */
    private Calendar start;
    private Context c;

    @Before
    public void setUp() {
        // whole days between dates: no daylight-saving hour in between
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        start = Calendar.getInstance();
        start.add(Calendar.DATE, -20);
        c = TestSupport.setupDone(start.get(Calendar.YEAR), start.get(Calendar.MONTH) + 1, start.get(Calendar.DAY_OF_MONTH), 28, 5);
        Utils.setPref(c, Utils.Is_pregnancy, true);
        // a fresh process, reaching the screen from the Days tab
        Pregnancy_mode.current = 0;
        Robolectric.buildActivity(Main_screen.class).setup();
    }

    @After
    public void tearDown() {
        // Restores the JVM-wide default zone so later tests do not run in UTC or New York.
        TimeZone.setDefault(zone);
    }

    private Calendar dueDate(int daysAfterStart) {
        // Cloned so that adding days never moves start itself.
        Calendar due = (Calendar) start.clone();
        due.add(Calendar.DATE, daysAfterStart);
        return due;
    }

    private void pickDueDate(Pregnancy_mode a, int daysAfterStart) {
        a.findViewById(R.id.due_date).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Calendar due = dueDate(daysAfterStart);
        ((DatePicker) dialog.findViewById(R.id.datepicker)).updateDate(due.get(Calendar.YEAR), due.get(Calendar.MONTH), due.get(Calendar.DAY_OF_MONTH));
        dialog.findViewById(R.id.ok).performClick();
    }

    private static void pick(Pregnancy_mode a, int spinner, int position) {
        a.findViewById(spinner).performClick();
        // Picks the item at position from the dropdown the spinner click opened, as a tap on it
        // would.
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(position);
    }

    private static String text(Pregnancy_mode a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void dueDateOnly280To300DaysAfterTheStart() {
        Pregnancy_mode a = Robolectric.buildActivity(Pregnancy_mode.class).setup().get();
        for (int days : new int[]{279, 301}) {
            pickDueDate(a, days);
            assertEquals("Your selected date is not valid.", ShadowToast.getTextOfLatestToast());
            assertEquals("Select", text(a, R.id.duedate));
            // Reads the default shared preferences file. contains() tells an absent key from a
            // stored zero, which getPref with a default could not.
            assertFalse(c.getSharedPreferences(c.getPackageName() + "_preferences", 0).contains(Utils.Is_pregnancy_total_days));
        }
        for (int days : new int[]{280, 300}) {
            pickDueDate(a, days);
            Calendar due = dueDate(days);
            // The expected text is day/month/year with no zero padding and the month made 1-based.
            assertEquals(due.get(Calendar.DAY_OF_MONTH) + "/" + (due.get(Calendar.MONTH) + 1) + "/" + due.get(Calendar.YEAR), text(a, R.id.duedate));
        }
        // Only the two rejected dates raised a toast; the accepted ones show none.
        assertEquals(2, ShadowToast.shownToastCount());

        // leaving without saving stores neither the due date nor its day count
        a.findViewById(R.id.back).performClick();
        // Cancel in the dialog shown on back leaves the screen without saving.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogButtoncancel).performClick();
        assertFalse(c.getSharedPreferences(c.getPackageName() + "_preferences", 0).contains(Utils.Is_pregnancy_total_days));
    }

    @Test
    public void dueDateAcrossADaylightSavingChangeCountsWholeDays() {
        // A zone with a clock change between the start and the due date replaces setUp's UTC for
        // this test.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        c = TestSupport.setupDone(2024, 1, 10, 28, 5);
        Utils.setPref(c, Utils.Is_pregnancy, true);
        // Counted from here, 21 days reach the end of January and 29 more the end of February
        // 2024. March to September add 214 days, and 16 more reach 16 October at 280.
        start = new GregorianCalendar(2024, Calendar.JANUARY, 10);
        Pregnancy_mode a = Robolectric.buildActivity(Pregnancy_mode.class).setup().get();
        pickDueDate(a, 280); // past the clocks going forward on 10 March
        assertEquals("16/10/2024", text(a, R.id.duedate));
        a.findViewById(R.id.save).performClick();
        // The stored count is the day difference plus one: 280 gives 281, as 286 gives 287 below.
        // A count taken from raw milliseconds would lose the 23-hour day of the spring change and
        // come out one lower.
        assertEquals(281, (int) Utils.getPref(c, Utils.Is_pregnancy_total_days, 0));
    }

    @Test
    public void saveStoresDueDateBabiesAndWeekDisplay_reopeningShowsThemUnchanged() {
        Pregnancy_mode a = Robolectric.buildActivity(Pregnancy_mode.class).setup().get();
        // With the start 20 days back, the default display reads 3 weeks and 7 days. Display
        // position 1, shown as Completed, reads one week less.
        assertEquals("3 Weeks , 7 Days", text(a, R.id.gestationalage));
        pickDueDate(a, 286);
        // Position 1 of the children spinner is shown as "2 or more" and stored as 1.
        pick(a, R.id.children_spinner, 1);
        pick(a, R.id.display_week_spinner, 1);
        assertEquals("2 or more", text(a, R.id.children_spinner));
        assertEquals("2 Weeks , 7 Days", text(a, R.id.gestationalage));
        a.findViewById(R.id.save).performClick();

        // Saving closes the screen.
        assertTrue(a.isFinishing());
        // The due date is stored as the shown text, in day/month/year form.
        assertEquals(text(a, R.id.duedate), Utils.getPref(c, Utils.Is_pregnancy_date, ""));
        assertEquals(287, (int) Utils.getPref(c, Utils.Is_pregnancy_total_days, 0));
        assertEquals(1, (int) Utils.getPref(c, Utils.how_much_baby, 0));
        assertEquals(1, (int) Utils.getPref(c, Utils.week_display, 0));

        // in a fresh process the stored picks are shown again, and saving a new due date keeps them
        Pregnancy_mode.current = 0;
        // Built after the reset, the screen fills its spinners from the stored picks.
        Pregnancy_mode b = Robolectric.buildActivity(Pregnancy_mode.class).setup().get();
        assertEquals("2 or more", text(b, R.id.children_spinner));
        assertEquals("Completed", text(b, R.id.display_week_spinner));
        pickDueDate(b, 290);
        b.findViewById(R.id.save).performClick();
        // A second save that changes only the due date must not reset the stored picks to
        // defaults.
        assertEquals(1, (int) Utils.getPref(c, Utils.how_much_baby, 0));
        assertEquals(1, (int) Utils.getPref(c, Utils.week_display, 0));
    }

    @Test
    public void deleteTurnsPregnancyModeOffOnlyOnceConfirmed() {
        Pregnancy_mode a = Robolectric.buildActivity(Pregnancy_mode.class).setup().get();
        a.findViewById(R.id.deletepregnancy).performClick();
        // Cancel in the confirmation leaves pregnancy mode on.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogButtoncancel).performClick();
        assertTrue(Utils.getPref(c, Utils.Is_pregnancy, false));

        // A second screen is opened for the confirmed delete.
        Pregnancy_mode b = Robolectric.buildActivity(Pregnancy_mode.class).setup().get();
        b.findViewById(R.id.deletepregnancy).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialogButtonsave).performClick();
        assertFalse(Utils.getPref(c, Utils.Is_pregnancy, true));
        // Confirming turns the mode off, starts Main_screen, closes the dialog and finishes this
        // screen.
        assertEquals(Main_screen.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
        assertFalse(dialog.isShowing());
        assertTrue(b.isFinishing());
    }
}
