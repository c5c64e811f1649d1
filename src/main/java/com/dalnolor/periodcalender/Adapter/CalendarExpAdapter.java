/*
 * Builds one view per calendar day from a list of DayData, picking a mark view when the shared
 * MarkedDates store returns a style for the date and a plain cell otherwise. Registered as an
 * observer of that store, it redraws through update whenever marks change. Default plain cells
 * receive the day's text and colour directly, and only default plain cells get the today
 * highlight.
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

public class CalendarExpAdapter  extends ArrayAdapter implements Observer {

    private ArrayList data;
    /**
     * Layout ids from setCellViews; values not above zero fall back to DefaultCellView or
     * DefaultMarkView.
     */
    private int cellView = -1;
    private int markView = -1;

    public CalendarExpAdapter(Context c, int resourceID, ArrayList list) {
        super(c, resourceID);
        this.data = list;
        // The MarkedDates singleton keeps a reference to this adapter, and notifies it on every
        // change, until the view that shows it lets it go (unregisterDataSetObserver below).
        MarkedDates.getInstance().addObserver(this);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        super.registerDataSetObserver(observer);
        MarkedDates.getInstance().addObserver(this);
    }

    /**
     * Removing the adapter from MarkedDates here means mark changes stop reaching it once a grid
     * detaches.
     */
    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        super.unregisterDataSetObserver(observer);
        MarkedDates.getInstance().deleteObserver(this);
    }

    public CalendarExpAdapter setCellViews(int cellView, int markView) {
        this.cellView = cellView;
        this.markView = markView;
        return this;
    }

    /**
     * Every call builds a fresh view and ignores the recycled one, so each redraw reflects the
     * current MarkedDates state. An inflated layout's root must match the cast type, BaseMarkView
     * for marks and BaseCellView for plain cells.
     */
    @Override
    public View getView(int position, View view, ViewGroup parent) {

        DayData dayData = (DayData) data.get(position);

        MarkStyle markStyle = MarkedDates.getInstance().check(dayData.getDate());


        BaseCellView dayView = null;

        if (markStyle != null) {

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

                // The default plain cell is given its text and colour through setTextColor rather
                // than setDisplayText.
                dayView = new DefaultCellView(getContext());
                ((DefaultCellView) dayView).setTextColor(dayData.getText(), dayData.getTextColor());

            }
        }


        dayView.setDate(dayData.getDate());

        if (OnDateClickListener.instance != null) {
            dayView.setOnDateClickListener(OnDateClickListener.instance);
        }

//        set date today background

        if (dayData.getDate().equals(CurrentCalendar.getCurrentDateData()) && dayView instanceof DefaultCellView) {
            // The today highlight is applied only when the built view is a DefaultCellView; custom
            // layouts and other views built here get none.
            final DefaultCellView defaultCellView = (DefaultCellView) dayView;
            defaultCellView.setDateToday();
        }

        return dayView;

    }

    @Override
    public int getCount() {
        // Count comes from the list passed in, since the superclass was built without it.
        return data.size();
    }

    @Override
    public void update(Observable observable, Object o) {
        // marked dates changed, redraw the cells
        notifyDataSetChanged();
    }
}
