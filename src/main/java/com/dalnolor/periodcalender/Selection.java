/*
 * Runs the first-launch setup, in which the user picks a cycle length and then a period length on
 * two carousels, chooses a start date on a calendar, and presses finish. Finish stores everything
 * in preferences and opens Main_screen. A preference flag set on finish makes later launches jump
 * straight to Main_screen. The fields check and isperiod carry the setup step between the done
 * buttons, the shared carousel listener and the back handler, and a schedule service client is
 * bound in onCreate and unbound in onStop.
 */
package com.dalnolor.periodcalender;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.TextView;

import com.selvovan.animatedtextcarousel.AnimatedTextCarouselListener;
import com.selvovan.animatedtextcarousel.AnimatedTextCarouselViewPager;
import com.jcminarro.roundkornerlayout.RoundKornerLinearLayout;
import com.dalnolor.periodcalender.databinding.ActivityAnimatedTextCarouselSampleBinding;
import com.dalnolor.periodcalender.settingOption.Reminder;
import com.dalnolor.periodcalender.settingOption.reminder.ScheduleClient;
import com.dalnolor.periodcalender.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Selection extends Activity implements AnimatedTextCarouselListener, Animation.AnimationListener {
    Animation animMoveToBottom1, animMoveToBottom2;
    public ScheduleClient slider_scheduleClient;
    RoundKornerLinearLayout l1;
    CalendarView calendarView;

    RoundKornerLinearLayout l2;
    public static EditText user_name;
    AnimatedTextCarouselViewPager cycle_length;
    AnimatedTextCarouselViewPager period_lengh;
    /**
     * True while the cycle carousel is active; cycle_done clears it and the back handler sets it
     * again.
     */
    boolean isperiod=true;
    boolean doubleBackToExitPressedOnce=false;
    boolean doubleBackToExitPressedOnce1=false;
    Animation animationtop1,animationtop2,animationtop3;

    TextView cycle_text;
    TextView period_text;
    SharedPreferences pref1;
     RoundKornerLinearLayout l3;
     Button name_done;
     /**
      * day holds the day of month and dayofmonth the month number 1 to 12; both start at today and
      * follow the calendar.
      */
     public   int day,year,dayofmonth;
     TextView date_text;
     /**
      * Setup step: 0 before any done press, 1 after cycle_done, 2 after period_done; onBackPressed
      * reads it but never resets it.
      */
     int check;
    Button cycle_done;
    Button period_done;
    Button finish;
    int period_days;
    int cycle_days;
    String selecteddate;
    public static int click;

    private ActivityAnimatedTextCarouselSampleBinding binding;

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

         binding = DataBindingUtil.setContentView(this, R.layout.activity_animated_text_carousel_sample);


        pref1 = getSharedPreferences("ActivityPREF1", Context.MODE_PRIVATE);
        // finish() does not end onCreate, so the rest of the setup below still runs before the
        // activity closes.
        if (pref1.getBoolean("activity_executed1", false)) {
            Intent i = new Intent(getApplicationContext(), Main_screen.class);
            startActivity(i);
            finish();

        }


        // Bound here and unbound in onStop.
        slider_scheduleClient = new ScheduleClient(Selection.this);
        slider_scheduleClient.doBindService();

        l1 = (RoundKornerLinearLayout) findViewById(R.id.l1);
        l2 = (RoundKornerLinearLayout) findViewById(R.id.l2);

        l3 = (RoundKornerLinearLayout) findViewById(R.id.l3);

        name_done = (Button) findViewById(R.id.name_done);
        cycle_done = (Button) findViewById(R.id.cycle_done);
        period_done = (Button) findViewById(R.id.period_done);
        finish = (Button) findViewById(R.id.finish);
        cycle_text = (TextView) findViewById(R.id.cycle_text);
        period_text = (TextView) findViewById(R.id.period_text);
        cycle_length = findViewById(R.id.cycle_length);
        period_lengh = findViewById(R.id.period_length);
        calendarView = (CalendarView) findViewById(R.id.cal);
        setCycle_length();
        setPeriod_lenght();

        animMoveToBottom1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_bottom);
        animMoveToBottom1.setAnimationListener(this);

        animMoveToBottom2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_bottom);
        animMoveToBottom2.setAnimationListener(this);


        animationtop1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_top);
        animationtop1.setAnimationListener(this);

        animationtop2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_top);
        animationtop2.setAnimationListener(this);

        animationtop3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_top);
        animationtop3.setAnimationListener(this);

        final Calendar cld = Calendar.getInstance();



        period_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                check=2;
                l2.startAnimation(animMoveToBottom2);
                period_lengh.setVisibility(View.GONE);
                v.setClickable(false);
                cycle_done.setClickable(false);
                doubleBackToExitPressedOnce =false;
                // If no carousel selection reached onTextSelected, 5 is used, the same value as
                // the period carousel's start item.
                if(period_days==0)
                {
                    period_days=5;
                }
            }
        });

        cycle_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                check=1;
                l1.startAnimation(animMoveToBottom1);
                cycle_length.setVisibility(View.GONE);
                // From here on, carousel selections are stored as the period length instead of the
                // cycle length.
                isperiod=false;
                v.setClickable(false);
                doubleBackToExitPressedOnce =true;
                doubleBackToExitPressedOnce1=false;
                // Falls back to 28, matching the cycle carousel's start item, when no selection
                // event arrived.
                if(cycle_days==0)
                {
                    cycle_days=28;
                }
            }
        });

        day = cld.get(Calendar.DAY_OF_MONTH);
        year = cld.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the +1. The date string is not zero-padded, so month
        // index 2 and day 5 give year-3-5. Unless the calendar is touched, finish saves today's
        // date.
        dayofmonth = cld.get(Calendar.MONTH)+1;
        selecteddate=year+"-"+dayofmonth+"-"+day;

        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(@NonNull CalendarView view, int year, int month, int dayOfMonth) {
          day=dayOfMonth;

          Selection.this.year=year;
          dayofmonth=month+1;
          selecteddate=Selection.this.year+"-"+dayofmonth+"-"+day;

            }
        });

        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences.Editor editor1 = pref1.edit();
                editor1.putBoolean("activity_executed1", true);
                // commit writes synchronously, so the flag is on disk before Main_screen starts
                // and the next launch skips this screen.
                editor1.commit();


                Utils.setPref(getApplicationContext(), Utils.Is_newcycleSet,false);
                Utils.setPref(getApplicationContext(),Utils.theme1,true);

                Utils.setPref(getApplicationContext(),Utils.pet1,true);
                Utils.setPref(getApplicationContext(),Utils.selected_date,selecteddate);
                Utils.setPref(getApplicationContext(), Utils.period_days,period_days);
                Utils.setPref(getApplicationContext(), Utils.cycle_days, cycle_days);
                Utils.setPref(getApplicationContext(), Utils.periodreminder, true);


                Utils.setPref(getApplicationContext(), Utils.s_mood,true);
                Utils.setPref(getApplicationContext(), Utils.s_sexuality,true);
                Utils.setPref(getApplicationContext(), Utils.s_syptomas,true);
                Utils.setPref(getApplicationContext(), Utils.s_period,true);
                Utils.setPref(getApplicationContext(), Utils.s_action,true);
                Utils.setPref(getApplicationContext(), Utils.s_vaginal,true);
                Utils.setPref(getApplicationContext(), Utils.s_other,true);


                Reminder.click=1;

                // Called only after the chosen date and lengths have been stored in the
                // preferences above.
                Utils.nextmonthcount(getApplicationContext());
                Utils.autoreminder(getApplicationContext());

                Intent i = new Intent(Selection.this, Main_screen.class);
                // This activity is not finished here; only a later launch skips it, through the
                // preference check at the top of onCreate.
                startActivity(i);

            }
        });


    }




    /**
     * Fills the cycle carousel with 106 strings, 15 to 120; start index 13 selects 15 + 13 = 28.
     */
    void setCycle_length() {


        List<String> arrayList = new ArrayList<String>();

        // Cycle lengths from 15 to 120 days
        for (int i = 15; i < 121; i++) {
            String value = String.valueOf(i);
            arrayList.add(value);
        }

        cycle_length.setItemsWithListener(arrayList, this);
        cycle_length.setCurrentItem(13); // Starting position
    }


    /**
     * Fills the period carousel with 1 to 12; start index 4 selects 1 + 4 = 5.
     */
    void setPeriod_lenght() {


        List<String> arrayList = new ArrayList<String>();

        // Period lengths from 1 to 12 days
        for (int i = 1; i < 13; i++) {
            String value = String.valueOf(i);
            arrayList.add(value);
        }

        period_lengh.setItemsWithListener(arrayList, this);
        period_lengh.setCurrentItem(4); // Starting position


    }

    /**
     * Both carousels report here through one listener, so isperiod picks the target: true stores
     * the value as cycle_days, false as period_days. parseInt succeeds because every item is a
     * digit string built above.
     */
    @Override
    public void onTextSelected(String text) {

        if (isperiod) {
            cycle_days=Integer.parseInt(text);
        } else {
            period_days=Integer.parseInt(text);
        }
    }


    @Override
    public void onAnimationEnd(Animation arg0) {
        // Cancels both move-down animations only when the static click equals 2, which this class
        // never assigns.
        if (click==2){
            animMoveToBottom1.cancel();
            animMoveToBottom2.cancel();
        }

    }

    @Override
    public void onAnimationRepeat(Animation arg0) {

    }

    @Override
    public void onAnimationStart(Animation arg0) {
    }

    /**
     * Steps the setup backwards without calling super, so back never leaves this screen. At check
     * 1 the cycle panel slides up again. At check 2 the first press restores the period panel and
     * arms doubleBackToExitPressedOnce1, and the next press restores the cycle panel, since check
     * stays 2. At check 0 nothing happens.
     */
    @Override
    public void onBackPressed() {


        if(check==1){

            doubleBackToExitPressedOnce=true;

            l1.startAnimation(animationtop2);
            cycle_length.setVisibility(View.VISIBLE);
            isperiod=true;
            cycle_done.setClickable(true);


        }else if(check==2){

            if(doubleBackToExitPressedOnce1) {

                l1.startAnimation(animationtop1);
                cycle_length.setVisibility(View.VISIBLE);
                isperiod=true;
                cycle_done.setClickable(true);

            }else {

                doubleBackToExitPressedOnce1=true;

                l2.startAnimation(animationtop3);
                period_lengh.setVisibility(View.VISIBLE);
                period_done.setClickable(true);
            }
        }


    }

    /**
     * Releases the service binding made in onCreate.
     */
    @Override
    protected void onStop(){
        if (slider_scheduleClient != null) {
            slider_scheduleClient.doUnbindService();
        }
        super.onStop();
    }


}
