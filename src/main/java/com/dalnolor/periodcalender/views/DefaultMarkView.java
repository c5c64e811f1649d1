/*
 * setDisplayText stores the MarkStyle of the day's date and sets the text. For filled marks it
 * picks a text colour that reads on the fill, then invalidates so onDraw paints the mark from the
 * stored style. Until a style is stored, onDraw paints nothing of its own.
 */
package com.dalnolor.periodcalender.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.dalnolor.periodcalender.calendar.MarkStyle;
import com.dalnolor.periodcalender.vo.DayData;

/**
 * A marked day cell, drawn from the MarkStyle set on the cell's date: style 1 fills a circle behind
 * the number, style 2 puts a dot under it.
 */
public class DefaultMarkView extends BaseMarkView {

    private TextView textView;
    private MarkStyle markStyle;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DefaultMarkView(Context context) {
        super(context);
        init(context);
    }

    public DefaultMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // LinearLayout skips onDraw by default; without this the mark would never be painted.
        setWillNotDraw(false);
        setGravity(Gravity.CENTER);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.DKGRAY);
        addView(textView);
    }

    @Override
    public void setDisplayText(DayData day) {
        markStyle = day.getDate().getMarkStyle();
        textView.setText(day.getText());
        if (markStyle.getStyle() == MarkStyle.BACKGROUND) {
            int color = markStyle.getColor();
            // White text on dark fills, dark text on light ones (such as the fertile colour).
            int brightness = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
            // The weighted sum runs from 0 to 255: pure red gives 255 * 299 / 1000 = 76, so white
            // text, while a fill brighter than 186 gets dark grey.
            textView.setTextColor(brightness > 186 ? Color.DKGRAY : Color.WHITE);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (markStyle == null) {
            return;
        }
        // onDraw runs before the children are drawn, so the mark sits behind the number.
        paint.setColor(markStyle.getColor());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // radius is half the shorter side. For a 100 by 80 cell it is 40, the fill circle has
        // radius 36, and the dot has radius 5 and is centred at y 70.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        if (markStyle.getStyle() == MarkStyle.BACKGROUND) {
            canvas.drawCircle(cx, cy, radius * 0.9f, paint);
        } else {
            canvas.drawCircle(cx, getHeight() - radius / 4f, radius / 8f, paint);
        }
    }
}
