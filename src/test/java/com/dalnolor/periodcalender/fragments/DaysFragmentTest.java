/*
 * Exercises the Days tab of the main screen under Robolectric. Each test seeds a finished setup
 * whose cycle started some days before today, builds Main_screen, drains the main looper, and then
 * reads texts, visibilities and background resource ids from the views. All dates are computed
 * from the real current day through daysFromToday, so the expectations hold on whatever day the
 * suite runs. setUp clears the static selection fields before every test, and cellOf and tapDay
 * find and click one day on the horizontal strip by matching both its day number and its weekday
 * label.
 */
package com.dalnolor.periodcalender.fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dalnolor.periodcalender.Datepicker.DatePicker;
import com.dalnolor.periodcalender.Main_screen;
import com.dalnolor.periodcalender.R;
import com.dalnolor.periodcalender.TestSupport;
import com.dalnolor.periodcalender.settingOption.pregnancy.Pregnancy_mode;
import com.dalnolor.periodcalender.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DaysFragmentTest {

    @Before
    public void setUp() {
        // These fields are static, so a date tapped in one test would otherwise still be selected
        // when the next test builds a fresh activity.
        DaysFragment.selectedDateStr = null;
        DaysFragment.select_date = 0;
        Pregnancy_mode.current = 0;
    }

    /**
     * Shifts the current moment by whole calendar days and keeps the time of day. Calendar.add
     * rolls across month and year ends: three days back from the 2nd of a month gives the
     * second-to-last day of the previous month.
     */
    public static Calendar daysFromToday(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        return c;
    }

    /**
     * The + 1 turns Calendar's zero-based month into the 1-based month that setupDone is given.
     * The expectations below all assume the 28-day cycle passed here, with the next start falling
     * 28 days after the start.
     */
    public static void setup(int startDaysAgo) {
        Calendar start = daysFromToday(-startDaysAgo);
        TestSupport.setupDone(start.get(Calendar.YEAR), start.get(Calendar.MONTH) + 1, start.get(Calendar.DAY_OF_MONTH), 28, 5);
    }

    public static Main_screen startMain() {
        // setup() drives the activity through create, start and resume. Idling the looper then
        // runs anything posted to the main thread during start-up, so the views hold their final
        // values before the assertions read them.
        Main_screen a = Robolectric.buildActivity(Main_screen.class).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    static String text(Main_screen a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static int resId(Drawable d) {
        // The shadow remembers the resource a drawable was inflated from, which lets backgrounds
        // be compared by resource id instead of by pixels.
        return shadowOf(d).getCreatedFromResId();
    }

    /** The cell of the day strip that shows day (the strip shows the week around the selected day). */
    static View cellOf(Main_screen a, Calendar day) {
        ViewGroup strip = a.findViewById(R.id.calendarView);
        // "dd" gives the zero-padded day number, and "EEE" gives the short weekday name the strip
        // prints. Requiring both to match picks one cell even if a day number appeared twice on
        // the strip.
        String dd = new SimpleDateFormat("dd").format(day.getTime());
        String eee = android.text.format.DateFormat.format("EEE", day).toString();
        for (int i = 0; i < strip.getChildCount(); i++) {
            View cell = strip.getChildAt(i);
            if (((TextView) cell.findViewById(R.id.hc_text_bottom)).getText().toString().equals(dd)
                    && ((TextView) cell.findViewById(R.id.hc_text_middle)).getText().toString().equals(eee)) {
                return cell;
            }
        }
        // Fails the test when the day is outside the week the strip currently shows, for example a
        // day not next to the selected one.
        throw new AssertionError("day " + dd + " is not on the strip");
    }

    public static void tapDay(Main_screen a, Calendar day) {
        cellOf(a, day).performClick();
        // The click handler's effects are only visible after the looper has run whatever the click
        // posted.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void j6_todayLineNextStartThemeAndPet() {
        // The start was yesterday, so today is "2 Day of Period" and the next start is start + 28
        // = today + 27. Because the cycle is not overdue, the late text stays empty and the
        // new-cycle button stays invisible.
        setup(1);
        Main_screen a = startMain();
        assertEquals("2 Day of Period", text(a, R.id.today_detail));
        assertEquals(new SimpleDateFormat("MMM-dd").format(daysFromToday(27).getTime()), text(a, R.id.next_cycle_start));
        assertEquals("", text(a, R.id.next_cycle_late_day));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.new_cycle_start1).getVisibility());
        assertEquals(R.drawable.theme_1, resId(a.findViewById(R.id.linear_layout).getBackground()));
        assertEquals(R.drawable.rabbit, resId(a.findViewById(R.id.pet).getBackground()));
        // the strip pre-selects today: its day number is in the selected colour
        TextView todayNumber = cellOf(a, daysFromToday(0)).findViewById(R.id.hc_text_bottom);
        assertEquals(Color.parseColor("#FF584F"), todayNumber.getCurrentTextColor());
    }

    @Test
    public void j6_lateCycleShowsDaysLateAndTheNewCycleButton() {
        // The expected start (30 − 28 = 2 days ago) has passed, so the tab reports "2  Days Late"
        // with its two spaces. The next start shown is the one after it: −30 + 56 = today + 26.
        setup(30);
        Main_screen a = startMain();
        assertEquals("2  Days Late", text(a, R.id.next_cycle_late_day));
        assertEquals(View.VISIBLE, a.findViewById(R.id.new_cycle_start1).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.new_cycle_start_text).getVisibility());
        assertEquals(new SimpleDateFormat("MMM-dd").format(daysFromToday(26).getTime()), text(a, R.id.next_cycle_start));
    }

    @Test
    public void j7_newCycleStartPickedInTheDialogIsStoredAndTheTabRecomputes() {
        setup(30);
        Main_screen a = startMain();
        a.findViewById(R.id.new_cycle_start1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's custom DatePicker is read through its children by position: day wheel, then
        // month, then year.
        DatePicker picker = dialog.findViewById(R.id.date_picker_2);
        // the user turns the day wheel back to three days ago (within this month, or the previous)
        Calendar picked = daysFromToday(-3);
        NumberPicker day = (NumberPicker) picker.getChildAt(0);
        NumberPicker month = (NumberPicker) picker.getChildAt(1);
        NumberPicker year = (NumberPicker) picker.getChildAt(2);
        year.setValue(picked.get(Calendar.YEAR));
        month.setValue(picked.get(Calendar.MONTH));
        // NumberPicker.setValue does not notify listeners, so onValueChange is called by hand. The
        // month is applied before the day so the month change takes effect first.
        picker.onValueChange(month, 0, picked.get(Calendar.MONTH));
        day.setValue(picked.get(Calendar.DAY_OF_MONTH));
        picker.onValueChange(day, 0, picked.get(Calendar.DAY_OF_MONTH));
        dialog.findViewById(R.id.save).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(Utils.getPref(RuntimeEnvironment.getApplication(), Utils.Is_newcycleSet, false));
        // The date is stored as year-month-day with a 1-based month and no zero padding.
        assertEquals(picked.get(Calendar.YEAR) + "-" + (picked.get(Calendar.MONTH) + 1) + "-" + picked.get(Calendar.DAY_OF_MONTH),
                Utils.getPref(RuntimeEnvironment.getApplication(), Utils.newcycledate, ""));
        assertFalse(dialog.isShowing());
        // The new start is three days ago, so today is day 4, and the next start is −3 + 28 =
        // today + 25, which is no longer late.
        assertEquals("4 Day of Period", text(a, R.id.today_detail));
        assertEquals(new SimpleDateFormat("MMM-dd").format(daysFromToday(25).getTime()), text(a, R.id.next_cycle_start));
        assertEquals("", text(a, R.id.next_cycle_late_day));
    }

    @Test
    public void j8_tappingADayShowsItsLoggedIcons_aDayWithNothingShowsNone() {
        setup(1);
        Main_screen a = startMain();
        String yesterday = new SimpleDateFormat("dd-MM-yyyy").format(daysFromToday(-1).getTime());
        // The rows go straight into the static database handle, which exists only after startMain.
        // The date uses "dd-MM-yyyy", the same format selectedDateStr is asserted in.
        Main_screen.db.execSQL("INSERT INTO mood_table(Date,Mood_Data) VALUES(?,?)", new Object[]{yesterday, "1"});
        Main_screen.db.execSQL("INSERT INTO note_table(Date,Note) VALUES(?,?)", new Object[]{yesterday, "hi"});
        RecyclerView icons = a.findViewById(R.id.recyclerview);

        // Tapping yesterday makes it the selected day, so the strip then shows the week around it,
        // and the day before yesterday is reachable for the second tap.
        tapDay(a, daysFromToday(-1));
        assertEquals(yesterday, DaysFragment.selectedDateStr);
        assertEquals(android.text.format.DateFormat.format("MMMM", daysFromToday(-1)).toString(), text(a, R.id.month));
        assertEquals(View.VISIBLE, icons.getVisibility());
        // Two items are expected, one for the mood row and one for the note row.
        assertEquals(2, icons.getAdapter().getItemCount());

        tapDay(a, daysFromToday(-2));
        assertEquals(View.INVISIBLE, icons.getVisibility());
        assertEquals(0, icons.getAdapter().getItemCount());
    }

    // Clocks spring forward today, so from today's midnight to tomorrow's is 23 hours: the period
    // due tomorrow is still tomorrow's, and tomorrow is still a future day for the day log.
    @Test
    public void j6_j9_aClockChangeTodayKeepsTomorrowTomorrow() {
        // TimeZone.setDefault changes the whole JVM, so the old zone is restored in finally to
        // keep later tests unaffected.
        TimeZone zone = TimeZone.getDefault();
        try {
            Calendar today = daysFromToday(0), end = daysFromToday(60);
            // Raw offset 0 and day-of-week 0 make the rule fire on an exact month and day. Summer
            // time begins today at 01:00 (3600000 ms) with the default one-hour saving and ends 60
            // days on, so today lasts 23 hours.
            TimeZone.setDefault(new SimpleTimeZone(0, "Spring", today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 0,
                    3600000, end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH), 0, 3600000));
            // A start 27 days ago makes the next start 27 − 28 = 1 day ahead, which is tomorrow,
            // and the test expects it to stay tomorrow despite the short day.
            setup(27);
            Main_screen a = startMain();
            assertEquals(new SimpleDateFormat("MMM-dd").format(daysFromToday(1).getTime()), text(a, R.id.next_cycle_start));
            assertEquals("", text(a, R.id.next_cycle_late_day));

            tapDay(a, daysFromToday(1));
            a.findViewById(R.id.actionbtn1).performClick();
            // Adding data on a day after today is refused with this exact toast text.
            assertEquals("You can't add future weight,mood and symptoms......", ShadowToast.getTextOfLatestToast());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void j15_pregnancyShowsWeeksTextAndWeekPicture() {
        setup(20);
        Utils.setPref(RuntimeEnvironment.getApplication(), Utils.Is_pregnancy, true);
        Main_screen a = startMain();
        // today is day 21 of the span: week 3, shown as "3 Weeks , 7 Days", picture week 4
        assertEquals("3 Weeks , 7 Days", text(a, R.id.pregnancy_day));
        assertEquals(View.VISIBLE, a.findViewById(R.id.pregnancy_todayview).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.period_todayview).getVisibility());
        assertEquals(R.drawable.week_4, resId(a.findViewById(R.id.pregnancy_todayview).getBackground()));

        // The activity is built again so that start-up reads the changed baby count and shows the
        // twins picture for the same week.
        Utils.setPref(RuntimeEnvironment.getApplication(), Utils.how_much_baby, 1);
        a = startMain();
        assertEquals(R.drawable.twins_week_4, resId(a.findViewById(R.id.pregnancy_todayview).getBackground()));
    }
}
