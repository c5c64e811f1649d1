package com.dalnolor.periodcalender.horizontalcalendar;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalnolor.periodcalender.utils.HorizontalCalendarListener;
import com.dalnolor.periodcalender.utils.Utils;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * A horizontal strip of days, one cell per day from the start to the end of the range, with a
 * fixed number of cells on screen. It fills the HorizontalCalendarView found under the root view,
 * pre-selects and centres the default date, and on a tap selects the day, centres it and tells
 * the listener. Made through Builder and, for texts and colours, the ConfigBuilder that
 * Builder.configure() returns.
 */
public final class HorizontalCalendar {

    final HorizontalCalendarView calendarView;
    final ConfigBuilder config;
    /** First day of the range at midnight; cell i shows this day plus i days. */
    private final Calendar startDate;
    private final int numberOfDatesOnScreen;
    final int itemCount;
    int selectedPosition;
    private final HorizontalCalendarAdapter adapter;
    private HorizontalCalendarListener calendarListener;

    private HorizontalCalendar(Builder builder) {
        calendarView = builder.rootView.findViewById(builder.viewId);
        config = builder.configBuilder != null ? builder.configBuilder : new ConfigBuilder(builder);
        numberOfDatesOnScreen = builder.numberOfDatesOnScreen;
        startDate = (Calendar) builder.startDate.clone();
        Utils.zeroTime(startDate);
        itemCount = positionOf(builder.endDate) + 1;

        // A default date outside the range falls back to today.
        Calendar selected = builder.defaultSelectedDate;
        if (selected == null || Utils.isDateBefore(selected, builder.startDate)
                || Utils.isDateAfter(selected, builder.endDate)) {
            selected = Calendar.getInstance();
        }
        selectedPosition = positionOf(selected);

        int cellWidth = Utils.calculateCellWidth(calendarView.getContext(), numberOfDatesOnScreen);
        adapter = new HorizontalCalendarAdapter(this, cellWidth);
        LinearLayoutManager layoutManager = new LinearLayoutManager(calendarView.getContext(),
                LinearLayoutManager.HORIZONTAL, false);
        calendarView.setLayoutManager(layoutManager);
        calendarView.setHasFixedSize(true);
        calendarView.setAdapter(adapter);
        new LinearSnapHelper().attachToRecyclerView(calendarView);
        calendarView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (calendarListener != null) {
                    calendarListener.onCalendarScroll(calendarView, dx, dy);
                }
            }
        });

        // The selected cell goes to the middle: half a screen of cells sits before it.
        layoutManager.scrollToPositionWithOffset(selectedPosition, cellWidth * (numberOfDatesOnScreen / 2));
    }

    public void setCalendarListener(HorizontalCalendarListener calendarListener) {
        this.calendarListener = calendarListener;
    }

    /**
     * The day shown by cell position, at midnight.
     */
    Calendar getDateAt(int position) {
        Calendar date = (Calendar) startDate.clone();
        date.add(Calendar.DATE, position);
        return date;
    }

    /**
     * The cell index of date. Both days are copied into UTC first, so that a daylight-saving
     * change inside the range cannot shorten a day to 23 hours and lose one in daysBetween.
     */
    private int positionOf(Calendar date) {
        return Utils.daysBetween(utcDay(startDate), utcDay(date));
    }

    private static Calendar utcDay(Calendar date) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        return utc;
    }

    void onDateClicked(int position) {
        int old = selectedPosition;
        selectedPosition = position;
        adapter.notifyItemChanged(old);
        adapter.notifyItemChanged(position);
        centre(position);
        if (calendarListener != null) {
            calendarListener.onDateSelected(getDateAt(position), position);
        }
    }

    boolean onDateLongClicked(int position) {
        return calendarListener != null && calendarListener.onDateLongClicked(getDateAt(position), position);
    }

    /**
     * Scrolls so that position ends in the middle cell: scrolling to a cell past either edge
     * brings that cell to the edge, so the target lies half a screen beyond the tapped cell.
     */
    private void centre(int position) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) calendarView.getLayoutManager();
        int shift = numberOfDatesOnScreen / 2;
        int centerPosition = layoutManager.findFirstVisibleItemPosition() + shift;
        int target = Utils.calculateRelativeCenterPosition(position, centerPosition, shift);
        calendarView.smoothScrollToPosition(Math.max(0, Math.min(target, itemCount - 1)));
    }

    public static class Builder {

        final View rootView;
        final int viewId;
        Calendar startDate;
        Calendar endDate;
        int numberOfDatesOnScreen;
        Calendar defaultSelectedDate;
        ConfigBuilder configBuilder;

        public Builder(View rootView, int viewId) {
            this.rootView = rootView;
            this.viewId = viewId;
        }

        public Builder range(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder datesNumberOnScreen(int numberOfItemsOnScreen) {
            this.numberOfDatesOnScreen = numberOfItemsOnScreen;
            return this;
        }

        public ConfigBuilder configure() {
            if (configBuilder == null) {
                configBuilder = new ConfigBuilder(this);
            }
            return configBuilder;
        }

        public Builder defaultSelectedDate(Calendar date) {
            this.defaultSelectedDate = date;
            return this;
        }

        public HorizontalCalendar build() {
            return new HorizontalCalendar(this);
        }
    }

    /**
     * Texts and colours of the cells. Each cell shows three lines, each a DateFormat pattern of its
     * day; top and bottom use textColor, the middle line colorTextMiddle, each in its normal or
     * selected colour.
     */
    public static class ConfigBuilder {

        private final Builder builder;
        String formatTopText = "";
        String formatMiddleText = "";
        String formatBottomText = "";
        boolean showTopText = true;
        int textColorNormal = Color.BLACK;
        int textColorSelected = Color.BLACK;
        int colorTextMiddleNormal = Color.BLACK;
        int colorTextMiddleSelected = Color.BLACK;

        ConfigBuilder(Builder builder) {
            this.builder = builder;
        }

        public ConfigBuilder formatTopText(String format) {
            this.formatTopText = format;
            return this;
        }

        public ConfigBuilder formatMiddleText(String format) {
            this.formatMiddleText = format;
            return this;
        }

        public ConfigBuilder formatBottomText(String format) {
            this.formatBottomText = format;
            return this;
        }

        public ConfigBuilder showTopText(boolean value) {
            this.showTopText = value;
            return this;
        }

        public ConfigBuilder textColor(int textColorNormal, int textColorSelected) {
            this.textColorNormal = textColorNormal;
            this.textColorSelected = textColorSelected;
            return this;
        }

        public ConfigBuilder colorTextMiddle(int colorTextMiddleNormal, int colorTextMiddleSelected) {
            this.colorTextMiddleNormal = colorTextMiddleNormal;
            this.colorTextMiddleSelected = colorTextMiddleSelected;
            return this;
        }

        public Builder end() {
            return builder;
        }
    }
}
