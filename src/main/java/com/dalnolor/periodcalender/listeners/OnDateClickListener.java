package com.dalnolor.periodcalender.listeners;

import android.view.View;

import com.dalnolor.periodcalender.vo.DateData;

/**
 * Click on a day cell of the month calendar. The adapters give instance, when set, to every cell.
 */
public abstract class OnDateClickListener {

    public static OnDateClickListener instance;

    public abstract void onDateClick(View view, DateData date);
}
