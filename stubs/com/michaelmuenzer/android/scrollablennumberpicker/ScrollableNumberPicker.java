// A small stand-in for the michaelmuenzer ScrollableNumberPicker library, written from its callers
// in this app: a minus button, the value and a plus button. The range comes from the layout's
// app:snp_minValue and app:snp_maxValue attributes (res/values/attrs_stubs.xml).
package com.michaelmuenzer.android.scrollablennumberpicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ScrollableNumberPicker extends LinearLayout {

    private int minValue = 0;
    private int maxValue = 100;
    private int value;
    private TextView valueText;
    private ScrollableNumberPickerListener listener;

    public ScrollableNumberPicker(Context context) {
        super(context);
        init();
    }

    public ScrollableNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attributes are looked up by name so that this class does not compile against the
        // app's R.
        minValue = readInt(context, attrs, "snp_minValue", minValue);
        maxValue = readInt(context, attrs, "snp_maxValue", maxValue);
        init();
    }

    private static int readInt(Context context, AttributeSet attrs, String name, int defValue) {
        int attr = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (attr == 0) {
            return defValue;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
        int result = a.getInt(0, defValue);
        a.recycle();
        return result;
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        value = minValue;

        Button minus = new Button(getContext());
        minus.setText("-");
        minus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pick(value - 1);
            }
        });

        valueText = new TextView(getContext());
        valueText.setGravity(Gravity.CENTER);
        valueText.setTextColor(Color.rgb(33, 33, 33));
        valueText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

        Button plus = new Button(getContext());
        plus.setText("+");
        plus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pick(value + 1);
            }
        });

        addView(minus, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(valueText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(plus, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        show();
    }

    /**
     * Shows the value, kept within the range, without telling the listener.
     */
    public void setValue(int value) {
        this.value = Math.max(minValue, Math.min(maxValue, value));
        show();
    }

    public void setListener(ScrollableNumberPickerListener listener) {
        this.listener = listener;
    }

    /**
     * A user change: a value outside the range is ignored, any other one is shown and reported.
     */
    private void pick(int newValue) {
        if (newValue < minValue || newValue > maxValue) {
            return;
        }
        value = newValue;
        show();
        if (listener != null) {
            listener.onNumberPicked(value);
        }
    }

    private void show() {
        valueText.setText(String.valueOf(value));
    }
}
