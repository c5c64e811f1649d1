/*
 * Checks the month calendar on Main_screen's calendar tab against the shared MarkedDates registry.
 * Each case seeds onboarding state relative to today with TestSupport.setupDone and opens the tab.
 * It then checks mark style and colour at chosen day offsets and that every cell drawn on the
 * shown page is marked exactly when the registry holds its date. Cells are mapped back to dates
 * through a listener that records the last clicked date. Other cases cover freeing month grids on
 * leaving the tab, a period mark beating today's dot, the year rollover and pregnancy mode.
 */
package com.dalnolor.periodcalender.fragments;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.dalnolor.periodcalender.Main_screen;
import com.dalnolor.periodcalender.R;
import com.dalnolor.periodcalender.TestSupport;
import com.dalnolor.periodcalender.calendar.CellConfig;
import com.dalnolor.periodcalender.calendar.MarkStyle;
import com.dalnolor.periodcalender.listeners.OnDateClickListener;
import com.dalnolor.periodcalender.utils.Utils;
import com.dalnolor.periodcalender.views.DefaultMarkView;
import com.dalnolor.periodcalender.views.ExpCalendarView;
import com.dalnolor.periodcalender.vo.DateData;
import com.dalnolor.periodcalender.vo.MarkedDates;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.text.DateFormatSymbols;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J14 (the month calendar) and J15's calendar marks, reached through Main_screen's calendar tab.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarFragmentTest {

    /**
     * Set by the listener on each cell click and read right after performClick, so the click must
     * report its date synchronously.
     */
    private DateData clicked;
    private Main_screen main;

    @Before
    public void recordClicks() {
        // The listener is a static instance, so it is cleared after each test to keep it from
        // reaching later tests.
        OnDateClickListener.instance = new OnDateClickListener() {
            @Override
            public void onDateClick(View view, DateData date) {
                clicked = date;
            }
        };
    }

    @After
    public void clearListener() {
        OnDateClickListener.instance = null;
    }

    @Test
    public void calendarTabMarksCycleDaysTodayAndFollowsSwipe() {
        // Started 20 days ago: period -20..-16, fertile -11..-7 and -5..-3, ovulation -6, next
        // period +8..+12, next ovulation +22; today itself is none of these.
        TestSupport.setupDone(year(-20), month(-20), day(-20), 28, 5);
        ExpCalendarView pager = openCalendarTab();

        assertMark(-20, 1, Color.rgb(255, 0, 31));
        assertMark(-6, 1, Color.rgb(249, 143, 6));
        assertMark(-9, 1, Color.rgb(255, 218, 171));
        assertMark(-4, 1, Color.rgb(255, 218, 171));
        assertMark(8, 1, Color.rgb(255, 128, 143));
        assertMark(22, 1, Color.rgb(245, 161, 53));
        assertMark(0, 2, Color.GREEN);
        // The day before today falls between the last fertile day (-3) and the next period (+8),
        // so it has no mark.
        assertNull(MarkedDates.getInstance().check(date(-1)));
        TextView header = (TextView) main.findViewById(R.id.main_YYMM_Tv);
        assertEquals(header(0), header.getText().toString());
        // The middle page shows the current month, so today's cell must appear on it.
        assertTrue(assertCellsFollowMarks(pager));

        // One page past the middle is next month. layout() lets the new page and header update
        // before they are read.
        pager.setCurrentItem(CellConfig.middlePosition + 1);
        layout();
        assertEquals(header(1), header.getText().toString());
        // The return value is ignored, because today's cell may not be on next month's page.
        assertCellsFollowMarks(pager);
    }

    // Leaving the calendar tab lets its month grids go: the shared marks keep none of them.
    @Test
    public void leavingTheCalendarTabReleasesItsMonthGrids() {
        TestSupport.setupDone(year(-20), month(-20), day(-20), 28, 5);
        // The test compares against the count before the tab opens, not against zero, since other
        // observers may already be registered.
        int before = MarkedDates.getInstance().countObservers();
        openCalendarTab();

        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_day);
        layout();

        assertEquals(before, MarkedDates.getInstance().countObservers());
    }

    @Test
    public void firstMarkOfADayWinsOverTodaysDot() {
        // Today is the third period day, so its period mark is added before the green dot.
        TestSupport.setupDone(year(-2), month(-2), day(-2), 28, 5);
        openCalendarTab();

        // Style 1 in period red, not today's style 2 green dot, because the period mark was added
        // first.
        assertMark(0, 1, Color.rgb(255, 0, 31));
    }

    @Test
    public void swipingBackBeforeJanuaryShowsDecemberOfTheYearBefore() {
        TestSupport.setupDone(year(-20), month(-20), day(-20), 28, 5);
        ExpCalendarView pager = openCalendarTab();

        // Stepping back as many pages as the 1-based current month reaches December of the year
        // before. For example, in March, three pages back gives February, January, December.
        pager.setCurrentItem(CellConfig.middlePosition - month(0));
        assertEquals("December / " + (year(0) - 1),
                ((TextView) main.findViewById(R.id.main_YYMM_Tv)).getText().toString());
    }

    @Test
    public void pregnancyModeMarksTheWholeSpan() {
        Context c = TestSupport.setupDone(year(-100), month(-100), day(-100), 28, 5);
        // As Pregnancy turns the mode on and Pregnancy_mode stores a due date 280 days on.
        Utils.setPref(c, Utils.Is_pregnancy, true);
        // 281 days from day -100 cover -100 through +180 (-100 + 281 - 1), so +180 is marked and
        // +181 is not.
        Utils.setPref(c, Utils.Is_pregnancy_total_days, 281);
        ExpCalendarView pager = openCalendarTab();

        assertMark(-100, 2, Color.rgb(255, 77, 100));
        assertMark(0, 2, Color.rgb(255, 77, 100));
        assertMark(180, 2, Color.rgb(255, 77, 100));
        assertNull(MarkedDates.getInstance().check(date(181)));
        assertNull(MarkedDates.getInstance().check(date(-101)));
        assertTrue(assertCellsFollowMarks(pager));
    }

    private ExpCalendarView openCalendarTab() {
        main = Robolectric.buildActivity(Main_screen.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_calendar);
        layout();
        return (ExpCalendarView) main.findViewById(R.id.calendar_exp);
    }

    private void layout() {
        // Runs the work queued on the main looper, so tab switches, fragment changes and layout
        // are done before views are read.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Every cell of the page on screen is drawn as marked exactly when MarkedDates holds its date
     * (the date read back through the cell's click); at least one cell is marked. Returns whether
     * today's cell is on the page.
     */
    private boolean assertCellsFollowMarks(ExpCalendarView pager) {
        // The page on screen is the child whose left edge equals the pager's scroll, and its grid
        // is that page's second child.
        GridView grid = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                grid = (GridView) ((ViewGroup) pager.getChildAt(i)).getChildAt(1);
            }
        }
        // At least 28 cells, the length of the shortest month.
        assertTrue(grid.getChildCount() >= 28);
        int marked = 0;
        boolean today = false;
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            cell.performClick();
            boolean isMarked = MarkedDates.getInstance().check(clicked) != null;
            // The message names the failing cell's date. A marked cell must be drawn as a
            // DefaultMarkView and an unmarked one must not.
            assertEquals(clicked.getYear() + "-" + clicked.getMonth() + "-" + clicked.getDay(),
                    isMarked, cell instanceof DefaultMarkView);
            marked += isMarked ? 1 : 0;
            today |= clicked.equals(date(0));
        }
        assertTrue(marked > 0);
        return today;
    }

    private void assertMark(int offset, int style, int color) {
        MarkStyle mark = MarkedDates.getInstance().check(date(offset));
        assertEquals(style, mark.getStyle());
        assertEquals(color, mark.getColor());
    }

    /**
     * Adding days to now lets the month and year roll over. For example, an offset of -20 early in
     * a month lands in the previous month.
     */
    private static Calendar cal(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);
        return c;
    }

    private static DateData date(int offset) {
        return new DateData(year(offset), month(offset), day(offset));
    }

    private static int year(int offset) {
        return cal(offset).get(Calendar.YEAR);
    }

    private static int month(int offset) {
        // Calendar months count from 0, while the dates the test builds and stores use 1-based
        // months.
        return cal(offset).get(Calendar.MONTH) + 1;
    }

    private static int day(int offset) {
        return cal(offset).get(Calendar.DAY_OF_MONTH);
    }

    private static String header(int monthOffset) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, monthOffset);
        // Builds the header text the screen is expected to show, "<month name> / <year>", using
        // the default locale's month names.
        return new DateFormatSymbols().getMonths()[c.get(Calendar.MONTH)] + " / " + c.get(Calendar.YEAR);
    }
}
