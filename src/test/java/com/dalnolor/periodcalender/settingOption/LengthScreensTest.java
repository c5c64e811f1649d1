/*
 * Drives the cycle-length, period-length and luteal-phase screens: tap the horizontal picker's "+"
 * or "-", leave through the back view or onBackPressed, and answer the save or cancel dialog.
 * setUp stores a database helper in the static DaysFragment.mydb and inserts two identical rows,
 * and rows() reads the table back through that same helper. After saving, only the newest row
 * carries the new length, while the preference holds it for every screen.
 */
package com.dalnolor.periodcalender.settingOption;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dalnolor.periodcalender.DataBaseHelper;
import com.dalnolor.periodcalender.R;
import com.dalnolor.periodcalender.TestSupport;
import com.dalnolor.periodcalender.fragments.DaysFragment;
import com.dalnolor.periodcalender.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J20 cycle length, J21 period length, J22 luteal phase: the number picker, then Back and the
 * save/cancel dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class LengthScreensTest {

    private Context c;

    @Before
    public void setUp() {
        c = TestSupport.setupDone(2024, 1, 1, 28, 5);
        // What the Days tab does when it opens (DaysFragment:118-120), before any settings screen
        // can be reached: the helper and a row with the current lengths. A second row makes the
        // "latest row" rule visible.
        DaysFragment.mydb = new DataBaseHelper(c);
        DaysFragment.mydb.insertdata(5, 28);
        // The two rows start equal, so an update that touches only the row with the highest ID
        // shows up as a difference between them.
        DaysFragment.mydb.insertdata(5, 28);
    }

    @Test
    public void cycleLengthSavedThroughBackDialog() {
        Activity a = Robolectric.buildActivity(CycleLength.class).setup().get();
        press(a, "+");
        // Two taps from the stored 28 give 30.
        press(a, "+");
        a.findViewById(R.id.back).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogButtonsave).performClick();

        assertEquals(30, (int) Utils.getPref(c, Utils.cycle_days, 0));
        // The older row keeps 5/28, and only the newest row changes its cycle value from 28 to 30.
        assertEquals("5/28 5/30", rows());
        assertTrue(a.isFinishing());
    }

    @Test
    public void periodLengthSavedThroughBackDialog() {
        Activity a = Robolectric.buildActivity(PeriodLength.class).setup().get();
        // One tap down from the stored period length of 5 gives 4, which lands in the newest row
        // as 4/28.
        press(a, "-");
        a.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogButtonsave).performClick();

        assertEquals(4, (int) Utils.getPref(c, Utils.period_days, 0));
        assertEquals("5/28 4/28", rows());
        assertTrue(a.isFinishing());
    }

    @Test
    public void lutealPhaseSavedThroughBackDialog() {
        Activity a = Robolectric.buildActivity(LutealPhase.class).setup().get();
        press(a, "-");
        press(a, "-");
        a.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogButtonsave).performClick();

        // Two taps down yield 12, so the picker opened at 14.
        assertEquals(12, (int) Utils.getPref(c, Utils.luteal_days, 0));
        assertTrue(a.isFinishing());
    }

    @Test
    public void cancelOrNoPickKeepsStoredLengthButSwitchesSaveAtOnce() {
        Activity a = Robolectric.buildActivity(CycleLength.class).setup().get();
        press(a, "-");
        // The ignore switch is turned on before leaving; unlike the length, it is written at once.
        a.findViewById(R.id.ignore).performClick();
        a.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogButtoncancel).performClick();

        assertEquals(28, (int) Utils.getPref(c, Utils.cycle_days, 0));
        assertEquals("5/28 5/28", rows());
        // The length and the rows stay as they were after cancel, yet the switch was already
        // stored as true.
        assertTrue(Utils.getPref(c, Utils.cycle_ignore, false));
        assertTrue(a.isFinishing());

        // Leaving without using the picker closes at once, with no dialog.
        int shown = ShadowDialog.getShownDialogs().size();
        Activity b = Robolectric.buildActivity(PeriodLength.class).setup().get();
        b.onBackPressed();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        assertTrue(b.isFinishing());
    }

    /** Taps the picker's "+" or "-" button. */
    private static void press(Activity a, String label) {
        // Only direct children of the picker are searched. contentEquals is used because getText
        // returns a CharSequence, not a String.
        ViewGroup picker = a.findViewById(R.id.number_picker_horizontal);
        for (int i = 0; i < picker.getChildCount(); i++) {
            View child = picker.getChildAt(i);
            if (child instanceof Button && label.contentEquals(((Button) child).getText())) {
                child.performClick();
                return;
            }
        }
        throw new AssertionError("no " + label + " button");
    }

    /** "period/cycle" of each Tracker_table row, oldest first. */
    private String rows() {
        Cursor cur = DaysFragment.mydb.getReadableDatabase().rawQuery(
                "SELECT PERIOD_LENGTH, CYCLE_LENGTH FROM " + DataBaseHelper.TABLE_NAME + " ORDER BY ID", null);
        StringBuilder sb = new StringBuilder();
        while (cur.moveToNext()) {
            // A space goes before every pair except the first, giving for example "5/28 5/30".
            sb.append(sb.length() == 0 ? "" : " ").append(cur.getInt(0)).append('/').append(cur.getInt(1));
        }
        cur.close();
        return sb.toString();
    }
}
