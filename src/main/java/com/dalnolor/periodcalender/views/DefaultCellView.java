/*
 * A cell holding one centred TextView in dark grey. setDisplayText passes on the day's text and
 * colour, and setDateToday swaps the cell background for MarkStyle.todayBackground.
 */
package com.dalnolor.periodcalender.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.dalnolor.periodcalender.calendar.MarkStyle;
import com.dalnolor.periodcalender.vo.DayData;

/**
 * A plain day cell: the day number centred.
 */
public class DefaultCellView extends BaseCellView {

    private TextView textView;

    public DefaultCellView(Context context) {
        super(context);
        init(context);
    }

    public DefaultCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setGravity(Gravity.CENTER);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.DKGRAY);
        addView(textView);
    }

    @Override
    public void setDisplayText(DayData day) {
        setTextColor(day.getText(), day.getTextColor());
    }

    /**
     * Shows text; a colour of 0 keeps the default one.
     */
    public void setTextColor(String text, int color) {
        textView.setText(text);
        // Because 0 is skipped, a cell that was once given a colour keeps it until another
        // non-zero colour is set.
        if (color != 0) {
            textView.setTextColor(color);
        }
    }

    public void setDateToday() {
        setBackground(MarkStyle.todayBackground);
    }
}
