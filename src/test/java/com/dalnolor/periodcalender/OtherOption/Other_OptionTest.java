/*
 * Robolectric tests of the day log screen. Each test reaches it as the Days tab does: tap a day in
 * the strip, press the action button, then build the screen from the intent that was started.
 * Saved data is checked with SQL against Main_screen.db for yesterday's date in dd-MM-yyyy form.
 * Which sections show is checked through preferences. The tests cover picks in the tile lists and
 * the one summary row per day, the weight, sleep and water panels with their limits and errors,
 * the dialog for unsaved changes, notes, and choosing sections. They also cover rows of hidden
 * sections, a database that is not open, and ticks after scrolling and rebinding.
 */
package com.dalnolor.periodcalender.OtherOption;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dalnolor.periodcalender.Main_screen;
import com.dalnolor.periodcalender.R;
import com.dalnolor.periodcalender.fragments.DaysFragment;
import com.dalnolor.periodcalender.fragments.DaysFragmentTest;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The day log (J9..J13), opened as the Days tab opens it: a tapped day, then the action button.
 */
@RunWith(RobolectricTestRunner.class)
public class Other_OptionTest {

    /**
     * Uses the same dd-MM-yyyy form as the Date column, so the queries in rows match yesterday's
     * entries.
     */
    private final String yesterday = new SimpleDateFormat("dd-MM-yyyy").format(DaysFragmentTest.daysFromToday(-1).getTime());

    @Before
    public void setUp() {
        // Clears the static day selection so a selection from an earlier test does not carry over.
        DaysFragment.selectedDateStr = null;
        DaysFragment.select_date = 0;
        DaysFragmentTest.setup(1);
    }

    private static Intent nextStarted(Class<?> expected) {
        // The application's shadow records starts from any activity, so this finds the intent
        // whichever screen sent it, and asserts where it goes.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    private static <T extends Activity> T start(Class<T> type) {
        // Builds the screen from the started intent so it gets the chosen day, then idles the
        // looper for work posted while it opened.
        T a = Robolectric.buildActivity(type, nextStarted(type)).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    /** Days tab, tap yesterday in the strip, then the action button. */
    private static Other_Option openYesterday() {
        Main_screen m = DaysFragmentTest.startMain();
        DaysFragmentTest.tapDay(m, DaysFragmentTest.daysFromToday(-1));
        m.findViewById(R.id.actionbtn1).performClick();
        return start(Other_Option.class);
    }

    private static void tapTile(Activity a, int list, int position) {
        RecyclerView rv = a.findViewById(list);
        // Clicks the tile's frame_layout. findViewHolderForAdapterPosition returns null for a
        // position that has not been laid out, which is why some tests measure a list wide first.
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.frame_layout).performClick();
    }

    private Cursor rows(String table) {
        Cursor c = Main_screen.db.rawQuery("SELECT * FROM " + table + " WHERE Date=?", new String[]{yesterday});
        // Moves to the first row so getString can read it directly; getCount still counts every
        // row.
        c.moveToFirst();
        return c;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void j9_aFutureDayIsRefusedWithAToast() {
        Main_screen m = DaysFragmentTest.startMain();
        DaysFragmentTest.tapDay(m, DaysFragmentTest.daysFromToday(1));
        m.findViewById(R.id.actionbtn1).performClick();
        assertEquals("You can't add future weight,mood and symptoms......", ShadowToast.getTextOfLatestToast());
        // A future day starts no screen at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void j9_twoMoodsAndASymptomAreSaved_savingTheDayAgainUpdatesItsSummaryRow() {
        Other_Option o = openYesterday();
        // Positions 0 and 1 in the mood list are Normal and Happy, as the summary below shows.
        tapTile(o, R.id.mood_view, 0);
        tapTile(o, R.id.mood_view, 1);
        tapTile(o, R.id.symptoms_view, 1);
        o.findViewById(R.id.symptoms_save).performClick();
        nextStarted(Main_screen.class);
        assertEquals(2, rows("mood_table").getCount());
        assertEquals(1, rows("symptoms_table").getCount());
        Cursor summary = rows("all_data_table");
        assertEquals(1, summary.getCount());
        // The summary keeps each category as names joined with a trailing comma, with moods in
        // column 1 and symptoms in column 2.
        assertEquals("Normal,Happy,", summary.getString(1));
        assertEquals("Cramps,", summary.getString(2));

        // the same day again: untick Happy and save; the one summary row is updated
        Other_Option again = openYesterday();
        // Tapping the stored Happy tile again unticks it. Saving then deletes its mood row and
        // rewrites the same summary row.
        tapTile(again, R.id.mood_view, 1);
        again.findViewById(R.id.symptoms_save).performClick();
        nextStarted(Main_screen.class);
        assertEquals(1, rows("mood_table").getCount());
        summary = rows("all_data_table");
        assertEquals(1, summary.getCount());
        assertEquals("Normal,", summary.getString(1));

        // the Days row for that day shows the mood and the symptom
        RecyclerView icons = DaysFragmentTest.startMain().findViewById(R.id.recyclerview);
        // The Days row for that day holds two icons, one for the mood and one for the symptom.
        assertEquals(2, icons.getAdapter().getItemCount());
    }

    @Test
    public void j10_weightSleepAndWaterAreSaved_waterStaysWithin0And104() {
        Other_Option o = openYesterday();
        // Cancel on an untouched panel leaves the keyboard hidden
        o.findViewById(R.id.other_weight).performClick();
        o.findViewById(R.id.other_cancel).performClick();
        // Cancel on a panel where nothing was typed must leave the soft keyboard hidden.
        assertFalse(shadowOf((InputMethodManager) o.getSystemService(Activity.INPUT_METHOD_SERVICE)).isSoftInputVisible());
        o.findViewById(R.id.other_weight).performClick();
        type(o, R.id.weight, "55");
        o.findViewById(R.id.other_done).performClick();
        // The weight is stored in column 2 as the typed text.
        assertEquals("55", rows("weight_table").getString(2));
        // a correction in the same visit updates the day's one row
        o.findViewById(R.id.other_weight).performClick();
        type(o, R.id.weight, "56.8");
        o.findViewById(R.id.other_done).performClick();
        assertEquals("56.8", rows("weight_table").getString(2));
        // Two saves in one visit leave one row, holding the second value.
        assertEquals(1, rows("weight_table").getCount());

        o.findViewById(R.id.other_sleep).performClick();
        type(o, R.id.fell_asleep_hour, "23");
        type(o, R.id.fell_asleep_min, "30");
        type(o, R.id.woke_up_hour, "7");
        type(o, R.id.woke_up_min, "75");
        o.findViewById(R.id.other_done).performClick();
        // A wake-up minute of 75 is refused. Nothing is stored and the sleep panel stays open.
        assertEquals(0, rows("sleep_table").getCount());
        assertEquals(View.VISIBLE, o.findViewById(R.id.sleep_layout).getVisibility());
        type(o, R.id.woke_up_min, "15");
        o.findViewById(R.id.other_done).performClick();
        // From 23:30 to 7:15 is 7 h 45 min, stored as "7:45". The hour change below gives 8:45 in
        // the same row.
        assertEquals("7:45", rows("sleep_table").getString(2));
        o.findViewById(R.id.other_sleep).performClick();
        type(o, R.id.woke_up_hour, "8");
        o.findViewById(R.id.other_done).performClick();
        assertEquals("8:45", rows("sleep_table").getString(2));
        assertEquals(1, rows("sleep_table").getCount());

        o.findViewById(R.id.other_water).performClick();
        // One tap on a new day gives 8 (see the j11 test), so 13 taps reach 104 and the 14th
        // checks that the count stays there.
        for (int i = 0; i < 14; i++) {
            o.findViewById(R.id.water_add).performClick();
        }
        assertEquals("104", text(o, R.id.water_count));
        o.findViewById(R.id.other_done).performClick();
        assertEquals("104", rows("water_table").getString(2));
        o.findViewById(R.id.other_water).performClick();
        // 14 taps down from 104 check that the count stops at 0.
        for (int i = 0; i < 14; i++) {
            o.findViewById(R.id.water_empty).performClick();
        }
        assertEquals("0", text(o, R.id.water_count));
        o.findViewById(R.id.other_done).performClick();
        assertEquals("0", rows("water_table").getString(2));
    }

    @Test
    public void j10_anEmptyWeightAndAnHourOf25AreRefused() {
        Other_Option o = openYesterday();
        o.findViewById(R.id.other_weight).performClick();
        type(o, R.id.weight, "");
        o.findViewById(R.id.other_done).performClick();
        assertEquals("Please enter your weight.", ShadowToast.getTextOfLatestToast());
        // An empty weight shows the toast and writes no row.
        assertEquals(0, rows("weight_table").getCount());

        o.findViewById(R.id.other_sleep).performClick();
        type(o, R.id.fell_asleep_hour, "25");
        type(o, R.id.woke_up_hour, "7");
        o.findViewById(R.id.other_done).performClick();
        // An hour of 25 is shown as an error on the field itself, and no sleep row is written.
        assertEquals("Please enter currect fell asleep hour.", ((EditText) o.findViewById(R.id.fell_asleep_hour)).getError().toString());
        assertEquals(0, rows("sleep_table").getCount());
    }

    @Test
    public void j11_leavingWithAnUnsavedWaterChangeAsks_saveWritesIt_discardDoesNot() {
        Other_Option o = openYesterday();
        o.findViewById(R.id.other_water).performClick();
        o.findViewById(R.id.water_add).performClick();
        o.findViewById(R.id.close).performClick();
        // Closing with an unsaved water change opens a dialog; its save button writes the change
        // and returns to the main screen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialogButtonsave).performClick();
        nextStarted(Main_screen.class);
        assertEquals("8", rows("water_table").getString(2));

        Other_Option again = openYesterday();
        again.findViewById(R.id.other_water).performClick();
        again.findViewById(R.id.water_add).performClick();
        again.onBackPressed();
        // Cancel in the same dialog, reached with Back, closes the screen and leaves the stored 8
        // as it was.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogButtoncancel).performClick();
        assertTrue(again.isFinishing());
        assertEquals("8", rows("water_table").getString(2));
    }

    @Test
    public void j12_aNoteIsSavedForTheDayAndShowsInTheDaysRow() {
        Other_Option o = openYesterday();
        o.findViewById(R.id.note).performClick();
        Note note = start(Note.class);
        type(note, R.id.note_details, "cramps");
        note.findViewById(R.id.note_save).performClick();
        // back on the note screen, a second save rewrites the day's one row
        type(note, R.id.note_details, "cramps at night");
        note.findViewById(R.id.note_save).performClick();
        // Saving the note returns to the day log, so the reopened day log can show the note text.
        nextStarted(Other_Option.class);
        assertEquals("cramps at night", rows("note_table").getString(2));
        assertEquals(1, rows("note_table").getCount());
        assertEquals("cramps at night", text(start(Other_Option.class), R.id.note_text));

        RecyclerView icons = DaysFragmentTest.startMain().findViewById(R.id.recyclerview);
        // With only a note saved, the Days row has one icon.
        assertEquals(1, icons.getAdapter().getItemCount());
    }

    @Test
    public void j13_chosenSectionsAreStoredAndOnlyTheyShow_cancelStoresNothing() {
        Other_Option o = openYesterday();
        // The breasts section is hidden until it is chosen.
        assertEquals(View.GONE, o.findViewById(R.id.layout_breasts).getVisibility());
        o.findViewById(R.id.more_parameters).performClick();
        More_Parameters p = start(More_Parameters.class);
        p.findViewById(R.id.s_breast_add).performClick();
        p.findViewById(R.id.s_mood_add).performClick();
        p.findViewById(R.id.more_P_save).performClick();
        assertTrue(Utils.getPref(p, Utils.s_breast, false));
        // The mood toggle turns mood off. With a default of true, this passes only if false was
        // stored.
        assertFalse(Utils.getPref(p, Utils.s_mood, true));
        Other_Option shown = start(Other_Option.class);
        assertEquals(View.VISIBLE, shown.findViewById(R.id.layout_breasts).getVisibility());
        assertEquals(View.GONE, shown.findViewById(R.id.layout_mood).getVisibility());

        shown.findViewById(R.id.more_parameters).performClick();
        More_Parameters cancelled = start(More_Parameters.class);
        cancelled.findViewById(R.id.s_physical_add).performClick();
        // Cancel closes the chooser and stores nothing, so physical stays unset and reads as its
        // default, false.
        cancelled.findViewById(R.id.more_p_cancel).performClick();
        assertFalse(Utils.getPref(p, Utils.s_physical, false));
        assertTrue(cancelled.isFinishing());
    }

    @Test
    public void j9_severalPicksOfALaterCategoryAreSeparatedInTheSummary() {
        // The physical section is turned on before opening, so its list is shown.
        Utils.setPref(RuntimeEnvironment.getApplication(), Utils.s_physical, true);
        Other_Option o = openYesterday();
        tapTile(o, R.id.sexuality_view, 1);
        tapTile(o, R.id.sexuality_view, 3);
        RecyclerView physical = o.findViewById(R.id.physical_view);
        // Measured 3000 px wide and laid out so that position 4 gets a view holder that can be
        // clicked.
        physical.measure(View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        physical.layout(0, 0, 3000, 300);
        tapTile(o, R.id.physical_view, 4);
        o.findViewById(R.id.symptoms_save).performClick();
        Cursor summary = rows("all_data_table");
        // Several picks in one category are joined in order in that category's column: column 3
        // for sexuality and column 9 for physical.
        assertEquals("Protected sex,Masturbate,", summary.getString(3));
        assertEquals("Running,", summary.getString(9));
    }

    @Test
    public void j9_j13_aHiddenSectionKeepsItsRowsAndGivesThemToNoOtherDay() {
        Utils.setPref(RuntimeEnvironment.getApplication(), Utils.s_physical, true);
        Other_Option o = openYesterday();
        RecyclerView physical = o.findViewById(R.id.physical_view);
        physical.measure(View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        physical.layout(0, 0, 3000, 300);
        tapTile(o, R.id.physical_view, 4);
        o.findViewById(R.id.symptoms_save).performClick();
        nextStarted(Main_screen.class);
        // Hides the physical section after yesterday's pick is saved.
        Utils.setPref(RuntimeEnvironment.getApplication(), Utils.s_physical, false);

        Main_screen m = DaysFragmentTest.startMain();
        DaysFragmentTest.tapDay(m, DaysFragmentTest.daysFromToday(-2));
        m.findViewById(R.id.actionbtn1).performClick();
        Other_Option other = start(Other_Option.class);
        tapTile(other, R.id.mood_view, 0);
        other.findViewById(R.id.symptoms_save).performClick();
        nextStarted(Main_screen.class);
        String before = new SimpleDateFormat("dd-MM-yyyy").format(DaysFragmentTest.daysFromToday(-2).getTime());
        // Saving another day writes no physical rows for it, so yesterday's hidden pick is not
        // copied over.
        assertEquals(0, Main_screen.db.rawQuery("SELECT * FROM physical_table WHERE Date=?", new String[]{before}).getCount());

        Other_Option again = openYesterday();
        tapTile(again, R.id.mood_view, 1);
        again.findViewById(R.id.symptoms_save).performClick();
        // Saving yesterday again while the section is hidden keeps its stored pick, position 4.
        assertEquals("4", rows("physical_table").getString(2));
    }

    @Test
    public void j10_removingWaterOnADayLogReopenedBeforeTheDatabaseIsOpen() {
        SQLiteDatabase db = Main_screen.db;
        // Opens the day log with no database. The real one goes back in finally so later tests are
        // not left without it.
        Main_screen.db = null;
        try {
            Other_Option o = Robolectric.buildActivity(Other_Option.class).setup().get();
            o.findViewById(R.id.other_water).performClick();
            o.findViewById(R.id.water_empty).performClick();
            // Emptying water at zero still works here and dims the button to alpha 0.3.
            assertEquals(0.3f, o.findViewById(R.id.water_empty).getAlpha(), 0);
        } finally {
            Main_screen.db = db;
        }
    }

    @Test
    public void j9_ticksSurviveScrollingAndRebinds_aStoredPickTappedAgainIsUntickedOnce() {
        Other_Option o = openYesterday();
        tapTile(o, R.id.mood_view, 1);
        o.findViewById(R.id.symptoms_save).performClick();
        nextStarted(Main_screen.class);
        // a pick saved twice, as a tap on a rebound stored tile used to save it
        Main_screen.db.execSQL("INSERT INTO sexuality_table(Date,Sexuality_Data) VALUES(?,'2'),(?,'2')", new Object[]{yesterday, yesterday});

        Other_Option again = openYesterday();
        // Ticks the first symptom tile.
        tapTile(again, R.id.symptoms_view, 0);
        RecyclerView symptoms = again.findViewById(R.id.symptoms_view);
        // Scrolls 2000 px so other tiles reuse views. No view in sight may show a tick, so the
        // tick stays with its position and not with a recycled view.
        symptoms.scrollBy(2000, 0);
        for (int i = 0; i < symptoms.getChildCount(); i++) {
            assertEquals(View.GONE, symptoms.getChildAt(i).findViewById(R.id.tick).getVisibility());
        }
        symptoms.scrollBy(-2000, 0);
        RecyclerView mood = again.findViewById(R.id.mood_view);
        // Rebinds the stored Happy tile before it is tapped again.
        mood.getAdapter().notifyItemChanged(1);
        ShadowLooper.idleMainLooper();
        tapTile(again, R.id.mood_view, 1);
        // The sexuality pick at position 2 is stored twice; one tap must untick it and remove both
        // rows.
        tapTile(again, R.id.sexuality_view, 2);
        again.findViewById(R.id.symptoms_save).performClick();
        // The symptom tile ticked before scrolling is saved as position 0, and the untick taps
        // leave no mood or sexuality rows.
        assertEquals("0", rows("symptoms_table").getString(2));
        assertEquals(0, rows("mood_table").getCount());
        assertEquals(0, rows("sexuality_table").getCount());
    }

    @Test
    public void j9_aStoredPeriodAndPregnancyTestAreKeptAndReplaced_notCarriedToAnotherDay() {
        Utils.setPref(RuntimeEnvironment.getApplication(), Utils.s_pregnancy, true);
        Other_Option o = openYesterday();
        tapItem(o, R.id.period_view, 2);
        tapItem(o, R.id.pregnancy_view, 1);
        o.findViewById(R.id.symptoms_save).performClick();
        nextStarted(Main_screen.class);

        Main_screen m = DaysFragmentTest.startMain();
        DaysFragmentTest.tapDay(m, DaysFragmentTest.daysFromToday(-2));
        m.findViewById(R.id.actionbtn1).performClick();
        Other_Option other = start(Other_Option.class);
        tapTile(other, R.id.mood_view, 0);
        other.findViewById(R.id.symptoms_save).performClick();
        String before = new SimpleDateFormat("dd-MM-yyyy").format(DaysFragmentTest.daysFromToday(-2).getTime());
        // Neither the period pick nor the pregnancy pick is written for the other day.
        assertEquals(0, Main_screen.db.rawQuery("SELECT * FROM period_table WHERE Date=? UNION ALL SELECT * FROM pregnancy_table WHERE Date=?", new String[]{before, before}).getCount());

        Other_Option again = openYesterday();
        tapItem(again, R.id.pregnancy_view, 0);
        RecyclerView pregnancy = again.findViewById(R.id.pregnancy_view);
        // A new pregnancy pick replaces the stored one, so the earlier tile's tick is no longer
        // shown.
        assertFalse(pregnancy.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tick).isShown());
        again.findViewById(R.id.symptoms_save).performClick();
        // The stored period value stays 2 and the pregnancy value becomes 0.
        assertEquals("2", rows("period_table").getString(2));
        assertEquals("0", rows("pregnancy_table").getString(2));
    }

    /**
     * Unlike tapTile, this clicks the whole item view, then idles for work posted by the click.
     */
    private static void tapItem(Activity a, int list, int position) {
        ((RecyclerView) a.findViewById(list)).findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }
}
