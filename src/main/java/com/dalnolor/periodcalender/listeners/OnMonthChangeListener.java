package com.dalnolor.periodcalender.listeners;

/**
 * Called by ExpCalendarView when another month page is selected; month is 1-based.
 */
public abstract class OnMonthChangeListener {

    public abstract void onMonthChange(int year, int month);
}
