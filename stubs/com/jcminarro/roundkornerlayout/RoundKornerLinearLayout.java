// A small stand-in for the jcminarro RoundKornerLayouts library, written from its callers in this
// app: a LinearLayout (the callers use only what LinearLayout offers); corners are not rounded.
package com.jcminarro.roundkornerlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RoundKornerLinearLayout extends LinearLayout {

    public RoundKornerLinearLayout(Context context) {
        super(context);
    }

    public RoundKornerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
