/*
 * Base for the day cells. It stores the DateData given to setDate and, once a listener is set,
 * reports each click with that date. onMeasure keeps the width the parent offers but forces the
 * height to CellConfig.cellHeight, which ExpCalendarView writes while it is measured.
 */
package com.dalnolor.periodcalender.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dalnolor.periodcalender.calendar.CellConfig;
import com.dalnolor.periodcalender.listeners.OnDateClickListener;
import com.dalnolor.periodcalender.vo.DateData;
import com.dalnolor.periodcalender.vo.DayData;

/**
 * A day cell of the month grid, CellConfig.cellHeight high. It keeps its date and reports clicks
 * with it.
 */
public abstract class BaseCellView extends LinearLayout {

    private DateData date;

    public BaseCellView(Context context) {
        super(context);
    }

    public BaseCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void setDisplayText(DayData day);

    public void setDate(DateData date) {
        this.date = date;
    }

    public void setOnDateClickListener(final OnDateClickListener listener) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads date at click time, so a later setDate changes what is reported without
                // setting the listener again.
                listener.onDateClick(BaseCellView.this, date);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The cast truncates, so a cell height of 154.29 becomes 154 px.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) CellConfig.cellHeight, MeasureSpec.EXACTLY));
    }
}
