package com.dalnolor.periodcalender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CalendarView;

import com.dalnolor.periodcalender.utils.Utils;
import com.selvovan.animatedtextcarousel.AnimatedTextCarouselViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class SelectionTest {

    // J4: the carousels start at 28 and 5, and a day tapped in the calendar is stored with them on
    // Finish, which opens Main_screen.
    @Test
    public void doneButtonsDateAndFinishStoreSetupAndOpenMainScreen() {
        Selection activity = Robolectric.buildActivity(Selection.class).setup().get();
        assertEquals(13, ((AnimatedTextCarouselViewPager) activity.findViewById(R.id.cycle_length)).getCurrentItem());
        assertEquals(4, ((AnimatedTextCarouselViewPager) activity.findViewById(R.id.period_length)).getCurrentItem());

        activity.findViewById(R.id.cycle_done).performClick();
        activity.findViewById(R.id.period_done).performClick();
        CalendarView cal = activity.findViewById(R.id.cal);
        // The calendar opens on the month of the framework's clock; day 10 of that month is tapped.
        Calendar shown = Calendar.getInstance();
        shown.setTimeInMillis(cal.getDate());
        tapDay(cal, 10);
        activity.findViewById(R.id.finish).performClick();

        assertEquals(28, (int) Utils.getPref(activity, Utils.cycle_days, 0));
        assertEquals(5, (int) Utils.getPref(activity, Utils.period_days, 0));
        assertEquals(shown.get(Calendar.YEAR) + "-" + (shown.get(Calendar.MONTH) + 1) + "-10",
                Utils.getPref(activity, Utils.selected_date, ""));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Main_screen.class.getName(), next.getComponent().getClassName());
    }

    // J4: a swipe sets the length of the carousel that is active: first the cycle, then the period;
    // Back reopens the cycle picker, whose swipes set the cycle again.
    @Test
    public void userSwipeChangesStoredLengths() {
        Selection activity = Robolectric.buildActivity(Selection.class).setup().get();

        swipeLeft(activity.findViewById(R.id.cycle_length));
        activity.findViewById(R.id.cycle_done).performClick();
        activity.onBackPressed();
        swipeLeft(activity.findViewById(R.id.cycle_length));
        activity.findViewById(R.id.cycle_done).performClick();
        swipeLeft(activity.findViewById(R.id.period_length));
        activity.findViewById(R.id.period_done).performClick();
        activity.findViewById(R.id.finish).performClick();

        assertEquals(30, (int) Utils.getPref(activity, Utils.cycle_days, 0));
        assertEquals(6, (int) Utils.getPref(activity, Utils.period_days, 0));
    }

    // J4: after Finish, a later launch forwards to Main_screen and closes the setup screen.
    @Test
    public void laterLaunchGoesStraightToMainScreen() {
        Robolectric.buildActivity(Selection.class).setup().get().findViewById(R.id.finish).performClick();

        Selection again = Robolectric.buildActivity(Selection.class).setup().get();

        assertEquals(Main_screen.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    // The schedule service stays bound while the screen shows; a repeated onStop unbinds only once.
    @Test
    public void scheduleServiceUnboundOnceAcrossRepeatedStops() {
        ActivityController<Selection> controller = Robolectric.buildActivity(Selection.class).setup();
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());

        controller.pause().stop().restart().start().resume().pause().stop();

        assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().size());
    }

    private static void swipeLeft(View pager) {
        float y = pager.getHeight() / 2f;
        float from = pager.getWidth() * 0.9f;
        long down = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE, from - i * pager.getWidth() * 0.07f, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, from - pager.getWidth() * 0.7f, y, 0));
    }

    // Taps a day of the shown month through the month view's accessibility click, as TalkBack would.
    private static void tapDay(View view, int day) {
        View month = shownMonth(view);
        assertTrue(month.getAccessibilityNodeProvider().performAction(day, AccessibilityNodeInfo.ACTION_CLICK, null));
    }

    private static View shownMonth(View view) {
        if (view.getClass().getSimpleName().equals("SimpleMonthView") && view.getLeft() == ((View) view.getParent()).getScrollX()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownMonth(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
