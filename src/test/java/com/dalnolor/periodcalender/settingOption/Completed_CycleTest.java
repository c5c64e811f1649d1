package com.dalnolor.periodcalender.settingOption;

import android.content.Context;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dalnolor.periodcalender.R;
import com.dalnolor.periodcalender.TestSupport;
import com.dalnolor.periodcalender.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** J23: the cycle history, newest first, the running cycle ending in "Continue.....". */
@RunWith(RobolectricTestRunner.class)
public class Completed_CycleTest {

    @Test
    public void listsCyclesFromStartDateNewestFirst() {
        // Start 60 days ago with 28-day cycles: two completed cycles and a running third one.
        assertEquals(Arrays.asList(
                day(60, 56) + " To Continue.....",
                day(60, 28) + " To " + day(60, 55),
                day(60, 0) + " To " + day(60, 27)), history(60));
    }

    @Test
    public void firstCycleStillRunningIsTheOnlyEntry() {
        assertEquals(Arrays.asList(day(10, 0) + " To Continue....."), history(10));
    }

    @Test
    public void aCycleStartingTodayIsTheRunningOne() {
        assertEquals(Arrays.asList(
                day(56, 56) + " To Continue.....",
                day(56, 28) + " To " + day(56, 55),
                day(56, 0) + " To " + day(56, 27)), history(56));
    }

    @Test
    public void aLoggedNewCycleStartIsListedAsRunning() {
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DATE, -40);
        Context c = TestSupport.setupDone(start.get(Calendar.YEAR), start.get(Calendar.MONTH) + 1, start.get(Calendar.DAY_OF_MONTH), 28, 5);
        // the Days tab's new-cycle dialog (J7) saved a start 5 days ago
        start.add(Calendar.DATE, 35);
        Utils.setPref(c, Utils.newcycledate, new SimpleDateFormat("yyyy-MM-dd").format(start.getTime()));
        Utils.setPref(c, Utils.Is_newcycleSet, true);
        ListAdapter adapter = ((ListView) Robolectric.buildActivity(Completed_Cycle.class).setup().get().findViewById(R.id.list)).getAdapter();
        assertEquals(day(5, 0) + " To Continue.....", adapter.getItem(0));
        assertEquals(day(40, 0) + " To " + day(40, 27), adapter.getItem(adapter.getCount() - 1));
    }

    /** The list Completed_Cycle shows after setup with a start daysAgo days before today. */
    private static List<String> history(int daysAgo) {
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DATE, -daysAgo);
        TestSupport.setupDone(start.get(Calendar.YEAR), start.get(Calendar.MONTH) + 1,
                start.get(Calendar.DAY_OF_MONTH), 28, 5);
        ListView list = Robolectric.buildActivity(Completed_Cycle.class).setup().get().findViewById(R.id.list);
        ListAdapter adapter = list.getAdapter();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add(String.valueOf(adapter.getItem(i)));
        }
        return items;
    }

    /** "dd MMM yyyy" of the day that lies plus days after a start daysAgo days before today. */
    private static String day(int daysAgo, int plus) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, plus - daysAgo);
        return new SimpleDateFormat("dd MMM yyyy").format(cal.getTime());
    }
}
