package com.dalnolor.periodcalender.utils;

import com.dalnolor.periodcalender.horizontalcalendar.HorizontalCalendarView;

import java.util.Calendar;

/**
 * Callbacks of the HorizontalCalendar day strip. Only onDateSelected must be overridden.
 */
public abstract class HorizontalCalendarListener {

    /**
     * A day was tapped; it is now selected and centred. position is its index in the strip.
     */
    public abstract void onDateSelected(Calendar date, int position);

    /**
     * The strip scrolled by dx, dy pixels.
     */
    public void onCalendarScroll(HorizontalCalendarView calendarView, int dx, int dy) {

    }

    /**
     * A day was long-pressed. Returning true consumes the long click.
     */
    public boolean onDateLongClicked(Calendar date, int position) {
        return false;
    }
}
