/*
 * Builds one view per calendar day from a list of DayData, choosing a marked or a plain cell by
 * whether the shared MarkedDates store returns a style for that date. The adapter also observes
 * that store: each change reaches update, which asks the attached grid to redraw, and getView then
 * reads the store again.
 */
package com.dalnolor.periodcalender.Adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.dalnolor.periodcalender.calendar.MarkStyle;
import com.dalnolor.periodcalender.listeners.OnDateClickListener;
import com.dalnolor.periodcalender.utils.CurrentCalendar;
import com.dalnolor.periodcalender.views.BaseCellView;
import com.dalnolor.periodcalender.views.BaseMarkView;
import com.dalnolor.periodcalender.views.DefaultCellView;
import com.dalnolor.periodcalender.views.DefaultMarkView;
import com.dalnolor.periodcalender.vo.DayData;
import com.dalnolor.periodcalender.vo.MarkedDates;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class CalendarAdapter extends ArrayAdapter implements Observer {

    private ArrayList data;
    /**
     * Layout ids from setCellViews; any value not above zero, as the default -1, selects
     * DefaultCellView or DefaultMarkView instead of inflating.
     */
    private int cellView = -1;
    private int markView = -1;

    public CalendarAdapter(Context c, int resourceID, ArrayList list) {
        super(c, resourceID);
        this.data = list;
        // The MarkedDates singleton keeps a reference to this adapter, and notifies it on every
        // change, until the view that shows it lets it go (unregisterDataSetObserver below).
        MarkedDates.getInstance().addObserver(this);
    }

    /**
     * java.util.Observable ignores an observer it already holds, so attaching after the
     * constructor has added it adds no second notification.
     */
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        super.registerDataSetObserver(observer);
        MarkedDates.getInstance().addObserver(this);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        super.unregisterDataSetObserver(observer);
        MarkedDates.getInstance().deleteObserver(this);
    }

    public CalendarAdapter setCellViews(int cellView, int markView) {
        this.cellView = cellView;
        this.markView = markView;
        return this;
    }

    /**
     * A new view is built on every call and the recycled view argument is not reused. Example: a
     * marked date with markView 0 gets a DefaultMarkView; with markView set, the layout is
     * inflated and its root must be a BaseMarkView or the cast fails.
     */
    @Override
    public View getView(int position, View view, ViewGroup parent) {

        DayData dayData = (DayData) data.get(position);

        MarkStyle markStyle = MarkedDates.getInstance().check(dayData.getDate());

        BaseCellView dayView = null;

        if (markStyle != null) {

            // The style is written onto the date object before the view receives the day data.
            dayData.getDate().setMarkStyle(markStyle);

            if (markView > 0) {
                dayView = (BaseMarkView) View.inflate(getContext(), markView, null);
                dayView.setDisplayText(dayData);
            } else {
                dayView = new DefaultMarkView(getContext());
                dayView.setDisplayText(dayData);
            }

        } else {

            if (cellView > 0) {
                dayView = (BaseCellView) View.inflate(getContext(), cellView, null);
                dayView.setDisplayText(dayData);
            } else {

                dayView = new DefaultCellView(getContext());
                dayView.setDisplayText(dayData);

            }
        }

        dayView.setDate(dayData.getDate());

        // The listener is a static shared instance; cells built while it is null get none until
        // they are rebuilt.
        if (OnDateClickListener.instance != null) {
            dayView.setOnDateClickListener(OnDateClickListener.instance);
        }

//        set date today background
        if (dayData.getDate().equals(CurrentCalendar.getCurrentDateData()))
            dayView.setBackground(MarkStyle.todayBackground);

        return dayView;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public void update(Observable observable, Object o) {
        // marked dates changed, redraw the cells
        notifyDataSetChanged();
    }
}
