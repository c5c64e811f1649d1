/*
 * Builds the calendar screen: it inflates the layout, shows today's date and a month header, shows
 * a banner ad only when connected, and marks today on the expandable calendar. Depending on the
 * pregnancy preference, it either shows pregnancy detail text or fills the cycle detail text
 * through a sequence of Utils calls. Before either branch runs, it empties the shared MarkedDates
 * store. A month-change listener rewrites the header when the calendar is paged. The connectivity
 * callback has an empty body.
 */
package com.dalnolor.periodcalender.fragments;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.dalnolor.periodcalender.R;
import com.dalnolor.periodcalender.calendar.MarkStyle;
import com.dalnolor.periodcalender.listeners.OnMonthChangeListener;
import com.dalnolor.periodcalender.utils.ConnectivityReceiver;
import com.dalnolor.periodcalender.utils.Utils;
import com.dalnolor.periodcalender.views.ExpCalendarView;
import com.dalnolor.periodcalender.vo.DateData;
import com.dalnolor.periodcalender.vo.MarkedDates;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;

public class CalendarFragment extends Fragment implements ConnectivityReceiver.ConnectivityReceiverListener {

    /**
     * These three views are static, so they hold the views of the most recently created fragment
     * until another onCreateView replaces them.
     */
    public static TextView YearMonthTv;
    public static ExpCalendarView expCalendarView;
    public static TextView today_date;
    TextView today_detil, pregnancy_today_detail;
    ImageView help;
    String monthname, monthname1;
    Calendar calendar;
    int year, date;
    DateData todaydate;
    LinearLayout linear_layout1;

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calendar, container, false);

        linear_layout1 = (LinearLayout) view.findViewById(R.id.linear_layout1);
        expCalendarView = (ExpCalendarView) view.findViewById(R.id.calendar_exp);
        YearMonthTv = (TextView) view.findViewById(R.id.main_YYMM_Tv);
        today_date = (TextView) view.findViewById(R.id.today_date);
        today_detil = (TextView) view.findViewById(R.id.today_detail);
        pregnancy_today_detail = (TextView) view.findViewById(R.id.pregnancy_today_detail);
        help = (ImageView) view.findViewById(R.id.help);


        AdView adview = (AdView) view.findViewById(R.id.adView);
        // Connectivity is checked once, at creation; the empty onNetworkConnectionChanged below
        // does not update the ad's visibility afterwards.
        if (ConnectivityReceiver.isConnected()) {
            adview.setVisibility(View.VISIBLE);
            Utils.banner_Ads(adview);
        } else {
            adview.setVisibility(View.GONE);
        }

        calendar = Calendar.getInstance();

        //to get month and year name
        monthname =  (String) DateFormat.format("MMMM", new Date());
        // "MMMM" yields the full month name for the header and "MMM" the short name for the today
        // label, for example "March" versus "Mar".
        monthname1 =  (String) DateFormat.format("MMM", new Date());
        year = calendar.get(Calendar.YEAR);
        date = calendar.get(Calendar.DAY_OF_MONTH);
        String setmonth = "" + monthname + " / " + year;
        YearMonthTv.setText(setmonth);
        String setdate=date + " "+ monthname1 + " " +year;
        today_date.setText(setdate);

        expCalendarView.setOnMonthChangeListener(new OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                // The month is treated as 1-based and shifted to index getMonths, so month 3 gives
                // index 2, which is March.
                String text = new DateFormatSymbols().getMonths()[month - 1] + " / " + year;
                YearMonthTv.setText(text);
            }
        });

        Utils.theme(getActivity(), linear_layout1);
        // A missing preference defaults to true, so the pregnancy layout is shown until the flag
        // is stored as false.
        if (Utils.getPref(getActivity(), Utils.Is_pregnancy, true)) {
            pregnancy_today_detail.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the hidden text's layout space, so switching modes does not shift
            // the views around it.
            today_detil.setVisibility(View.INVISIBLE);
            help.setImageResource(R.drawable.pregnancy_help);
            // MarkedDates is a singleton shared across screens; clearing its list before the Utils
            // calls drops marks left from an earlier build or the other mode.
            MarkedDates.getInstance().getAll().clear();
            Utils.pregnancydays(getActivity(), pregnancy_today_detail);

        } else {
            MarkedDates.getInstance().getAll().clear();
            pregnancy_today_detail.setVisibility(View.INVISIBLE);
            help.setImageResource(R.drawable.help);
            // When a new cycle is set, the new-cycle period and fertility calls run between the
            // base calls and the next-month call; otherwise only the base and next-month calls
            // run.
            if (Utils.getPref(getActivity(), Utils.Is_newcycleSet, true)) {
                Utils.perioddays(getActivity(), today_detil);
                Utils.ovulation_fertility_days(getActivity(), today_detil);
                Utils.newcycleperioddays(today_detil, getActivity());
                Utils.newcycleovu_fertilitydays(today_detil, getActivity());
                Utils.nextmonthcycle(today_detil, getActivity());
            } else {
                Utils.perioddays(getActivity(), today_detil);
                Utils.ovulation_fertility_days(getActivity(), today_detil);
                Utils.nextmonthcycle(today_detil, getActivity());
            }

        }

        // Calendar.MONTH is 0-based, so adding one gives the same 1-based month numbering the
        // month-change listener uses.
        todaydate = new DateData(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        expCalendarView.markDate(todaydate);
        // The dot style is set on the DateData object that was just passed to markDate.
        todaydate.setMarkStyle(MarkStyle.DOT, Color.GREEN);

        return view;
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {

    }
}
