/*
 * Builds the list of menstrual cycles from the stored first start date up to today and shows it
 * newest first. The first cycle starts on the selected_date preference. Each later start adds
 * whole multiples of cycle_days, counted either from selected_date or from newcycledate while
 * Is_newcycleSet holds. Every cycle ends cycle_days - 1 days after its start. A cycle whose last
 * day is still after today is shown as running rather than with an end date. Dates are stored as
 * yyyy-MM-dd and shown as dd MMM yyyy.
 */
package com.dalnolor.periodcalender.settingOption;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;
import com.dalnolor.periodcalender.R;
import com.dalnolor.periodcalender.utils.ConnectivityReceiver;
import com.dalnolor.periodcalender.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Completed_Cycle extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener {
    LinearLayout back, linear_layout1;
    ListView list;
    String nextdateend, date1;
    String nextnewDate1;
    String nextnewDate2;
    String nextDatestart;
    ArrayAdapter arrayAdapter;
    List<String> arrlist;
    long diffDays, diffDays1;
    String todayString, othercycledate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_completed__cycle);
        back = (LinearLayout) findViewById(R.id.back);
        list = (ListView) findViewById(R.id.list);
        linear_layout1 = (LinearLayout) findViewById(R.id.linear_layout1);
        AdView adView = (AdView) findViewById(R.id.adView);
        // Connectivity is read once, when the screen is created. When online the banner loads;
        // when offline the view is GONE, so it takes no space.
        if (ConnectivityReceiver.isConnected()) {
            adView.setVisibility(View.VISIBLE);
            Utils.banner_Ads(adView);
        } else {
            adView.setVisibility(View.GONE);
        }
        Utils.theme(getApplicationContext(), linear_layout1);
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat fromformatter = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat toformatter = new SimpleDateFormat("dd MMM yyyy");
        Calendar c = Calendar.getInstance();
        // Today as a yyyy-MM-dd string, so comparisons with the computed dates are by whole day
        // and ignore the time of day.
        todayString = fromformatter.format(c.getTime());
        arrlist = new ArrayList<String>();
        /*First cycle, starting at the selected date*/
        try {
            cal.setTime(fromformatter.parse(Utils.getPref(getApplicationContext(), Utils.selected_date, "date")));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String firstdatestart = toformatter.format(cal.getTime());

        try {
            cal.setTime(fromformatter.parse(firstdatestart));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The first cycle ends at start + cycle_days - 1, so it covers exactly cycle_days days.
        // For example, a start of 2024-01-01 with 28 days ends on 2024-01-28.
        cal.add(Calendar.DATE, Utils.getPref(getApplicationContext(), Utils.cycle_days, 28) - 1);
        String formattedDate = fromformatter.format(cal.getTime());
        String firstdateend = toformatter.format(cal.getTime());
        try {
            Date enddate = fromformatter.parse(formattedDate);
            Date todaydate = fromformatter.parse(todayString);
            // A cycle counts as finished once today is on or after its last day. Otherwise the end
            // column reads Continue..... to show the cycle is still running.
            if (todaydate.compareTo(enddate) >= 0) {
                date1 = firstdateend;
            } else {
                date1 = "Continue.....";
            }
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        String first = firstdatestart + " To " + date1;
        arrlist.add(first);
        // Adds at most 100 later cycles. The loop normally stops earlier, at the first start that
        // falls after today.
        for (int i = 1; i <= 100; i++) {
            // Cycle i starts at selected_date + cycle_days * i; with a 28-day cycle, i = 2 starts
            // 56 days after it. While Is_newcycleSet (default true) is set, it starts at
            // newcycledate + cycle_days * (i - 1) instead, so the logged start is listed too.
            if (Utils.getPref(getApplicationContext(), Utils.Is_newcycleSet, true)) {
                try {
                    cal.setTime(fromformatter.parse(Utils.getPref(getApplicationContext(), Utils.newcycledate, "newcycledate")));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                cal.add(Calendar.DATE, Utils.getPref(getApplicationContext(), Utils.cycle_days, 28) * (i - 1));
                nextnewDate1 = fromformatter.format(cal.getTime());
            } else {
                try {
                    cal.setTime(fromformatter.parse(Utils.getPref(getApplicationContext(), Utils.selected_date, "date")));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                cal.add(Calendar.DATE, Utils.getPref(getApplicationContext(), Utils.cycle_days, 28) * i);
                nextnewDate1 = fromformatter.format(cal.getTime());
            }
            try {
                Date strDate = fromformatter.parse(Utils.getPref(getApplicationContext(), Utils.selected_date, "date"));
                Date nextexpectdate = fromformatter.parse(nextnewDate1);
                Date todaydate = fromformatter.parse(todayString);
                // Both offsets are whole days counted from selected_date, rounded so that a
                // daylight-saving hour in between doesn't shift them. Stopping when a start is
                // after today keeps future cycles out of the list and the one starting today in.
                long diff = nextexpectdate.getTime() - strDate.getTime();
                diffDays = Math.round(diff / (24 * 60 * 60 * 1000.0));
                long diffr = todaydate.getTime() - strDate.getTime();
                diffDays1 = Math.round(diffr / (24 * 60 * 60 * 1000.0));
                if (diffDays > diffDays1) {
                    break;
                }
            } catch (ParseException e) {
                // Without a stored start date no cycle can be placed, so the list ends here.
                e.printStackTrace();
                break;
            }
            // cal still holds this cycle's start from above; this is its display form.
            nextDatestart = toformatter.format(cal.getTime());
            String nextstart = fromformatter.format(cal.getTime());
            // Whichever base the start came from, the end is start + cycle_days - 1, the same as
            // for the first cycle.
            if (Utils.getPref(getApplicationContext(), Utils.Is_newcycleSet, true)) {
                try {
                    cal.setTime(fromformatter.parse(nextstart));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                cal.add(Calendar.DATE, Utils.getPref(getApplicationContext(), Utils.cycle_days, 28) - 1);
                nextnewDate2 = fromformatter.format(cal.getTime());
            } else {
                try {
                    cal.setTime(fromformatter.parse(nextstart));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                cal.add(Calendar.DATE, Utils.getPref(getApplicationContext(), Utils.cycle_days, 28) - 1);
                nextnewDate2 = fromformatter.format(cal.getTime());
            }
            String nextend = toformatter.format(cal.getTime());
            try {
                Date nextexpectdate = fromformatter.parse(nextnewDate2);
                Date todaydate = fromformatter.parse(todayString);
                // Applies the same finished-or-running rule as the first cycle to this cycle's
                // last day.
                if (todaydate.compareTo(nextexpectdate) >= 0) {
                    nextdateend = nextend;
                } else {
                    nextdateend = "Continue.....";
                }
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
            othercycledate = nextDatestart + " To " + nextdateend;
            // Inserting at index 0 puts each later cycle above the earlier ones, so the newest is
            // on top and the first cycle stays last. Example with Is_newcycleSet false: selected
            // date 2024-01-01, 28 days, today 2024-02-10. This gives 29 Jan 2024 To Continue.....
            // above 01 Jan 2024 To 28 Jan 2024. The i = 2 start, 26 Feb, is 56 days out against
            // 40, which ends the loop.
            arrlist.add(0, othercycledate);
        }
        // Each string fills the textview inside completed_cycle_list_item, giving one row per
        // cycle.
        arrayAdapter = new ArrayAdapter(this, R.layout.completed_cycle_list_item, R.id.textview, arrlist);
        list.setAdapter(arrayAdapter);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the list and returns to the screen that opened it.
                finish();
            }
        });
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {

    }
}
