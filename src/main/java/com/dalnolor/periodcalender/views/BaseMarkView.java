package com.dalnolor.periodcalender.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A day cell for a marked date.
 */
public abstract class BaseMarkView extends BaseCellView {

    public BaseMarkView(Context context) {
        super(context);
    }

    public BaseMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
