/*
 * A ViewPager whose PAGE_COUNT month pages MonthPagerAdapter builds on demand: a row of weekday
 * names over a seven-column GridView of the monthDays cells, fed to a CalendarExpAdapter.
 * monthOfPage maps a page to its month by its offset from CellConfig.middlePosition, and the same
 * mapping turns a page change into the year and 1-based month given to the listener. onMeasure
 * writes the cell size into the shared CellConfig that each BaseCellView reads when measured.
 * destroyItem takes the page's adapter off MarkedDates' observers before the page is removed.
 */
package com.dalnolor.periodcalender.views;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnolor.periodcalender.Adapter.CalendarExpAdapter;
import com.dalnolor.periodcalender.calendar.CellConfig;
import com.dalnolor.periodcalender.listeners.OnMonthChangeListener;
import com.dalnolor.periodcalender.vo.DateData;
import com.dalnolor.periodcalender.vo.DayData;
import com.dalnolor.periodcalender.vo.MarkedDates;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * A pager of month grids: page CellConfig.middlePosition is the current month, each page before
 * or after it one month earlier or later. Marks live in MarkedDates, which the grids' adapters
 * read, so dates can be marked before the view is attached.
 */
public class ExpCalendarView extends ViewPager {

    /**
     * Pages 0 to 999 are reachable, each counted in months from middlePosition.
     */
    private static final int PAGE_COUNT = 1000;

    private OnMonthChangeListener onMonthChangeListener;

    public ExpCalendarView(Context context) {
        this(context, null);
    }

    public ExpCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new MonthPagerAdapter());
        // Offset 0 from middlePosition is the current month. The page listener is added after this
        // call, so the start page is not reported.
        setCurrentItem(CellConfig.middlePosition);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (onMonthChangeListener != null) {
                    Calendar month = monthOfPage(position);
                    // Calendar months are 0-based; adding 1 gives 1 to 12.
                    onMonthChangeListener.onMonthChange(month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1);
                }
            }
        });
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.onMonthChangeListener = listener;
    }

    public void markDate(DateData date) {
        // The mark goes to the shared MarkedDates, not to this view, so it needs no attached page.
        MarkedDates.getInstance().add(date);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Seven columns; the weekday row and up to six weeks share the height.
        CellConfig.cellWidth = MeasureSpec.getSize(widthMeasureSpec) / 7f;
        // Written before super.onMeasure, so the cells measured in this pass use the new size.
        // Cells are never taller than wide: 1080 by 1400 px gives width 154.29 and height
        // min(154.29, 200) = 154.29.
        CellConfig.cellHeight = Math.min(CellConfig.cellWidth, MeasureSpec.getSize(heightMeasureSpec) / 7f);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The first day of the month shown on page position.
     */
    private static Calendar monthOfPage(int position) {
        Calendar month = Calendar.getInstance();
        // Day 1 is set first, so every page gets the first of its month: two pages past
        // middlePosition in January gives March 1.
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.add(Calendar.MONTH, position - CellConfig.middlePosition);
        return month;
    }

    /**
     * The cells of a month: whole weeks, the days of the neighbouring months in light grey.
     */
    private static ArrayList<DayData> monthDays(Calendar month) {
        ArrayList<DayData> days = new ArrayList<>();
        Calendar day = (Calendar) month.clone();
        // Days of the first week that fall before the 1st: with Sunday first (1) and the 1st on a
        // Wednesday (4), lead is (4 - 1 + 7) % 7 = 3.
        int lead = (day.get(Calendar.DAY_OF_WEEK) - day.getFirstDayOfWeek() + 7) % 7;
        int count = lead + day.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Rounded up to whole weeks: lead 3 plus 31 days is 34, which rounds to 35, five rows.
        count = (count + 6) / 7 * 7;
        // Steps back to the first weekday, so the loop starts in the previous month when lead is
        // above 0.
        day.add(Calendar.DATE, -lead);
        for (int i = 0; i < count; i++) {
            DayData dayData = new DayData(new DateData(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH)));
            // At most six weeks are shown, so a different month number is enough to spot a
            // neighbouring month, even across a year boundary.
            if (day.get(Calendar.MONTH) != month.get(Calendar.MONTH)) {
                dayData.setTextColor(Color.LTGRAY);
            }
            days.add(dayData);
            day.add(Calendar.DATE, 1);
        }
        return days;
    }

    private class MonthPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so the view is its own key.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Context context = container.getContext();
            Calendar month = monthOfPage(position);

            LinearLayout page = new LinearLayout(context);
            page.setOrientation(LinearLayout.VERTICAL);

            LinearLayout weekdays = new LinearLayout(context);
            String[] names = new DateFormatSymbols().getShortWeekdays();
            for (int i = 0; i < 7; i++) {
                TextView name = new TextView(context);
                name.setGravity(Gravity.CENTER);
                name.setTextColor(Color.GRAY);
                // getShortWeekdays is indexed by the Calendar constants 1 to 7, with index 0
                // unused. The expression rotates from the locale's first weekday: with Monday
                // first (2), i = 0 gives index 2 and i = 6 gives (1 + 6) % 7 + 1 = 1, Sunday.
                name.setText(names[(month.getFirstDayOfWeek() - 1 + i) % 7 + 1]);
                weekdays.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            page.addView(weekdays);

            GridView grid = new GridView(context);
            grid.setNumColumns(7);
            grid.setAdapter(new CalendarExpAdapter(context, 0, monthDays(month)));
            page.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            LinearLayout page = (LinearLayout) object;
            // Child 1 is the grid, added after the weekday row at child 0.
            GridView grid = (GridView) page.getChildAt(1);
            MarkedDates.getInstance().deleteObserver((CalendarExpAdapter) grid.getAdapter());
            container.removeView(page);
        }
    }
}
