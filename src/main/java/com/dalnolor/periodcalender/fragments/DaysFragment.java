/*
 * Shows one day of a cycle-tracking log: a top banner with either pregnancy progress or period,
 * ovulation and next-cycle figures, a scrolling week strip, and a row of icons for everything
 * logged on the chosen day. onCreateView reads preferences to pick the banner, builds the strip,
 * then runs the ten get*_data readers that query Main_screen.db by the date string in the date
 * field. Each reader appends drawables to selectedimageslist for the RecyclerView. Picking a strip
 * day stores the day in static fields and in a preference, clears the list and runs the readers
 * again. Saving a new cycle start stores a preference and replaces the fragment with a fresh
 * instance that rebuilds everything.
 */
package com.dalnolor.periodcalender.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.dalnolor.periodcalender.DataBaseHelper;
import com.dalnolor.periodcalender.Datepicker.DatePicker;
import com.dalnolor.periodcalender.Main_screen;
import com.dalnolor.periodcalender.OtherOption.Other_Option;
import com.dalnolor.periodcalender.OtherOption.Selected_album;
import com.dalnolor.periodcalender.OtherOption.adapter.Selected_image_adpater;
import com.dalnolor.periodcalender.R;
import com.dalnolor.periodcalender.horizontalcalendar.HorizontalCalendar;
import com.dalnolor.periodcalender.horizontalcalendar.HorizontalCalendarView;
import com.dalnolor.periodcalender.utils.ConnectivityReceiver;
import com.dalnolor.periodcalender.utils.HorizontalCalendarListener;
import com.dalnolor.periodcalender.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The connectivity callback is empty, so the ad banner's visibility is decided once, in
 * onCreateView, and does not follow later network changes.
 */
public class DaysFragment extends Fragment implements ConnectivityReceiver.ConnectivityReceiverListener {

    ImageView actionbtn1;
    private HorizontalCalendar horizontalCalendar;
    SimpleDateFormat sdf;
    TextView month;
    String monthname;
    TextView pregnancy_day;
    public static int click=0;
    List<Selected_album> selectedimageslist;
    /**
     * Stays 0 until a strip day is first picked, then 1. Being static, it outlives this instance,
     * so a fresh DaysFragment created by the new-cycle save reopens on the stored day instead of
     * today.
     */
    public static int select_date = 0;
    /**
     * Day picked on the strip in dd-MM-yyyy form, or null before any pick; static for the same
     * reason as select_date, and also read by the future-entry check.
     */
    public static String selectedDateStr = null;
    public static DataBaseHelper mydb;
    TextView today_details;
    /**
     * Of these shared views, onCreateView assigns only newcyclestart1.
     */
    public static ImageView period, vaginal_fluid, sexuality, symptoms, mood, action, newcyclestart1;
    ImageView pet;
    RecyclerView recyclerView;
    public static TextView next_cycle_late_day;
    Selected_image_adpater selected_image_adpater;
    public static TextView next_cycle_start;
    /**
     * The dd-MM-yyyy key that every get*_data query matches against the Date column; it must be
     * set before the readers run.
     */
    String date;
    /**
     * Each stored entry is an index into one of these arrays, read from column 2 of the matching
     * table, so reordering or removing an element changes which icon older rows show.
     */
    int[] mood_images = { R.drawable.normal_1,R.drawable.happy_1,R.drawable.frisky_1,R.drawable.angry_1,
            R.drawable.mood_swing_1,R.drawable.sad_1,R.drawable.panicky_1,R.drawable.stressed_1};
    int[] symptoms_images = {R.drawable.fine_1,R.drawable.cramps_1,R.drawable.tender_breasts_1, R.drawable.headache_1,
            R.drawable.acne_1,R.drawable.backache_1,R.drawable.nausea_1,R.drawable.fatigue_1, R.drawable.diarrhea_1};

    int[] sexuality_images = {R.drawable.no_sex_1,R.drawable.protected_sex_1,R.drawable.unprotected_sex_1,R.drawable.masturbation_1};
    int[] vaginalfluid_images = {R.drawable.no_discharge_1,R.drawable.spotting_1,R.drawable.sticky_1,R.drawable.creamy_1,R.drawable.eggwhite_1,R.drawable.watery_1};
    int[] period_images ={R.drawable.period_spotting_1, R.drawable.light_1,R.drawable.medium_1,R.drawable.heavy_1};
    int[] action_images = {R.drawable.traveled_1,R.drawable.ate_healthy_1,R.drawable.ate_junk_1,R.drawable.stress_1,R.drawable.alcohol_1,
            R.drawable.injury_1};
    /**
     * Three entries, so only stored indexes 0 to 2 produce a pregnancy-test icon.
     */
    int[] pregnancy_test_images = {R.drawable.no_test_1,R.drawable.positive_1,R.drawable.negative_1};
    int[] breast_images = {R.drawable.everything_fine_1,R.drawable.breast_pain_1,R.drawable.breast_engorgement_1, R.drawable.breast_skin_redness_1,
            R.drawable.breastllump_1};
    int[] physical_activity_images = {R.drawable.dont_1,R.drawable.cycling_1,R.drawable.yoga_1,R.drawable.dancing_1,R.drawable.running_1,
            R.drawable.gym_1};

    LinearLayout linear_layout;
    TextView text;
    public static LinearLayout pregnancy_todayview;
    LinearLayout period_todayview;
    Dialog dialog;
    /**
     * Zero until the dialog's date listener fires, so the save handler treats a zero in any of
     * them as "no date picked" and falls back to today.
     */
    int d , y, m;
    DatePicker datepicker;
    Calendar new_date;
    String newcycledate;
    int dateclick;
    Calendar defaultSelectedDate;
    /**
     * Starts at the moment of creation, so if the stored strip date fails to parse it keeps that
     * value and the strip opens on today.
     */
    Calendar calendar = Calendar.getInstance();



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_days, container, false);

        // The defaults 5 and 28 are used when the period-length and cycle-length preferences have
        // never been saved; this runs on every view creation.
        mydb = new DataBaseHelper(getActivity());
        mydb.insertdata(Utils.getPref(getActivity(), Utils.period_days,5), Utils.getPref(getActivity(), Utils.cycle_days,28));

        actionbtn1 = view.findViewById(R.id.actionbtn1);
        today_details = (TextView) view.findViewById(R.id.today_detail);
        pet = (ImageView) view.findViewById(R.id.pet);
        newcyclestart1 = (ImageView) view.findViewById(R.id.new_cycle_start1);
        next_cycle_start = (TextView) view.findViewById(R.id.next_cycle_start);
        next_cycle_late_day = (TextView) view.findViewById(R.id.next_cycle_late_day);
        linear_layout = (LinearLayout) view.findViewById(R.id.linear_layout);
        period_todayview = (LinearLayout) view.findViewById(R.id.period_todayview);
        pregnancy_todayview = (LinearLayout) view.findViewById(R.id.pregnancy_todayview);
        pregnancy_day = (TextView) view.findViewById(R.id.pregnancy_day);

        AdView mAdView = view.findViewById(R.id.adView);
        // Connectivity is checked once here; the ad is loaded only when connected and is hidden
        // otherwise.
        if(ConnectivityReceiver.isConnected()){
            mAdView.setVisibility(View.VISIBLE);
            Utils.banner_Ads(mAdView);
        }else{
            mAdView.setVisibility(View.GONE);
        }

        Utils.theme(getActivity(),linear_layout);

        // If Pregnancy is on
        if(Utils.getPref(getActivity(), Utils.Is_pregnancy, true)){
            // Is_pregnancy defaults to true, so with the preference unset the pregnancy banner
            // shows and the new-cycle button and pet image are hidden.
            period_todayview.setVisibility(View.INVISIBLE);
            pregnancy_todayview.setVisibility(View.VISIBLE);
            newcyclestart1.setVisibility(View.INVISIBLE);
            pet.setVisibility(View.INVISIBLE);
            Utils.pregnancydays(getActivity(), pregnancy_day);
        }
        // If Pregnancy is off
        else {
            // Without pregnancy mode, the period and ovulation figures are written into
            // today_details first, then the next-cycle count and text.
            Utils.pet(getActivity(),pet);
            Utils.perioddays(getActivity(),today_details);
            Utils.ovulation_fertility_days(getActivity(),today_details);
            Utils.nextmonthcount(getActivity());
            Utils.nextmonthcycle(today_details,getActivity());

            // New Cycle Function
            newcyclestart1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A new Dialog is built on each tap; the picker and button lookups below
                    // depend on the layout having been set before findViewById.
                    dialog = new Dialog(getActivity());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.date_picker_custom_dialog_box);
                    dialog.show();

                    datepicker = (DatePicker) dialog.findViewById(R.id.date_picker_2);
                    datepicker.setSelectionDivider(new ColorDrawable(Color.rgb(255,77,100)));
                    datepicker.setSelectionDividerHeight(4);
                    // The listener only records the choice; nothing is saved until the Save button
                    // is pressed.
                    datepicker.setOnDateChangedListener(new DatePicker.OnDateChangedListener() {
                        @Override
                        public void onDateChanged(DatePicker view, int selected_y, int selected_m, int selected_d) {
                            dateclick = 1;
                            y = selected_y;
                            // The picker reports months from 0, so adding 1 gives the usual 1 to
                            // 12 form used in the saved string.
                            m = selected_m+1;
                            d = selected_d;
                        }
                    });
                    Button save = (Button) dialog.findViewById(R.id.save);
                    Button cancel = (Button) dialog.findViewById(R.id.cancel);
                    save.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Marks a new cycle as set even when no date was picked, since the
                            // fallback then records today.
                            Utils.setPref(getActivity(),Utils.Is_newcycleSet, true);
                            Date date = Calendar.getInstance().getTime();
                            SimpleDateFormat sdf =  new SimpleDateFormat("yyyy-MM-dd");
                            String newcycle_selected;
                            // A picked date is joined without zero padding, e.g. day 7 of month 4
                            // gives "y-4-7", while the today fallback is padded by yyyy-MM-dd to
                            // "y-04-07".
                            if(y != 0 && m != 0 && d != 0){
                                newcycle_selected = y+"-"+m+"-"+d;
                                newcycledate = newcycle_selected;
                                Utils.setPref(getActivity(),Utils.newcycledate,newcycledate);
                            }else{
                                newcycle_selected = sdf.format(date);
                                newcycledate = newcycle_selected;
                                Utils.setPref(getActivity(),Utils.newcycledate,newcycledate);
                            }
                            next_cycle_late_day.setVisibility(View.INVISIBLE);
                            // Replacing with a new instance reruns onCreateView, so the banner is
                            // recomputed from the newly saved preferences.
                            getFragmentManager().beginTransaction().replace(R.id.fragment,new DaysFragment()).commit();
                            dialog.dismiss();
                        }
                    });
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            });

            // Is_newcycleSet defaults to true, so these new-cycle figures are written over the
            // earlier ones unless the preference was saved as false.
            if(Utils.getPref(getActivity(), Utils.Is_newcycleSet, true)) {
                Utils.newcycleperioddays(today_details,getActivity());
                Utils.newcycleovu_fertilitydays(today_details,getActivity());
                Utils.nextmonthcycle(today_details,getActivity());
            }
            // The caption below the new-cycle button mirrors that button's visibility.
            view.findViewById(R.id.new_cycle_start_text).setVisibility(newcyclestart1.getVisibility());
        }


        // start 100 months before today
        Calendar startDate = Calendar.getInstance();
        // The strip spans 100 months either side of today, about 200 months in all.
        startDate.add(Calendar.MONTH, -100);

        // end 100 months after today
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.MONTH, 100);

        Date todayDate = Calendar.getInstance().getTime();

        // This single dd-MM-yyyy formatter is shared by the future-entry check, the stored strip
        // date and the today fallback for the date field, so all of them must use the same
        // pattern.
        sdf = new SimpleDateFormat("dd-MM-yyyy");


        // Opens Other_Option for today or a past day; a future strip day shows a toast instead.
        actionbtn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        String seleted_date;
                        if(selectedDateStr == null){
                            seleted_date = sdf.format(todayDate);
                        }else{
                            seleted_date = selectedDateStr;
                        }
                        // Formatting then parsing today drops the time of day, so both values are
                        // midnight and the difference is whole days.
                        Date date1 = sdf.parse(sdf.format(todayDate));
                        Date date2 = sdf.parse(seleted_date);
                        long diff = date2.getTime() - date1.getTime();
                        // 86,400,000 ms is one day, rounded for a 23- or 25-hour day at a clock
                        // change. Tomorrow gives 1 and blocks entry, while today gives 0 and opens
                        // Other_Option.
                        if(Math.round(diff/(24*60*60*1000.0)) > 0) {
                            Toast.makeText(getActivity(), "You can't add future weight,mood and symptoms......", Toast.LENGTH_LONG).show();
                        }else {
                            Intent intent = new Intent(getActivity(), Other_Option.class);
                            startActivity(intent);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
           });

        if(select_date== 1){
            try {
                // The "null" default is not in dd-MM-yyyy form, so a missing preference throws
                // ParseException and calendar keeps its initial value.
                calendar.setTime(sdf.parse(Utils.getPref(getActivity(), Utils.horizontal_calendar_date, "null")));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Copies the parsed moment into a new Calendar so the strip is not handed the calendar
            // field itself.
            defaultSelectedDate = dateToCalendar(calendar.getTime());
        }else {

            defaultSelectedDate = Calendar.getInstance();

        }

        // The label starts at the current month; onDateSelected updates it on each pick.
        monthname = (String) DateFormat.format("MMMM", new Date());
        month = (TextView) view.findViewById(R.id.month);
        month.setText(monthname);

        // Seven days are visible at once; the selected day and its weekday text use the highlight
        // colour, other days black and grey.
        horizontalCalendar = new HorizontalCalendar.Builder(view, R.id.calendarView)
                .range(startDate, endDate)
                .datesNumberOnScreen(7)
                .configure()
                .formatTopText("")
                .formatMiddleText("EEE")
                .formatBottomText("dd")
                .showTopText(true)
                .textColor(Color.BLACK, Color.parseColor("#FF584F"))
                .colorTextMiddle(Color.parseColor("#585858"), Color.parseColor("#FF584F"))
                .end()
                .defaultSelectedDate(defaultSelectedDate)
                .build();

        // The adapter is given this list, so the readers below only need to add to it and notify.
        selectedimageslist = new ArrayList<>();
        selected_image_adpater = new Selected_image_adpater(getActivity(), selectedimageslist);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager
                = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(selected_image_adpater);



        // Before any pick the readers use today's date; after one they use the last strip date.
        if(selectedDateStr==null ) {

            this.date = sdf.format(todayDate);

        } else {
            this.date = selectedDateStr;
        }

        // This call order sets the order of icons in the row: mood, symptoms, sexuality, vaginal
        // fluid, period, action, breast, pregnancy test, physical activity, then note.
        getmood_data();
        getsymptoms_data();
        getsexuality_data();
        getvaginalfluid_data();
        getperiod_data();
        getaction_data();
        getbreast_data();
        getpregnancy_data();
        getphysical_data();
        getnote_date();


        // Each pick reloads the icon row for that day and records it for later instances.
        horizontalCalendar.setCalendarListener(new HorizontalCalendarListener() {
            @Override
            public void onDateSelected(Calendar date, int position) {

                // Saved both statically and as a preference; the static flag tells a new instance
                // to read the preference back.
                select_date = 1;
                String str_date = DateFormat.format("EEE, MMMM, d, yyyy", date).toString();
                selectedDateStr = DateFormat.format("dd-MM-yyyy", date).toString();
                Utils.setPref(getActivity(), Utils.horizontal_calendar_date, selectedDateStr);

                // The pattern "EEE, MMMM, d, yyyy" splits on ", " into weekday, full month name,
                // day and year, so arr[1] is the month name.
                String[] arr = str_date.split(", ");
                String monthname = arr[1];

                month.setText(monthname);
                // Cleared before the readers run, otherwise the new day's icons would be appended
                // to the previous day's.
                selectedimageslist.clear();

                DaysFragment.this.date = selectedDateStr;

                getmood_data();
                getsymptoms_data();
                getsexuality_data();
                getvaginalfluid_data();
                getperiod_data();
                getaction_data();
                getbreast_data();
                getpregnancy_data();
                getphysical_data();
                getnote_date();



                // An empty row hides the RecyclerView after a pick; the first load in onCreateView
                // leaves its visibility as the layout sets it.
                if(selectedimageslist.size()==0){

                    recyclerView.setVisibility(View.INVISIBLE);

                } else {

                    recyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCalendarScroll(HorizontalCalendarView calendarView, int dx, int dy) {

            }

            @Override
            public boolean onDateLongClicked(Calendar date, int position) {
                // Returning true marks the long click as consumed, with no other action.
                return true;
            }
        });

        return view;
    }

    /**
     * Wraps a Date in a new Calendar in the default time zone and locale.
     */
    private Calendar dateToCalendar(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

    /**
     * Each reader follows the same steps: collect column 2 of every row for the day into a comma
     * list, split it, parse each piece as an index into its image array, and add that drawable to
     * the row.
     */
    public void getmood_data(){

        // A NullPointerException anywhere in the block, such as when Main_screen.db is null, ends
        // the method and keeps whatever icons were already added.
        try {

            // Matches rows whose Date text equals the date field exactly, so the stored form and
            // dd-MM-yyyy must agree.
            Cursor mooddata = Main_screen.db.rawQuery("SELECT * FROM mood_table WHERE Date='"+date+"'", null);
            StringBuffer stringbuffer = new StringBuffer();

            while (mooddata.moveToNext()) {

                // Rows holding 3 and 5 build "3,5,"; split drops the trailing empty piece, giving
                // ["3","5"].
                stringbuffer.append(mooddata.getString(2) + ",");
            }

            String string = stringbuffer.toString();
            String[] string1 = string.split(",");

            // Any index past the end of string1 or past the image array raises
            // ArrayIndexOutOfBoundsException, which the inner catch absorbs so the loop goes on.
            for (int i = 0; i <=string1.length; i++){

                try {

                    // With no rows the split gives a single empty string; this check keeps it from
                    // reaching parseInt.
                    if(mooddata.getCount()!=0) {
                        int p = Integer.parseInt(string1[i]);
                        Selected_album selected_album = new Selected_album(mood_images[p]);
                        selectedimageslist.add(selected_album);
                        selected_image_adpater.notifyDataSetChanged();
                    }

                } catch (ArrayIndexOutOfBoundsException e){

                }

            }
            // The cursor is closed only when the loop finishes normally, without an exception
            // reaching the outer catch.
            mooddata.close();

        } catch (NullPointerException e){

        }
    }

    /**
     * Same steps as getmood_data, with symptoms_table and its nine icons.
     */
    public void getsymptoms_data(){

        try {

            Cursor symptomsdata = Main_screen.db.rawQuery("SELECT * FROM symptoms_table WHERE Date='"+date+"'", null);
            StringBuffer stringbuffer = new StringBuffer();

            while (symptomsdata.moveToNext()) {

                stringbuffer.append(symptomsdata.getString(2) + ",");
            }

            String string = stringbuffer.toString();
            String[] string1 = string.split(",");

            for (int i = 0; i <=string1.length; i++){

                try {

                    if(symptomsdata.getCount()!=0) {
                        int p = Integer.parseInt(string1[i]);
                        Selected_album selected_album = new Selected_album(symptoms_images[p]);
                        selectedimageslist.add(selected_album);
                        selected_image_adpater.notifyDataSetChanged();
                    }

                } catch (ArrayIndexOutOfBoundsException e){

                }

            }
            symptomsdata.close();

        } catch (NullPointerException e){

        }

    }

    /**
     * Same steps as getmood_data, with sexuality_table and its four icons.
     */
    public void getsexuality_data(){

        try {

            Cursor sexualitydata = Main_screen.db.rawQuery("SELECT * FROM sexuality_table WHERE Date='"+date+"'", null);
            StringBuffer stringbuffer = new StringBuffer();

            while (sexualitydata.moveToNext()) {

                stringbuffer.append(sexualitydata.getString(2) + ",");
            }

            String string = stringbuffer.toString();
            String[] string1 = string.split(",");

            for (int i = 0; i <=string1.length; i++){

                try{

                    if(sexualitydata.getCount()!=0) {
                        int p = Integer.parseInt(string1[i]);
                        Selected_album selected_album = new Selected_album(sexuality_images[p]);
                        selectedimageslist.add(selected_album);
                        selected_image_adpater.notifyDataSetChanged();
                    }


                } catch (ArrayIndexOutOfBoundsException e){

                }


            }
            sexualitydata.close();

        } catch (NullPointerException e){

        }

    }

    /**
     * Same steps as getmood_data, with vaginalfluid_table and its six icons.
     */
    public void getvaginalfluid_data(){

        try {

            Cursor vaginlfluiddata = Main_screen.db.rawQuery("SELECT * FROM vaginalfluid_table WHERE Date='"+date+"'", null);
            StringBuffer stringbuffer = new StringBuffer();

            while (vaginlfluiddata.moveToNext()) {

                stringbuffer.append(vaginlfluiddata.getString(2) + ",");
            }

            String string = stringbuffer.toString();
            String[] string1 = string.split(",");

            for (int i = 0; i <=string1.length; i++){
                try {

                    if(vaginlfluiddata.getCount()!=0) {
                        int p = Integer.parseInt(string1[i]);
                        Selected_album selected_album = new Selected_album(vaginalfluid_images[p]);
                        selectedimageslist.add(selected_album);
                        selected_image_adpater.notifyDataSetChanged();
                    }

                } catch (ArrayIndexOutOfBoundsException e){

                }


            }
            vaginlfluiddata.close();

        } catch (NullPointerException e){

        }

    }

    /**
     * Same steps as getmood_data, with period_table and its four icons.
     */
    public void getperiod_data(){

        try {

            Cursor perioddata = Main_screen.db.rawQuery("SELECT * FROM period_table WHERE Date='"+date+"'", null);
            StringBuffer stringbuffer = new StringBuffer();

            while (perioddata.moveToNext()) {

                stringbuffer.append(perioddata.getString(2) + ",");
            }

            String string = stringbuffer.toString();
            String[] string1 = string.split(",");

            for (int i = 0; i <=string1.length; i++){

                try {

                    if(perioddata.getCount()!=0) {
                        int p = Integer.parseInt(string1[i]);
                        Selected_album selected_album = new Selected_album(period_images[p]);
                        selectedimageslist.add(selected_album);
                        selected_image_adpater.notifyDataSetChanged();
                    }

                } catch (ArrayIndexOutOfBoundsException e){

                }


            }
            perioddata.close();

        } catch (NullPointerException e){

        }

    }

    /**
     * Same steps as getmood_data, with action_table and its six icons.
     */
    public void getaction_data(){

        try {

            Cursor actiondata = Main_screen.db.rawQuery("SELECT * FROM action_table WHERE Date='"+date+"'", null);
            StringBuffer stringbuffer = new StringBuffer();

            while (actiondata.moveToNext()) {

                stringbuffer.append(actiondata.getString(2) + ",");
            }

            String string = stringbuffer.toString();
            String[] string1 = string.split(",");

            for (int i = 0; i <=string1.length; i++){

                try {

                    if(actiondata.getCount()!=0) {
                        int p = Integer.parseInt(string1[i]);
                        Selected_album selected_album = new Selected_album(action_images[p]);
                        selectedimageslist.add(selected_album);
                        selected_image_adpater.notifyDataSetChanged();
                    }

                } catch (ArrayIndexOutOfBoundsException e){

                }


            }
            actiondata.close();

        } catch (NullPointerException e){

        }

    }

    /**
     * Same steps as getmood_data, with breast_table and its five icons.
     */
    public void getbreast_data(){

        try {

            Cursor breastdata = Main_screen.db.rawQuery("SELECT * FROM breast_table WHERE Date='"+date+"'", null);
            StringBuffer stringbuffer = new StringBuffer();

            while (breastdata.moveToNext()) {

                stringbuffer.append(breastdata.getString(2) + ",");
            }

            String string = stringbuffer.toString();
            String[] string1 = string.split(",");

            for (int i = 0; i <=string1.length; i++){

                try {

                    if(breastdata.getCount()!=0) {
                        int p = Integer.parseInt(string1[i]);
                        Selected_album selected_album = new Selected_album(breast_images[p]);
                        selectedimageslist.add(selected_album);
                        selected_image_adpater.notifyDataSetChanged();
                    }

                } catch (ArrayIndexOutOfBoundsException e){

                }


            }
            breastdata.close();

        } catch (NullPointerException e){

        }

    }

    /**
     * Same steps as getmood_data, with pregnancy_table and its three icons.
     */
    public void getpregnancy_data(){


        try{

            Cursor pregnancytestdata = Main_screen.db.rawQuery("SELECT * FROM pregnancy_table WHERE Date='"+date+"'", null);
            StringBuffer stringbuffer = new StringBuffer();

            while (pregnancytestdata.moveToNext()) {

                stringbuffer.append(pregnancytestdata.getString(2) + ",");
            }

            String string = stringbuffer.toString();
            String[] string1 = string.split(",");

            for (int i = 0; i <=string1.length; i++){

                try {

                    if(pregnancytestdata.getCount()!=0) {
                        int p = Integer.parseInt(string1[i]);
                        Selected_album selected_album = new Selected_album(pregnancy_test_images[p]);
                        selectedimageslist.add(selected_album);
                        selected_image_adpater.notifyDataSetChanged();
                    }

                } catch (ArrayIndexOutOfBoundsException e){

                }
            }
            pregnancytestdata.close();

        } catch (NullPointerException e){

        }
    }

    /**
     * Same steps as getmood_data, with physical_table and its six icons.
     */
    public void getphysical_data(){


        try{

            Cursor physicaldata = Main_screen.db.rawQuery("SELECT * FROM physical_table WHERE Date='"+date+"'", null);
            StringBuffer stringbuffer = new StringBuffer();

            while (physicaldata.moveToNext()) {

                stringbuffer.append(physicaldata.getString(2) + ",");
            }

            String string = stringbuffer.toString();
            String[] string1 = string.split(",");

            for (int i = 0; i <=string1.length; i++){

                try {

                    if(physicaldata.getCount()!=0) {
                        int p = Integer.parseInt(string1[i]);
                        Selected_album selected_album = new Selected_album(physical_activity_images[p]);
                        selectedimageslist.add(selected_album);
                        selected_image_adpater.notifyDataSetChanged();
                    }

                } catch (ArrayIndexOutOfBoundsException e){

                }

            }
            physicaldata.close();

        } catch (NullPointerException e){

        }
    }

    /**
     * Unlike the other readers it reads no column value; any row for the day adds one note icon.
     */
    public void getnote_date(){


        try {

            Cursor notedata = Main_screen.db.rawQuery("SELECT * FROM note_table WHERE Date='"+date+"'", null);

            // One icon whether the day has one note row or several.
            if(notedata.moveToFirst()){

                Selected_album selected_album = new Selected_album(R.drawable.note_white);
                selectedimageslist.add(selected_album);
                selected_image_adpater.notifyDataSetChanged();
            }
            notedata.close();

        } catch (NullPointerException e){

        }

    }

    /**
     * Empty, so connection changes after creation leave the ad banner as it was.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {

    }
}
