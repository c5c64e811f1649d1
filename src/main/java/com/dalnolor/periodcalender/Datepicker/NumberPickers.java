package com.dalnolor.periodcalender.Datepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * A row of spinner NumberPickers that share one selection divider. DatePicker and
 * settingOption.reminder.HourMinutePicker are built on it. NumberPicker takes no divider drawable,
 * so the two lines are drawn here over the middle row of each picker, which shows three rows.
 */
public abstract class NumberPickers extends LinearLayout implements NumberPicker.OnValueChangeListener {
    private Drawable selectionDivider;
    private int selectionDividerHeight = 2;

    public NumberPickers(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Adds a picker for min..max showing value. Only user changes reach onValueChange.
     */
    protected NumberPicker addPicker(int min, int max, int value) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setOnValueChangedListener(this);
        // From Q the picker's own divider can be hidden, so only the one drawn here shows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.setSelectionDividerHeight(0);
        }
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(8, 0, 8, 0);
        addView(picker, params);
        return picker;
    }

    public void setSelectionDivider(Drawable selectionDivider) {
        this.selectionDivider = selectionDivider;
        invalidate();
    }

    public void setSelectionDividerHeight(int selectionDividerHeight) {
        this.selectionDividerHeight = selectionDividerHeight;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (selectionDivider == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View picker = getChildAt(i);
            int row = picker.getHeight() / 3;
            for (int line = 1; line <= 2; line++) {
                int y = picker.getTop() + line * row;
                selectionDivider.setBounds(picker.getLeft(), y - selectionDividerHeight / 2, picker.getRight(), y - selectionDividerHeight / 2 + selectionDividerHeight);
                selectionDivider.draw(canvas);
            }
        }
    }
}
