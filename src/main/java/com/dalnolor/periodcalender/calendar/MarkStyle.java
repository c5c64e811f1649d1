package com.dalnolor.periodcalender.calendar;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * How a marked day is drawn: style 1 is a filled circle in the colour behind the day number,
 * style 2 a dot in the colour under it.
 */
public class MarkStyle {

    public static final int BACKGROUND = 1;
    public static final int DOT = 2;

    public static Drawable todayBackground;

    static {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.rgb(220, 220, 220));
        todayBackground = circle;
    }

    private int style;
    private int color;

    public MarkStyle(int style, int color) {
        this.style = style;
        this.color = color;
    }

    public int getStyle() {
        return style;
    }

    public int getColor() {
        return color;
    }
}
