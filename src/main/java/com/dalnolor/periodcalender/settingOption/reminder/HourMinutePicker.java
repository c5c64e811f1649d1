/*
 * Builds two NumberPickers through the NumberPickers base, hours 0 to 23 and minutes 0 to 59, both
 * set to the clock time when the view is created. onValueChange reads both pickers, so the
 * listener always gets the whole time, whichever spinner moved.
 */
package com.dalnolor.periodcalender.settingOption.reminder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.dalnolor.periodcalender.Datepicker.NumberPickers;

import java.util.Calendar;

/**
 * 24-hour hour and minute spinners that start at the current time. The listener gets the hour of
 * day and the minute on every change the user makes.
 */
public class HourMinutePicker extends NumberPickers {
    private final NumberPicker hour, minute;
    private OnTimeChangedListener onTimeChangedListener;

    public interface OnTimeChangedListener {
        void onTimeChanged(HourMinutePicker view, int hourOfDay, int minute);
    }

    public HourMinutePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar now = Calendar.getInstance();
        hour = addPicker(0, 23, now.get(Calendar.HOUR_OF_DAY));
        minute = addPicker(0, 59, now.get(Calendar.MINUTE));
        // Only the label is padded: 5 shows as 05 while getValue still returns 5.
        minute.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format("%02d", value);
            }
        });
    }

    public void setOnTimeChangedListener(OnTimeChangedListener onTimeChangedListener) {
        this.onTimeChangedListener = onTimeChangedListener;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Without a listener, changes are not reported.
        if (onTimeChangedListener != null) {
            onTimeChangedListener.onTimeChanged(this, hour.getValue(), minute.getValue());
        }
    }
}
