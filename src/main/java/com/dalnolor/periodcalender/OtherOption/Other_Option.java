/*
 * Logs one day's health details. It picks the day from DaysFragment.selectedDateStr, or today when
 * none was picked, then loads that day's note, weight, sleep and water rows from Main_screen.db
 * and shows horizontal pickers for nine choice categories, each shown or hidden by a stored
 * preference. Tapping the weight, sleep or water icon opens one panel and marks it open through
 * Utils preference flags; the done button then saves that panel through
 * weight_sleep_water_data_save. The symptoms save button rewrites each category's rows from the
 * adapters' static selection lists, turns the stored positions back into titles, and keeps one
 * summary row per day in all_data_table. The insert_date fields record whether a row for the day
 * exists, which chooses between UPDATE and INSERT.
 */
package com.dalnolor.periodcalender.OtherOption;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.jcminarro.roundkornerlayout.RoundKornerLinearLayout;
import com.dalnolor.periodcalender.Main_screen;
import com.dalnolor.periodcalender.OtherOption.adapter.Action_adapter;
import com.dalnolor.periodcalender.OtherOption.adapter.Breast_adapter;
import com.dalnolor.periodcalender.OtherOption.adapter.Mood_adapter;
import com.dalnolor.periodcalender.OtherOption.adapter.Period_adapter;
import com.dalnolor.periodcalender.OtherOption.adapter.Physical_action_adapter;
import com.dalnolor.periodcalender.OtherOption.adapter.Pregnancy_test_adapter;
import com.dalnolor.periodcalender.OtherOption.adapter.Sexuality_adapter;
import com.dalnolor.periodcalender.OtherOption.adapter.Symptoms_adaper;
import com.dalnolor.periodcalender.OtherOption.adapter.Vaginal_fluid_adapter;
import com.dalnolor.periodcalender.R;
import com.dalnolor.periodcalender.fragments.DaysFragment;
import com.dalnolor.periodcalender.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The activity is also the done button's listener: onClick at the end saves whichever of the
 * weight, sleep or water panels is marked open.
 */
public class Other_Option extends AppCompatActivity implements View.OnClickListener {


    /**
     * Public and static, so these views belong to the class rather than to an instance and can be
     * reached without a reference to the activity; onCreate reassigns each one, so they point at
     * the most recently created screen.
     */
    public static LinearLayout weight_layout, sleep_layout, water_layout, done, layout_other_details;
    /**
     * Hidden each time the weight, sleep or water panel opens.
     */
    public static Button symptoms_save;

    ImageView other_weight, other_sleep, other_water, water_add, water_empty, water_filling_image;
    TextView other_option_date, sleephour_details, sleepmin_details, water_details, weight_details, water_count,
            sleep_hour, sleep_min;
    /**
     * Rounded containers used as buttons: more_parameter opens More_Parameters and note opens
     * Note, while note_text previews the day's stored note.
     */
    RoundKornerLinearLayout more_parameter, note;
    TextView note_text;
    LinearLayout linear_layout1, close,layout_mood, layout_symptoms, layout_sexuality, layout_vaginal_fluid,
            layout_period, layout_action, layout_breasts, layout_pregnancy_test, layout_physical_activity, layout_other;
    Button other_cancel, other_done;

    /**
     * The symptoms save reads each adapter's selections through static lists such as
     * Mood_adapter.mood_arrlist; a null list leaves that category's stored rows untouched.
     */
    Action_adapter action_adapter;
    Breast_adapter breast_adapter;
    Mood_adapter mood_adapter;
    Period_adapter period_adapter;
    Pregnancy_test_adapter pregnancy_test_adapter;
    Sexuality_adapter sexuality_adapter;
    Symptoms_adaper symptoms_adaper;
    Vaginal_fluid_adapter vaginal_fluid_adapter;
    Physical_action_adapter physical_action_adapter;

    /**
     * One horizontal list per category, each bound to its matching adapter in onCreate.
     */
    RecyclerView mood_view, symptoms_view, sexuality_view, vaginal_fluid_view, period_view, action_view, breast_view,
            pregnancy_view, physical_view;

    /**
     * Backing lists for the adapters. They are created empty and filled once by the album methods
     * in title order, so a list position equals the index into the matching title and image
     * arrays.
     */
    List<Images> moodlist, symptomslist, sexualitylist, vaginalfluidlist, periodlist, actionlist, breastlist,
            phyasicalactivitylist, pregnancytestlist;

    /**
     * The day being edited, formatted dd-MM-yyyy; every query and write in this class matches rows
     * on this exact string. Being static, it keeps the last value set by any instance.
     */
    public static String date;
    /**
     * water_click is set to 1 by either water button and makes onBackPressed offer the save
     * dialog; nothing here sets it back to 0.
     */
    int wokeup_houe_click, wokeup_min_click, water_click, sleep_hour_click, sleep_min_click;
    /**
     * Inputs for the weight and sleep panels. On save, hours must be 0 to 23 and minutes 0 to 59,
     * and blank minutes are filled with "00".
     */
    EditText weight_text, fell_asleep_hour, woke_up_hour, fell_asleep_min, woke_up_min;
    RadioButton asleep_am, asleep_pm, wokeup_am, wokeup_pm;
    RadioGroup wakeup_redio_group, asleep_redio_group;

    /**
     * Per-category summaries built by the symptoms save, such as "Normal,Angry," with a trailing
     * comma. Blank or null ones become a dash placeholder before the all_data_table write. They
     * persist between saves in this instance, so a category skipped on a later save keeps its
     * earlier summary.
     */
    String symptomsarray, moodarray, vaginalfluidarray, sexualityarray, periodarray, actionarray,
            breastarray, pregnancyarray, physicalarray,notearray;

    /**
     * Copies of the adapters' static selection lists, taken with toArray, which the insert loops
     * step through.
     */
    Object[] symptomsStingArray, moodStringArray, vaginalfluidStringArray, sexualityStringArray,
            periodStringArray, actionStringArray, breastStringArray, pregnancyStringArray, physicalStringArray;

    /**
     * The image arrays run parallel to the title arrays below: index i of each image array pairs
     * with the same index of its title array. The lengths match per category: symptoms 9, mood 8,
     * sexuality 4, vaginal fluid 6, period 4, action 6, breast 5, physical 6, pregnancy 3.
     * Changing one array without its partner misaligns the pickers and the saved summaries.
     */
    public static int[] symptoms_images = {R.drawable.fine, R.drawable.cramps, R.drawable.tender_breasts,
            R.drawable.headache, R.drawable.acne, R.drawable.backache, R.drawable.nausea, R.drawable.fatigue,
            R.drawable.diarrhea};

    public static int[] mood_images = {R.drawable.normal, R.drawable.happy, R.drawable.frisky, R.drawable.angry,
            R.drawable.mood_swing, R.drawable.sad, R.drawable.panicky, R.drawable.stressed};

    public static int[] sexuality_images = {R.drawable.no_sex, R.drawable.protected_sex, R.drawable.unprotected_sex,
            R.drawable.masturbation};

    public static int[] vaginalfluid_images = {R.drawable.no_discharge, R.drawable.vaginal_spotting, R.drawable.sticky,
            R.drawable.creamy, R.drawable.eggwhite, R.drawable.watery};

    public static int[] period_images = {R.drawable.period_spotting, R.drawable.light, R.drawable.medium,
            R.drawable.heavy};

    public static int[] action_images = {R.drawable.traveled, R.drawable.ate_healthy, R.drawable.ate_junk,
            R.drawable.stress, R.drawable.alcohol, R.drawable.injury};

    public static int[] breast_images = {R.drawable.everything_fine, R.drawable.breast_pain,
            R.drawable.breast_engorgement, R.drawable.breast_skin_redness, R.drawable.breastllump};

    public static int[] physical_activity_images = {R.drawable.dont, R.drawable.cycling, R.drawable.yoga,
            R.drawable.dancing, R.drawable.running, R.drawable.gym};

    public static int[] pregnancy_test_images = {R.drawable.no_test, R.drawable.positive, R.drawable.negative};


    /**
     * insert_date is filled from sleep_table in onCreate and after a sleep save, and from
     * all_data_table when symptoms are saved. The sleep save picks insert or update from whichever
     * value was set last. The *_get_value fields cache the loaded numbers as text, with "0" when
     * the day has no row.
     */
    String insert_date, sleephour_get_vlaue, sleepmin_get_value, weight_get_value, water_get_value,
            weight_insert_date, water_insert_date;

    /**
     * done_click is 1 after the done button and 0 after any panel icon; onBackPressed goes
     * straight to Main_screen when it is 1.
     */
    int weight_click, done_click;

    /**
     * Records whether a glass animation was last started. Each accepted water tap clears it and
     * then sets it back to true, so it is true after any accepted tap.
     */
    private boolean isFilled = false;


    /**
     * The titles are also saved data: stored positions are mapped through these arrays into the
     * all_data_table summaries, so reordering entries changes the meaning of rows already stored.
     * Text such as the doubled space in "Mood  Swings" is stored as written.
     */
    public static String[] mood_title = {"Normal", "Happy", "Frisky", "Angry", "Mood  Swings", "Sad", "Panicky",
            "Stressed"};

    public static String[] symptoms_title = {"Everything is fine", "Cramps", "Tender breasts", "Headache", "Acne",
            "Backache", "Nausea", "Fatigue", "Diarrhea"};

    public static String[] sexuality_title = {"No sex", "Protected sex", "Unprotected sex", "Masturbate"};

    public static String[] vaginal_fluid_title = {"No   discharge", "Spotting", "Sticky", "Creamy", "Eggwhite",
            "Watery"};

    public static String[] period_title = {"Spotting", "Light", "Medium", "Heavy"};

    public static String[] action_title = {"Traveled", "Ate Healthy", "Ate   junk", "Stress", "Alcohol", "Injury"};

    public static String[] breast_title = {"Everything is fine", "Breast pain", "Breast Swollen", "Breast skin redness",
            "Breast lump"};

    public static String[] physical_title = {"Didn't exercise", "Cycling", "Yoga", "Dancing", "Running",
            "Light Exercise"};

    public static String[] pregnancy_title = {"Didn't take test", "Positive", "Negative"};

    /**
     * Builds the screen in one pass. It binds the views, resolves date and loads the day's note,
     * weight, sleep and water. It then wires the panel and water listeners, sets section
     * visibility from preferences, fills the pickers and wires the symptoms save. The listeners
     * read date and the cached fields when clicked, not when they are registered.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other__option);

        linear_layout1 = (LinearLayout) findViewById(R.id.linear_layout1);
        Utils.theme(getApplicationContext(), linear_layout1);

        close = (LinearLayout) findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing goes through onBackPressed, so the same save prompt applies as for the
                // back key.
                onBackPressed();
            }
        });

        symptoms_save = (Button) findViewById(R.id.symptoms_save);

        other_weight = (ImageView) findViewById(R.id.other_weight);
        other_sleep = (ImageView) findViewById(R.id.other_sleep);
        other_water = (ImageView) findViewById(R.id.other_water);

        water_add = (ImageView) findViewById(R.id.water_add);
        water_empty = (ImageView) findViewById(R.id.water_empty);
        water_filling_image = (ImageView) findViewById(R.id.water_filling_image);

        water_count = (TextView) findViewById(R.id.water_count);

        water_layout = (LinearLayout) findViewById(R.id.water_layout);
        weight_layout = (LinearLayout) findViewById(R.id.weight_layout);
        sleep_layout = (LinearLayout) findViewById(R.id.sleep_layout);

        weight_text = (EditText) findViewById(R.id.weight);

        sleep_hour = (TextView) findViewById(R.id.sleep_hour);
        sleep_min = (TextView) findViewById(R.id.sleep_min);

        fell_asleep_hour = (EditText) findViewById(R.id.fell_asleep_hour);
        fell_asleep_min = (EditText) findViewById(R.id.fell_asleep_min);
        woke_up_hour = (EditText) findViewById(R.id.woke_up_hour);
        woke_up_min = (EditText) findViewById(R.id.woke_up_min);


        asleep_am = (RadioButton) findViewById(R.id.asleep_am);
        asleep_pm = (RadioButton) findViewById(R.id.asleep_pm);
        wokeup_am = (RadioButton) findViewById(R.id.wokeup_am);
        wokeup_pm = (RadioButton) findViewById(R.id.wokeup_pm);

        wakeup_redio_group = (RadioGroup) findViewById(R.id.wakeup_redio_group);
        asleep_redio_group = (RadioGroup) findViewById(R.id.asleep_redio_group);

        weight_details = (TextView) findViewById(R.id.weight_details);

        sleephour_details = (TextView) findViewById(R.id.sleephour_details);
        sleepmin_details = (TextView) findViewById(R.id.sleepmin_details);
        water_details = (TextView) findViewById(R.id.water_details);

        layout_other_details = (LinearLayout) findViewById(R.id.layout_other_details);

        other_done = (Button) findViewById(R.id.other_done);
        done = (LinearLayout) findViewById(R.id.done);
        other_cancel = (Button) findViewById(R.id.other_cancel);

        more_parameter = (RoundKornerLinearLayout) findViewById(R.id.more_parameters);
        note = (RoundKornerLinearLayout) findViewById(R.id.note);
        note_text = (TextView) findViewById(R.id.note_text);
        // This exact text marks that no note exists: the symptoms save compares against it and
        // stores a dash instead.
        note_text.setText("Write important notes");

        more_parameter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), More_Parameters.class);
                startActivity(intent);
            }
        });

        note.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), Note.class);
                startActivity(intent);
            }
        });

        // Today's date is only a fallback for when no day was picked in DaysFragment.
        Date today = Calendar.getInstance().getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");

        // A picked day must already be in dd-MM-yyyy form, because it is used unchanged as the
        // query key and is parsed with that pattern below.
        if (DaysFragment.selectedDateStr == null) {
            date = simpleDateFormat.format(today);
        } else {
            date = DaysFragment.selectedDateStr;
        }

        other_option_date = (TextView) findViewById(R.id.other_option_date);

        SimpleDateFormat displayFormat = new SimpleDateFormat("dd MMMM yyyy");

        // Parsing and reformatting with the full month name affects only the header. If date does
        // not match dd-MM-yyyy, the exception is printed and the header keeps its layout text.
        try {
            Date displayDate = simpleDateFormat.parse(date);

            other_option_date.setText(displayFormat.format(displayDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            // Column 2 of note_table holds the note, and a day without a row keeps the
            // placeholder. A NullPointerException anywhere in this block is caught and ignored,
            // which also leaves the placeholder.
            Cursor c1 = Main_screen.db.rawQuery("SELECT * FROM note_table WHERE Date='" + date + "'", null);

            if (c1.moveToFirst()) {

                note_text.setText(c1.getString(2));

            } else if (c1.getCount() == 0) {
                note_text.setText("Write important notes");

            }
            c1.close();
        }catch (NullPointerException w)
        {

        }

        // weight data
        try {
            // weight_table rows are read by index: column 1 is the date and column 2 the weight.
            // weight_insert_date is set only when a row exists, so a later save updates that row
            // instead of inserting a second one.
            Cursor c3 = Main_screen.db.rawQuery("SELECT * FROM weight_table WHERE Date='" + date + "'", null);

            if (c3.moveToFirst()) {

                weight_details.setText(c3.getString(2));

                weight_insert_date = c3.getString(1);

                weight_get_value = c3.getString(2);

            } else if (c3.getCount() == 0) {
                // With no row the label shows 0 and "0" is cached, and the weight panel later
                // copies that into its input.
                weight_details.setText("0");
                weight_get_value = "0";

            }
            c3.close();
        }catch (NullPointerException n)
        {

        }

        // sleep data
        try {
            // Column 2, Sleep_Data, stores the total duration as "H:m". Column 1, the date, goes
            // into insert_date so that a later sleep save updates this row.
            Cursor c3 = Main_screen.db.rawQuery("SELECT * FROM sleep_table WHERE Date='" + date + "'", null);

            if (c3.moveToFirst()) {

                try {

                    if (c3.getCount() == 0) {
                        sleephour_details.setText("0");
                        sleepmin_details.setText("0");
                    } else {

                        String sleep_time = (c3.getString(2));
                        insert_date = c3.getString(1);

                        // Example: "7:45" gives hour 7 and minutes 45; parseInt drops leading
                        // zeros, so "07:05" shows as 7 and 5. A value without a colon throws
                        // ArrayIndexOutOfBoundsException, which is swallowed and leaves the labels
                        // and caches unset.
                        String[] sleep_items1 = sleep_time.split(":");

                        int hour = Integer.parseInt(sleep_items1[0]);
                        int minutes = Integer.parseInt(sleep_items1[1]);

                        sleephour_details.setText(String.valueOf(hour));
                        sleepmin_details.setText(String.valueOf(minutes));

                        sleephour_get_vlaue = String.valueOf(hour);
                        sleepmin_get_value = String.valueOf(minutes);
                    }

                } catch (ArrayIndexOutOfBoundsException a) {

                }

            } else if (c3.getCount() == 0) {
                sleephour_details.setText("0");
                sleepmin_details.setText("0");

                // Caching "0" lets the sleep panel show zeros before its own query runs.
                sleephour_get_vlaue = "0";
                sleepmin_get_value = "0";

            }
            c3.close();
        }catch (NullPointerException l)
        {

        }

        // water data
        try {
            // Column 2 fills both the read-only total and water_count, the counter that the plus
            // and minus buttons change; water_insert_date marks that a row exists.
            Cursor c4 = Main_screen.db.rawQuery("SELECT * FROM water_table WHERE Date='" + date + "'", null);

            if (c4.moveToFirst()) {

                water_details.setText(c4.getString(2));
                water_count.setText(c4.getString(2));

                water_insert_date = c4.getString(1);

                water_get_value = c4.getString(2);

            } else if (c4.getCount() == 0) {
                water_details.setText("0");
                water_count.setText("0");

                water_get_value = "0";


            }
            c4.close();
        }catch (NullPointerException e)
        {

        }

        other_weight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening a panel clears done_click, so leaving without pressing done goes through
                // the unsaved-input checks in onBackPressed.
                done_click = 0;
                weight_layout.setVisibility(View.VISIBLE);
                water_layout.setVisibility(View.GONE);
                sleep_layout.setVisibility(View.GONE);
                layout_other_details.setVisibility(View.GONE);
                done.setVisibility(View.VISIBLE);
                symptoms_save.setVisibility(View.GONE);

                // weight data
                try {
                    // The row is re-read each time the panel opens, so a weight saved earlier in
                    // this session is shown instead of the value cached in onCreate.
                    Cursor c3 = Main_screen.db.rawQuery("SELECT * FROM weight_table WHERE Date='" + date + "'", null);

                    if (c3.moveToFirst()) {

                        weight_details.setText(c3.getString(2));

                        weight_get_value = c3.getString(2);

                    } else if (c3.getCount() == 0) {
                        weight_details.setText("0");
                        weight_get_value = "0";

                    }
                    c3.close();
                }catch (NullPointerException r)
                {

                }

                // The input starts from the stored weight, or "0" for a day with no row.
                weight_text.setText(weight_get_value);

                // Each panel icon sets exactly one of the three flags to true. Cancel and done
                // test them in weight, sleep, water order to decide which panel to close or save.
                Utils.setPref(getApplicationContext(), Utils.other_option_weight, true);
                Utils.setPref(getApplicationContext(), Utils.other_option_water, false);
                Utils.setPref(getApplicationContext(), Utils.other_option_sleep, false);
            }
        });

        other_sleep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                done_click = 0;
                sleep_layout.setVisibility(View.VISIBLE);
                weight_layout.setVisibility(View.GONE);
                water_layout.setVisibility(View.GONE);

                // The cached values appear first. The query below replaces them when the day has a
                // row; otherwise they stay.
                sleep_hour.setText(sleephour_get_vlaue);
                sleep_min.setText(sleepmin_get_value);

                layout_other_details.setVisibility(View.GONE);
                done.setVisibility(View.VISIBLE);
                symptoms_save.setVisibility(View.GONE);

                // sleep data
                try {
                    // Columns 3 and 4 hold the fell-asleep and woke-up clock times that fill the
                    // four inputs, and column 2 holds the computed duration.
                    Cursor c3 = Main_screen.db.rawQuery("SELECT * FROM sleep_table WHERE Date='" + date + "'", null);

                    if (c3.moveToFirst()) {

                        try {

                            if (c3.getCount() == 0) {
                                fell_asleep_hour.setText("0");
                                fell_asleep_min.setText("0");

                                woke_up_hour.setText("0");
                                woke_up_min.setText("0");

                            } else {

                                String sleep_time = (c3.getString(2));

                                String[] sleep_items1 = sleep_time.split(":");

                                int hour_sleep = Integer.parseInt(sleep_items1[0]);
                                int minutes_sleep = Integer.parseInt(sleep_items1[1]);

                                sleephour_get_vlaue = String.valueOf(hour_sleep);
                                sleepmin_get_value = String.valueOf(minutes_sleep);

                                // stored fell asleep and woke up times are "H:m"
                                String fell_asleep_data = c3.getString(3);
                                String woke_up_data = c3.getString(4);

                                // Example: "23:30" splits into 23 and 30. The inputs get unpadded
                                // numbers, and the "HH:mm" parse on save accepts single digits.
                                String[] sleep_items = fell_asleep_data.split(":");

                                int hour_fell = Integer.parseInt(sleep_items[0]);
                                int minutes_fell = Integer.parseInt(sleep_items[1]);

                                String[] sleep_items_wokeup = woke_up_data.split(":");
                                int hour_wokeup = Integer.parseInt(sleep_items_wokeup[0]);
                                int minutes_wokeup = Integer.parseInt(sleep_items_wokeup[1]);

                                fell_asleep_hour.setText(String.valueOf(hour_fell));
                                fell_asleep_min.setText(String.valueOf(minutes_fell));
                                woke_up_hour.setText(String.valueOf(hour_wokeup));
                                woke_up_min.setText(String.valueOf(minutes_wokeup));

                                sleep_hour.setText(sleephour_get_vlaue);
                                sleep_min.setText(sleepmin_get_value);

                            }

                        } catch (ArrayIndexOutOfBoundsException a) {

                        }

                    } else if (c3.getCount() == 0) {
                        // With no row only the labels and caches are zeroed; the four inputs keep
                        // whatever they held.
                        sleephour_details.setText("0");
                        sleepmin_details.setText("0");

                        sleephour_get_vlaue = "0";
                        sleepmin_get_value = "0";

                    }
                    c3.close();
                }catch (NullPointerException s)
                {

                }

                Utils.setPref(getApplicationContext(), Utils.other_option_weight, false);
                Utils.setPref(getApplicationContext(), Utils.other_option_water, false);
                Utils.setPref(getApplicationContext(), Utils.other_option_sleep, true);
            }
        });

        other_water.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same panel switching as for weight and sleep, here for the water counter.
                done_click = 0;
                water_layout.setVisibility(View.VISIBLE);
                weight_layout.setVisibility(View.GONE);
                sleep_layout.setVisibility(View.GONE);
                symptoms_save.setVisibility(View.GONE);

                layout_other_details.setVisibility(View.GONE);
                done.setVisibility(View.VISIBLE);

                // water data
                try {
                    Cursor c4 = Main_screen.db.rawQuery("SELECT * FROM water_table WHERE Date='" + date + "'", null);

                    if (c4.moveToFirst()) {

                        water_details.setText(c4.getString(2));

                        water_get_value = c4.getString(2);

                    } else if (c4.getCount() == 0) {
                        water_details.setText("0");

                        water_get_value = "0";


                    }

                    // A row holding an empty string would show a blank total, so it is shown as 0
                    // instead.
                    if (water_details.getText().toString().equals("")) {
                        water_details.setText("0");
                    }
                    c4.close();
                }catch (NullPointerException m)
                {

                }

                // Reopening the panel resets the counter to the stored amount, which drops any
                // taps that were not saved.
                water_count.setText(water_get_value);
                Utils.setPref(getApplicationContext(), Utils.other_option_weight, false);
                Utils.setPref(getApplicationContext(), Utils.other_option_water, true);
                Utils.setPref(getApplicationContext(), Utils.other_option_sleep, false);
            }
        });

        water_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks a change for onBackPressed even when the tap is refused at the cap.
                water_click = 1;
                // Adding makes removal possible again, so the minus button goes back to full
                // opacity.
                water_empty.setAlpha(1f);

                int result = 0;
                // A blank counter counts as zero.
                if (water_count.getText().toString().equals("")) {
                    result = 0;
                } else {
                    result = Integer.parseInt(water_count.getText().toString());
                }

                // Each tap adds 8. Example: 96 becomes 104 and is accepted. At 104 the next tap
                // gives 112, which is above 104, so the plus button dims to 0.3 and the count
                // stays at 104.
                int water_data_add = result + 8;

                if (water_data_add > 104) {
                    water_add.setAlpha(.3f);
                } else {
                    // The first check swaps in the static glass image and clears isFilled, so the
                    // second check always runs. As a result every accepted tap sets a fresh
                    // filling_animation background and starts it from its first frame.
                    if (isFilled) {
                        water_filling_image.setBackgroundResource(R.drawable.glass1);
                        isFilled = false;
                    }


                    if (!isFilled) {
                        isFilled = true;
                        water_filling_image.setBackgroundResource(R.drawable.filling_animation);
                        // The cast requires filling_animation to be an animation-list drawable;
                        // any other drawable type fails with ClassCastException.
                        AnimationDrawable animationDrawable = (AnimationDrawable) water_filling_image.getBackground();
                        animationDrawable.start();
                    }

                    // The counter changes only for accepted taps, after the animation has started.
                    water_count.setText(Integer.toString(water_data_add));

                }
            }
        });

        water_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // As with the plus button, this marks a change for onBackPressed even when the tap
                // is refused.
                water_click = 1;
                // Removing makes adding possible again, so the plus button goes back to full
                // opacity.
                water_add.setAlpha(1f);
                int result = 0;
                // A blank counter counts as zero, as in the add button.
                if (!water_count.getText().toString().equals("")) {
                    result = Integer.parseInt(water_count.getText().toString());
                }

                // Each tap removes 8. Example: 8 becomes 0 and is accepted. At 0 the next tap
                // gives -8, which is below 0, so the minus button dims and the count stays at 0.
                int water_data_remove = result - 8;

                if (water_data_remove < 0) {
                    water_empty.setAlpha(.3f);
                } else {
                    // As when adding, the static glass is set first so that emptying_animation
                    // restarts on every accepted tap.
                    if (isFilled) {
                        water_filling_image.setBackgroundResource(R.drawable.glass11);
                        isFilled = false;
                    }


                    if (!isFilled) {
                        isFilled = true;
                        water_filling_image.setBackgroundResource(R.drawable.emptying_animation);
                        AnimationDrawable animationDrawable = (AnimationDrawable) water_filling_image.getBackground();
                        animationDrawable.start();
                    }

                    water_count.setText(Integer.toString(water_data_remove));

                }
            }
        });

        // Cancel closes the open panel without writing anything and without reverting typed
        // values. Reopening a panel reloads stored values as its icon handler describes.
        other_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first true flag wins, so the panel icons must keep the three flags mutually
                // exclusive.
                if (Utils.getPref(getApplicationContext(), Utils.other_option_weight, false)) {
                    layout_other_details.setVisibility(View.VISIBLE);
                    weight_layout.setVisibility(View.GONE);
                    done.setVisibility(View.GONE);
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // The panel closes, so the keyboard is hidden whether or not it was showing.
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                } else if (Utils.getPref(getApplicationContext(), Utils.other_option_sleep, false)) {
                    sleep_layout.setVisibility(View.GONE);
                    layout_other_details.setVisibility(View.VISIBLE);
                    done.setVisibility(View.GONE);
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                } else if (Utils.getPref(getApplicationContext(), Utils.other_option_water, false)) {
                    // Unlike the other two branches, this one does not hide the keyboard.
                    water_layout.setVisibility(View.GONE);
                    layout_other_details.setVisibility(View.VISIBLE);
                    done.setVisibility(View.GONE);
                }
            }
        });

        // The done button is handled by this activity's onClick, which sets done_click and then
        // saves the open panel.
        other_done.setOnClickListener(this);

        layout_mood = (LinearLayout) findViewById(R.id.layout_mood);
        layout_symptoms = (LinearLayout) findViewById(R.id.layout_symptoms);
        layout_sexuality = (LinearLayout) findViewById(R.id.layout_sexuality);
        layout_vaginal_fluid = (LinearLayout) findViewById(R.id.layout_vaginal_fluid);
        layout_period = (LinearLayout) findViewById(R.id.layout_period);
        layout_action = (LinearLayout) findViewById(R.id.layout_action);
        layout_breasts = (LinearLayout) findViewById(R.id.layout_breasts);
        layout_pregnancy_test = (LinearLayout) findViewById(R.id.layout_pregnancy_test);
        layout_physical_activity = (LinearLayout) findViewById(R.id.layout_physical_activity);
        layout_other = (LinearLayout) findViewById(R.id.layout_other);

        // Each section's visibility follows a stored preference and defaults to hidden when the
        // preference was never set.
        if (Utils.getPref(getApplicationContext(), Utils.s_mood, false)) {
            layout_mood.setVisibility(View.VISIBLE);
        } else {
            layout_mood.setVisibility(View.GONE);
        }

        if (Utils.getPref(getApplicationContext(), Utils.s_syptomas, false)) {
            layout_symptoms.setVisibility(View.VISIBLE);
        } else {
            layout_symptoms.setVisibility(View.GONE);
        }

        if (Utils.getPref(getApplicationContext(), Utils.s_sexuality, false)) {
            layout_sexuality.setVisibility(View.VISIBLE);
        } else {
            layout_sexuality.setVisibility(View.GONE);
        }

        if (Utils.getPref(getApplicationContext(), Utils.s_vaginal, false)) {
            layout_vaginal_fluid.setVisibility(View.VISIBLE);
        } else {
            layout_vaginal_fluid.setVisibility(View.GONE);
        }

        if (Utils.getPref(getApplicationContext(), Utils.s_period, false)) {
            layout_period.setVisibility(View.VISIBLE);
        } else {
            layout_period.setVisibility(View.GONE);
        }

        if (Utils.getPref(getApplicationContext(), Utils.s_action, false)) {
            layout_action.setVisibility(View.VISIBLE);
        } else {
            layout_action.setVisibility(View.GONE);
        }

        // The same preference also shows or hides the weight, sleep and water summary row.
        if (Utils.getPref(getApplicationContext(), Utils.s_other, false)) {
            layout_other.setVisibility(View.VISIBLE);
            layout_other_details.setVisibility(View.VISIBLE);
        } else {
            layout_other.setVisibility(View.GONE);
            layout_other_details.setVisibility(View.GONE);
        }

        if (Utils.getPref(getApplicationContext(), Utils.s_breast, false)) {
            layout_breasts.setVisibility(View.VISIBLE);
        } else {
            layout_breasts.setVisibility(View.GONE);
        }

        if (Utils.getPref(getApplicationContext(), Utils.s_pregnancy, false)) {
            layout_pregnancy_test.setVisibility(View.VISIBLE);
        } else {
            layout_pregnancy_test.setVisibility(View.GONE);
        }

        if (Utils.getPref(getApplicationContext(), Utils.s_physical, false)) {
            layout_physical_activity.setVisibility(View.VISIBLE);
        } else {
            layout_physical_activity.setVisibility(View.GONE);
        }

        symptoms_view = (RecyclerView) findViewById(R.id.symptoms_view);
        mood_view = (RecyclerView) findViewById(R.id.mood_view);
        sexuality_view = (RecyclerView) findViewById(R.id.sexuality_view);
        vaginal_fluid_view = (RecyclerView) findViewById(R.id.vaginal_fluid_view);
        period_view = (RecyclerView) findViewById(R.id.period_view);
        action_view = (RecyclerView) findViewById(R.id.action_view);
        breast_view = (RecyclerView) findViewById(R.id.breast_view);
        physical_view = (RecyclerView) findViewById(R.id.physical_view);
        pregnancy_view = (RecyclerView) findViewById(R.id.pregnancy_view);

        // Each list is created empty and handed to its adapter before it is filled, so the
        // adapters hold the same list objects that the album methods add to.
        symptomslist = new ArrayList<>();
        symptoms_adaper = new Symptoms_adaper(this, symptomslist);

        moodlist = new ArrayList<>();
        mood_adapter = new Mood_adapter(this, moodlist);

        sexualitylist = new ArrayList<>();
        sexuality_adapter = new Sexuality_adapter(this, sexualitylist);

        vaginalfluidlist = new ArrayList<>();
        vaginal_fluid_adapter = new Vaginal_fluid_adapter(this, vaginalfluidlist);

        periodlist = new ArrayList<>();
        period_adapter = new Period_adapter(this, periodlist);

        actionlist = new ArrayList<>();
        action_adapter = new Action_adapter(this, actionlist);

        breastlist = new ArrayList<>();
        breast_adapter = new Breast_adapter(this, breastlist);

        phyasicalactivitylist = new ArrayList<>();
        physical_action_adapter = new Physical_action_adapter(this, phyasicalactivitylist);

        pregnancytestlist = new ArrayList<>();
        pregnancy_test_adapter = new Pregnancy_test_adapter(this, pregnancytestlist);

        // Each picker gets its own horizontal LinearLayoutManager, because a RecyclerView layout
        // manager can be attached to only one RecyclerView.
        LinearLayoutManager symptoms_horizontal = new LinearLayoutManager(getApplicationContext());
        symptoms_horizontal.setOrientation(LinearLayoutManager.HORIZONTAL);
        symptoms_view.setLayoutManager(symptoms_horizontal);
        symptoms_view.setAdapter(symptoms_adaper);

        LinearLayoutManager mood_horizontal = new LinearLayoutManager(getApplicationContext());
        mood_horizontal.setOrientation(LinearLayoutManager.HORIZONTAL);
        mood_view.setLayoutManager(mood_horizontal);
        mood_view.setAdapter(mood_adapter);

        LinearLayoutManager sexuality_horizontal = new LinearLayoutManager(getApplicationContext());
        sexuality_horizontal.setOrientation(LinearLayoutManager.HORIZONTAL);
        sexuality_view.setLayoutManager(sexuality_horizontal);
        sexuality_view.setAdapter(sexuality_adapter);

        LinearLayoutManager vaginal_fluid_horizontal = new LinearLayoutManager(getApplicationContext());
        vaginal_fluid_horizontal.setOrientation(LinearLayoutManager.HORIZONTAL);
        vaginal_fluid_view.setLayoutManager(vaginal_fluid_horizontal);
        vaginal_fluid_view.setAdapter(vaginal_fluid_adapter);

        LinearLayoutManager period_horizontal = new LinearLayoutManager(getApplicationContext());
        period_horizontal.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Only the period list declares a fixed size, which lets RecyclerView skip remeasuring
        // itself when the adapter contents change.
        period_view.setHasFixedSize(true);
        period_view.setLayoutManager(period_horizontal);
        period_view.setAdapter(period_adapter);

        LinearLayoutManager action_horizontal = new LinearLayoutManager(getApplicationContext());
        action_horizontal.setOrientation(LinearLayoutManager.HORIZONTAL);
        action_view.setLayoutManager(action_horizontal);
        action_view.setAdapter(action_adapter);

        LinearLayoutManager breast_horizontal = new LinearLayoutManager(getApplicationContext());
        breast_horizontal.setOrientation(LinearLayoutManager.HORIZONTAL);
        breast_view.setLayoutManager(breast_horizontal);
        breast_view.setAdapter(breast_adapter);

        LinearLayoutManager pregnancy_horizontal = new LinearLayoutManager(getApplicationContext());
        pregnancy_horizontal.setOrientation(LinearLayoutManager.HORIZONTAL);
        pregnancy_view.setLayoutManager(pregnancy_horizontal);
        pregnancy_view.setAdapter(pregnancy_test_adapter);

        LinearLayoutManager physical_horizontal = new LinearLayoutManager(getApplicationContext());
        physical_horizontal.setOrientation(LinearLayoutManager.HORIZONTAL);
        physical_view.setLayoutManager(physical_horizontal);
        physical_view.setAdapter(physical_action_adapter);

        // These must run after the adapters exist, because each one calls notifyDataSetChanged on
        // its adapter after adding entries.
        symptomsAlbums();
        moodAlbums();
        sexualityAlbums();
        vaginal_fluidAlbum();
        periodAlbum();
        actionAlbum();
        breastAlbum();
        physicalAlbum();
        pregnancyAlbum();

        // First deletes the day's rows for every category whose selection list is non-null. Then,
        // per category in a fixed order, it inserts the current selections, reads them back and
        // maps the stored positions to titles. Finally it writes the combined summary row and
        // opens Main_screen.
        symptoms_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try{

                    // Saving replaces the day's choices. Each category's rows for date are
                    // removed first and then rewritten from the adapters' current selections. A
                    // category whose selection list is null (its section was not shown) keeps its
                    // rows.
                    if (Mood_adapter.mood_arrlist != null) Main_screen.db.execSQL("DELETE FROM mood_table WHERE Date ='" + date + "'");
                    if (Symptoms_adaper.symptoms_arrlist != null) Main_screen.db.execSQL("DELETE FROM symptoms_table WHERE Date ='" + date + "'");
                    if (Sexuality_adapter.sexuality_arrlist != null) Main_screen.db.execSQL("DELETE FROM sexuality_table WHERE Date ='" + date + "'");
                    if (Vaginal_fluid_adapter.vaginalfluid_arrlist != null) Main_screen.db.execSQL("DELETE FROM vaginalfluid_table WHERE Date ='" + date + "'");
                    if (Period_adapter.periodarrlist != null) Main_screen.db.execSQL("DELETE FROM period_table WHERE Date ='" + date + "'");
                    if (Action_adapter.actionarrlist != null) Main_screen.db.execSQL("DELETE FROM action_table WHERE Date ='" + date + "'");
                    if (Breast_adapter.breastarrlist != null) Main_screen.db.execSQL("DELETE FROM breast_table WHERE Date ='" + date + "'");
                    if (Pregnancy_test_adapter.pregnancyarrlist != null) Main_screen.db.execSQL("DELETE FROM pregnancy_table WHERE Date ='" + date + "'");
                    if (Physical_action_adapter.physicalarrlist != null) Main_screen.db.execSQL("DELETE FROM physical_table WHERE Date ='" + date + "'");

                }catch (NullPointerException w)
                {

                }

                // database save mood
                if (Mood_adapter.mood_arrlist != null) {

                    // The adapter's static list is copied to an array, and each element is written
                    // as text into Mood_Data.
                    moodStringArray = Mood_adapter.mood_arrlist.toArray();

                    for (int i = 0; i < moodStringArray.length; i++) {

                        Main_screen.db.execSQL("INSERT INTO mood_table(Date,Mood_Data)VALUES('" + date + "','" + moodStringArray[i] + "');");

                    }

                    // The summary is built from what the table holds after the inserts, read back
                    // from column 2, Mood_Data.
                    Cursor c1 = Main_screen.db.rawQuery("SELECT * FROM mood_table WHERE Date='" + date + "'", null);

                    StringBuffer buffer = new StringBuffer();
                    StringBuffer buffer1 = new StringBuffer();
                    while (c1.moveToNext()) {
                        buffer.append(c1.getString(2) + ",");
                    }

                    // Example: rows holding 0 and 3 build "0,3,", which split turns into ["0",
                    // "3"], and these map to "Normal,Angry,".
                    String[] items = buffer.toString().split(",");

                    for (int i = 0; i <= items.length; i++) {
                        try {

                            // With no rows the buffer is empty and split yields a single empty
                            // string. The count check keeps it away from parseInt, so the summary
                            // stays empty.
                            if (c1.getCount() != 0) {
                                int position = Integer.parseInt(items[i]);
                                buffer1.append(mood_title[position] + ",");
                            }

                        } catch (ArrayIndexOutOfBoundsException e) {

                        }
                    }

                    // An empty summary becomes the dash placeholder before the combined write.
                    moodarray = buffer1.toString();
                    c1.close();

                }

                // database save symptoms
                if (Symptoms_adaper.symptoms_arrlist != null) {

                    // Symptoms follow the mood steps, with stored positions 0 to 8 mapped through
                    // symptoms_title.
                    symptomsStingArray = Symptoms_adaper.symptoms_arrlist.toArray();

                    for (int i = 0; i < symptomsStingArray.length; i++) {

                        Main_screen.db.execSQL("INSERT INTO symptoms_table(Date,Symptoms_Data)VALUES('" + date + "','" + symptomsStingArray[i] + "');");

                    }

                    Cursor c1 = Main_screen.db.rawQuery("SELECT * FROM symptoms_table WHERE Date='" + date + "'", null);

                    StringBuffer buffer = new StringBuffer();
                    StringBuffer buffer1 = new StringBuffer();
                    while (c1.moveToNext()) {
                        buffer.append(c1.getString(2) + ",");
                    }

                    // Example: stored 1 and 3 are read back as "1,3," and become
                    // "Cramps,Headache,".
                    String[] items = buffer.toString().split(",");

                    for (int i = 0; i <= items.length; i++) {
                        try {

                            if (c1.getCount() != 0) {
                                int position = Integer.parseInt(items[i]);
                                buffer1.append(symptoms_title[position] + ",");
                            }

                        } catch (ArrayIndexOutOfBoundsException e) {

                        }
                    }

                    symptomsarray = buffer1.toString();
                    c1.close();

                }

                // database save sexuality
                if (Sexuality_adapter.sexuality_arrlist != null) {

                    // Sexuality uses positions 0 to 3 into sexuality_title; for example a stored 1
                    // becomes "Protected sex,".
                    sexualityStringArray = Sexuality_adapter.sexuality_arrlist.toArray();

                    for (int i = 0; i < sexualityStringArray.length; i++) {

                        Main_screen.db.execSQL("INSERT INTO sexuality_table(Date,Sexuality_Data)VALUES('" + date + "','" + sexualityStringArray[i] + "');");

                    }
                    Cursor c1 = Main_screen.db.rawQuery("SELECT * FROM sexuality_table WHERE Date='" + date + "'", null);

                    StringBuffer buffer = new StringBuffer();
                    StringBuffer buffer1 = new StringBuffer();
                    while (c1.moveToNext()) {
                        buffer.append(c1.getString(2) + ",");
                    }

                    String[] items = buffer.toString().split(",");

                    for (int i = 0; i <= items.length; i++) {
                        try {

                            if (c1.getCount() != 0) {
                                int position = Integer.parseInt(items[i]);
                                buffer1.append(sexuality_title[position] + ",");
                            }

                        } catch (ArrayIndexOutOfBoundsException e) {

                        }
                    }

                    sexualityarray = buffer1.toString();
                    c1.close();

                }

                // database save vaginal_fluid
                if (Vaginal_fluid_adapter.vaginalfluid_arrlist != null) {

                    // Vaginal fluid uses positions 0 to 5 into vaginal_fluid_title, and its titles
                    // keep their inner spacing, as in "No   discharge".
                    vaginalfluidStringArray = Vaginal_fluid_adapter.vaginalfluid_arrlist.toArray();

                    for (int i = 0; i < vaginalfluidStringArray.length; i++) {

                        Main_screen.db.execSQL("INSERT INTO vaginalfluid_table(Date,Vaginalfluid_Data)VALUES('" + date + "','" + vaginalfluidStringArray[i] + "');");

                    }


                    Cursor c1 = Main_screen.db.rawQuery("SELECT * FROM vaginalfluid_table WHERE Date='" + date + "'", null);

                    StringBuffer buffer = new StringBuffer();
                    StringBuffer buffer1 = new StringBuffer();
                    while (c1.moveToNext()) {
                        buffer.append(c1.getString(2) + ",");
                    }

                    String[] items = buffer.toString().split(",");

                    for (int i = 0; i <= items.length; i++) {
                        try {

                            if (c1.getCount() != 0) {
                                int position = Integer.parseInt(items[i]);
                                buffer1.append(vaginal_fluid_title[position] + ",");
                            }

                        } catch (ArrayIndexOutOfBoundsException e) {

                        }
                    }

                    vaginalfluidarray = buffer1.toString();
                    c1.close();

                }

                // database save period
                if (Period_adapter.periodarrlist != null) {

                    // Period uses positions 0 to 3 into period_title; for example a stored 2
                    // becomes "Medium,".
                    periodStringArray = Period_adapter.periodarrlist.toArray();

                    for (int i = 0; i < periodStringArray.length; i++) {

                        Main_screen.db.execSQL("INSERT INTO period_table(Date,Period_Data)VALUES('" + date + "','" + periodStringArray[i] + "');");

                    }

                    Cursor c1 = Main_screen.db.rawQuery("SELECT * FROM period_table WHERE Date='" + date + "'", null);

                    StringBuffer buffer = new StringBuffer();
                    StringBuffer buffer1 = new StringBuffer();
                    while (c1.moveToNext()) {
                        buffer.append(c1.getString(2) + ",");
                    }

                    String[] items = buffer.toString().split(",");

                    for (int i = 0; i <= items.length; i++) {
                        try {

                            if (c1.getCount() != 0) {
                                int position = Integer.parseInt(items[i]);
                                buffer1.append(period_title[position] + ",");
                            }

                        } catch (ArrayIndexOutOfBoundsException e) {

                        }
                    }

                    periodarray = buffer1.toString();
                    c1.close();

                }

                // database save actions
                if (Action_adapter.actionarrlist != null) {

                    // Actions use positions 0 to 5 into action_title; for example stored 0 and 4
                    // give "Traveled,Alcohol,".
                    actionStringArray = Action_adapter.actionarrlist.toArray();

                    for (int i = 0; i < actionStringArray.length; i++) {

                        Main_screen.db.execSQL("INSERT INTO action_table(Date,Action_Data)VALUES('" + date + "','" + actionStringArray[i] + "');");

                    }

                    Cursor c1 = Main_screen.db.rawQuery("SELECT * FROM action_table WHERE Date='" + date + "'", null);

                    StringBuffer buffer = new StringBuffer();
                    StringBuffer buffer1 = new StringBuffer();
                    while (c1.moveToNext()) {
                        buffer.append(c1.getString(2) + ",");
                    }

                    String[] items = buffer.toString().split(",");

                    for (int i = 0; i <= items.length; i++) {
                        try {

                            if (c1.getCount() != 0) {
                                int position = Integer.parseInt(items[i]);
                                buffer1.append(action_title[position] + ",");
                            }

                        } catch (ArrayIndexOutOfBoundsException e) {

                        }
                    }

                    actionarray = buffer1.toString();
                    c1.close();

                }

                // database save breast
                if (Breast_adapter.breastarrlist != null) {

                    // Breast entries use positions 0 to 4 into breast_title; for example a stored
                    // 1 becomes "Breast pain,".
                    breastStringArray = Breast_adapter.breastarrlist.toArray();

                    for (int i = 0; i < breastStringArray.length; i++) {

                        Main_screen.db.execSQL("INSERT INTO breast_table(Date,Breast_Data)VALUES('" + date + "','" + breastStringArray[i] + "');");

                    }


                    Cursor c1 = Main_screen.db.rawQuery("SELECT * FROM breast_table WHERE Date='" + date + "'", null);

                    StringBuffer buffer = new StringBuffer();
                    StringBuffer buffer1 = new StringBuffer();
                    while (c1.moveToNext()) {
                        buffer.append(c1.getString(2) + ",");
                    }

                    String[] items = buffer.toString().split(",");

                    for (int i = 0; i <= items.length; i++) {
                        try {

                            if (c1.getCount() != 0) {
                                int position = Integer.parseInt(items[i]);
                                buffer1.append(breast_title[position] + ",");
                            }

                        } catch (ArrayIndexOutOfBoundsException e) {

                        }
                    }

                    breastarray = buffer1.toString();
                    c1.close();

                }

                // database save pregnancy test
                if (Pregnancy_test_adapter.pregnancyarrlist != null) {

                    // Pregnancy test uses positions 0 to 2 into pregnancy_title; for example a
                    // stored 1 becomes "Positive,".
                    pregnancyStringArray = Pregnancy_test_adapter.pregnancyarrlist.toArray();

                    for (int i = 0; i < pregnancyStringArray.length; i++) {

                        Main_screen.db.execSQL("INSERT INTO pregnancy_table(Date,Pregnancy_Data)VALUES('" + date + "','" + pregnancyStringArray[i] + "');");

                    }

                    Cursor c1 = Main_screen.db.rawQuery("SELECT * FROM pregnancy_table WHERE Date='" + date + "'", null);

                    StringBuffer buffer = new StringBuffer();
                    StringBuffer buffer1 = new StringBuffer();
                    while (c1.moveToNext()) {
                        buffer.append(c1.getString(2) + ",");
                    }

                    String[] items = buffer.toString().split(",");

                    for (int i = 0; i <= items.length; i++) {
                        try {

                            if (c1.getCount() != 0) {
                                int position = Integer.parseInt(items[i]);
                                buffer1.append(pregnancy_title[position] + ",");
                            }

                        } catch (ArrayIndexOutOfBoundsException e) {

                        }
                    }

                    pregnancyarray = buffer1.toString();
                    c1.close();

                }

                // database save physical action
                if (Physical_action_adapter.physicalarrlist != null) {

                    // Physical activity uses positions 0 to 5 into physical_title; for example
                    // stored 1 and 2 give "Cycling,Yoga,".
                    physicalStringArray = Physical_action_adapter.physicalarrlist.toArray();

                    for (int i = 0; i < physicalStringArray.length; i++) {

                        Main_screen.db.execSQL("INSERT INTO physical_table(Date,Physical_Data)VALUES('" + date + "','" + physicalStringArray[i] + "');");

                    }

                    Cursor c1 = Main_screen.db.rawQuery("SELECT * FROM physical_table WHERE Date='" + date + "'", null);

                    StringBuffer buffer = new StringBuffer();
                    StringBuffer buffer1 = new StringBuffer();
                    while (c1.moveToNext()) {
                        buffer.append(c1.getString(2) + ",");
                    }

                    String[] items = buffer.toString().split(",");

                    for (int i = 0; i <= items.length; i++) {
                        try {

                            if (c1.getCount() != 0) {
                                int position = Integer.parseInt(items[i]);
                                buffer1.append(physical_title[position] + ",");
                            }

                        } catch (ArrayIndexOutOfBoundsException e) {

                        }
                    }

                    physicalarray = buffer1.toString();
                    c1.close();

                }

                try {

                    // Looks up the day's combined row. A NullPointerException from here through
                    // the write is caught and ignored, and the category tables above have already
                    // been written by then.
                    Cursor c1 = Main_screen.db.rawQuery("SELECT * FROM all_data_table WHERE date='" + date + "'", null);

                    if (c1.moveToFirst()) {

                        // all_data_table has no Id column, so its date is column 0.
                        insert_date = c1.getString(0);

                    }

                    // Empty or null summaries become a dash with leading spaces, so every column
                    // of the combined row holds text. The number of leading spaces differs
                    // slightly between categories, and each is stored as written.
                    if (moodarray == null || moodarray.equals("")) {
                        moodarray = "           - ";
                    }

                    if (symptomsarray == null || symptomsarray.equals("")) {
                        symptomsarray = "          - ";
                    }

                    if (sexualityarray == null || sexualityarray.equals("")) {
                        sexualityarray = "          - ";
                    }

                    if (vaginalfluidarray == null || vaginalfluidarray.equals("")) {
                        vaginalfluidarray = "          - ";
                    }

                    if (periodarray == null || periodarray.equals("")) {
                        periodarray = "          - ";
                    }

                    if (actionarray == null || actionarray.equals("")) {
                        actionarray = "          - ";
                    }

                    if (breastarray == null || breastarray.equals("")) {
                        breastarray = "          - ";
                    }

                    if (pregnancyarray == null || pregnancyarray.equals("")) {
                        pregnancyarray = "          - ";
                    }

                    if (physicalarray == null || physicalarray.equals("")) {
                        physicalarray = "          - ";
                    }

                    // The placeholder text set in onCreate means no note exists, so a dash is
                    // stored instead of the placeholder.
                    if(note_text.getText().toString().equals("Write important notes"))
                    {
                        notearray = "           - ";
                    }
                    else
                    {
                        // Any other note text is stored exactly as shown in the preview.
                        notearray = note_text.getText().toString();
                    }

                    // values are bound, titles and notes may contain apostrophes
                    if (c1.getCount() == 0) {
                        Main_screen.db.execSQL("INSERT INTO all_data_table(date,mood,symptoms,sexuality,vaginalfluid,period,actions,breast,pregnancy,physical,notes)VALUES(?,?,?,?,?,?,?,?,?,?,?);", new Object[]{date, moodarray, symptomsarray, sexualityarray, vaginalfluidarray, periodarray, actionarray, breastarray, pregnancyarray, physicalarray, notearray});
                    } else {

                        // When a row exists, insert_date was just read from it and matches date,
                        // so the row is updated in place.
                        if (insert_date.equals(date)) {
                            Main_screen.db.execSQL("UPDATE all_data_table  SET date =?, mood=?, symptoms=?, sexuality=?, vaginalfluid=?, period=?, actions=?, breast=?, pregnancy=?, physical=?,notes=? WHERE date =?", new Object[]{date, moodarray, symptomsarray, sexualityarray, vaginalfluidarray, periodarray, actionarray, breastarray, pregnancyarray, physicalarray, notearray, date});
                        } else {
                            Main_screen.db.execSQL("INSERT INTO all_data_table(date,mood,symptoms,sexuality,vaginalfluid,period,actions,breast,pregnancy,physical,notes)VALUES(?,?,?,?,?,?,?,?,?,?,?);", new Object[]{date, moodarray, symptomsarray, sexualityarray, vaginalfluidarray, periodarray, actionarray, breastarray, pregnancyarray, physicalarray, notearray});
                        }
                    }
                    c1.close();
                }catch (NullPointerException g)
                {

                }

                // Control returns to Main_screen after the save whether or not the combined write
                // succeeded.
                Intent intent = new Intent(getApplicationContext(), Main_screen.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Adds the nine symptom entries in title order and then refreshes the adapter. This keeps each
     * list position aligned with the index the save maps through symptoms_title.
     */
    private void symptomsAlbums() {
        Images images = new Images(symptoms_title[0], symptoms_images[0]);
        symptomslist.add(images);

        images = new Images(symptoms_title[1], symptoms_images[1]);
        symptomslist.add(images);

        images = new Images(symptoms_title[2], symptoms_images[2]);
        symptomslist.add(images);

        images = new Images(symptoms_title[3], symptoms_images[3]);
        symptomslist.add(images);

        images = new Images(symptoms_title[4], symptoms_images[4]);
        symptomslist.add(images);

        images = new Images(symptoms_title[5], symptoms_images[5]);
        symptomslist.add(images);

        images = new Images(symptoms_title[6], symptoms_images[6]);
        symptomslist.add(images);

        images = new Images(symptoms_title[7], symptoms_images[7]);
        symptomslist.add(images);

        images = new Images(symptoms_title[8], symptoms_images[8]);
        symptomslist.add(images);

        symptoms_adaper.notifyDataSetChanged();
    }

    /**
     * Eight mood entries at indices 0 to 7, in the same order as mood_title.
     */
    private void moodAlbums() {

        Images images = new Images(mood_title[0], mood_images[0]);
        moodlist.add(images);

        images = new Images(mood_title[1], mood_images[1]);
        moodlist.add(images);

        images = new Images(mood_title[2], mood_images[2]);
        moodlist.add(images);

        images = new Images(mood_title[3], mood_images[3]);
        moodlist.add(images);

        images = new Images(mood_title[4], mood_images[4]);
        moodlist.add(images);

        images = new Images(mood_title[5], mood_images[5]);
        moodlist.add(images);

        images = new Images(mood_title[6], mood_images[6]);
        moodlist.add(images);

        images = new Images(mood_title[7], mood_images[7]);
        moodlist.add(images);

        mood_adapter.notifyDataSetChanged();
    }

    /**
     * Four sexuality entries at indices 0 to 3.
     */
    private void sexualityAlbums() {
        Images images = new Images(sexuality_title[0], sexuality_images[0]);
        sexualitylist.add(images);

        images = new Images(sexuality_title[1], sexuality_images[1]);
        sexualitylist.add(images);

        images = new Images(sexuality_title[2], sexuality_images[2]);
        sexualitylist.add(images);

        images = new Images(sexuality_title[3], sexuality_images[3]);
        sexualitylist.add(images);

        sexuality_adapter.notifyDataSetChanged();
    }

    /**
     * Six vaginal fluid entries that pair vaginal_fluid_title with vaginalfluid_images at indices
     * 0 to 5.
     */
    private void vaginal_fluidAlbum() {
        Images images = new Images(vaginal_fluid_title[0], vaginalfluid_images[0]);
        vaginalfluidlist.add(images);

        images = new Images(vaginal_fluid_title[1], vaginalfluid_images[1]);
        vaginalfluidlist.add(images);

        images = new Images(vaginal_fluid_title[2], vaginalfluid_images[2]);
        vaginalfluidlist.add(images);

        images = new Images(vaginal_fluid_title[3], vaginalfluid_images[3]);
        vaginalfluidlist.add(images);

        images = new Images(vaginal_fluid_title[4], vaginalfluid_images[4]);
        vaginalfluidlist.add(images);

        images = new Images(vaginal_fluid_title[5], vaginalfluid_images[5]);
        vaginalfluidlist.add(images);

        vaginal_fluid_adapter.notifyDataSetChanged();
    }

    /**
     * Four period entries at indices 0 to 3; this is the list whose RecyclerView is declared fixed
     * size.
     */
    private void periodAlbum() {
        Images images = new Images(period_title[0], period_images[0]);
        periodlist.add(images);

        images = new Images(period_title[1], period_images[1]);
        periodlist.add(images);

        images = new Images(period_title[2], period_images[2]);
        periodlist.add(images);

        images = new Images(period_title[3], period_images[3]);
        periodlist.add(images);

        period_adapter.notifyDataSetChanged();
    }

    /**
     * Six action entries at indices 0 to 5.
     */
    private void actionAlbum() {
        Images images = new Images(action_title[0], action_images[0]);
        actionlist.add(images);

        images = new Images(action_title[1], action_images[1]);
        actionlist.add(images);

        images = new Images(action_title[2], action_images[2]);
        actionlist.add(images);

        images = new Images(action_title[3], action_images[3]);
        actionlist.add(images);

        images = new Images(action_title[4], action_images[4]);
        actionlist.add(images);

        images = new Images(action_title[5], action_images[5]);
        actionlist.add(images);

        action_adapter.notifyDataSetChanged();
    }

    /**
     * Five breast entries at indices 0 to 4.
     */
    private void breastAlbum() {
        Images images = new Images(breast_title[0], breast_images[0]);
        breastlist.add(images);

        images = new Images(breast_title[1], breast_images[1]);
        breastlist.add(images);

        images = new Images(breast_title[2], breast_images[2]);
        breastlist.add(images);

        images = new Images(breast_title[3], breast_images[3]);
        breastlist.add(images);

        images = new Images(breast_title[4], breast_images[4]);
        breastlist.add(images);

        breast_adapter.notifyDataSetChanged();
    }

    /**
     * Six physical activity entries that pair physical_title with physical_activity_images at
     * indices 0 to 5.
     */
    private void physicalAlbum() {
        Images images = new Images(physical_title[0], physical_activity_images[0]);
        phyasicalactivitylist.add(images);

        images = new Images(physical_title[1], physical_activity_images[1]);
        phyasicalactivitylist.add(images);

        images = new Images(physical_title[2], physical_activity_images[2]);
        phyasicalactivitylist.add(images);

        images = new Images(physical_title[3], physical_activity_images[3]);
        phyasicalactivitylist.add(images);

        images = new Images(physical_title[4], physical_activity_images[4]);
        phyasicalactivitylist.add(images);

        images = new Images(physical_title[5], physical_activity_images[5]);
        phyasicalactivitylist.add(images);

        physical_action_adapter.notifyDataSetChanged();
    }

    /**
     * Three pregnancy test entries at indices 0 to 2.
     */
    private void pregnancyAlbum() {
        Images images = new Images(pregnancy_title[0], pregnancy_test_images[0]);
        pregnancytestlist.add(images);

        images = new Images(pregnancy_title[1], pregnancy_test_images[1]);
        pregnancytestlist.add(images);

        images = new Images(pregnancy_title[2], pregnancy_test_images[2]);
        pregnancytestlist.add(images);

        pregnancy_test_adapter.notifyDataSetChanged();
    }

    /**
     * Chooses how to leave. After done, it goes straight to Main_screen. If the keyboard is
     * accepting text or the water counter was touched, it shows a dialog: cancel finishes the
     * activity without saving, and save runs data_save and then opens Main_screen. Otherwise it
     * opens Main_screen. super.onBackPressed is not called on any path.
     */
    @Override
    public void onBackPressed() {

        if (done_click == 1) {
            startActivity(new Intent(getApplicationContext(), Main_screen.class));
        } else {
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
            // isAcceptingText reports an active text input connection, which is treated here as
            // typing that may be unsaved. It is checked before water_click, but the two dialogs
            // behave the same.
            if (imm.isAcceptingText()) {

                // The dialog uses back_dialogbox, and its two buttons are looked up by id after
                // show.
                final Dialog dialog = new Dialog(this);
                dialog.setContentView(R.layout.back_dialogbox);

                dialog.show();

                Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtoncancel);
                Button dialogButton_save = (Button) dialog.findViewById(R.id.dialogButtonsave);

                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // Discard path: finish closes this activity and nothing typed is written.
                        finish();
                    }
                });

                dialogButton_save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // data_save writes weight, sleep and water together, whichever panel was
                        // open.
                        data_save();
                        dialog.dismiss();
                        Intent intent = new Intent(getApplicationContext(), Main_screen.class);
                        startActivity(intent);

                    }
                });

            } else if (water_click == 1) {

                // Same dialog as above, reached when the keyboard is not accepting text but the
                // water counter changed.
                final Dialog dialog = new Dialog(this);
                dialog.setContentView(R.layout.back_dialogbox);

                dialog.show();

                Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtoncancel);
                Button dialogButton_save = (Button) dialog.findViewById(R.id.dialogButtonsave);

                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        finish();
                    }
                });

                dialogButton_save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        data_save();
                        dialog.dismiss();
                        Intent intent = new Intent(getApplicationContext(), Main_screen.class);
                        startActivity(intent);

                    }
                });

            } else {
                startActivity(new Intent(getApplicationContext(), Main_screen.class));
            }
        }
    }

    /**
     * Weight is written when its field is non-empty. Sleep is written when both hours are filled
     * and at most 23, and the minutes at most 59. Water is always written, even if untouched. Each
     * write updates the row loaded or saved for date when there is one and inserts otherwise.
     */
    public void data_save() {

        // A blank weight input skips the weight write without a message; otherwise the same
        // insert-or-update choice applies as on the done path.
        if (!weight_text.getText().toString().equals("")) {
            // weight save
            if (weight_insert_date == null) {
                Main_screen.db.execSQL("INSERT INTO weight_table(Date,Weight_Data)VALUES(?,?);", new Object[]{date, weight_text.getText().toString()});
            } else if (weight_insert_date.equals(date)) {
                Main_screen.db.execSQL("UPDATE weight_table  SET Date =?, Weight_Data=? WHERE Date =?", new Object[]{date, weight_text.getText().toString(), date});
            } else {
                Main_screen.db.execSQL("INSERT INTO weight_table(Date,Weight_Data)VALUES(?,?);", new Object[]{date, weight_text.getText().toString()});
            }
            // Recording the date makes a second save in this session update the row just written.
            weight_insert_date = date;

            // Closing the weight panel here also hides the keyboard.
            layout_other_details.setVisibility(View.VISIBLE);
            weight_layout.setVisibility(View.GONE);
            done.setVisibility(View.GONE);
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

        }


        // A blank fell-asleep hour skips sleep entirely here. Hours above 23 and minutes above 59
        // only set a field error and skip the save.
        if (!fell_asleep_hour.getText().toString().equals("")) {

            // sleep save
            if (Integer.parseInt(fell_asleep_hour.getText().toString()) > 23) {
                fell_asleep_hour.setError("Please enter currect fell asleep hour.");
            } else if (!woke_up_hour.getText().toString().equals("")) {

                if (Integer.parseInt(woke_up_hour.getText().toString()) > 23) {
                    woke_up_hour.setError("Please enter currect woke up hour.");
                } else {
                    if (fell_asleep_min.getText().toString().equals("")) {
                        // Blank minutes are written back as "00" so the range check, the parse and
                        // the stored times all have a value.
                        fell_asleep_min.setText("00");
                    } else if (Integer.parseInt(fell_asleep_min.getText().toString()) > 59) {
                        fell_asleep_min.setError("Please enter currect fell asleep minutes.");
                    }

                    if (woke_up_min.getText().toString().equals("")) {
                        woke_up_min.setText("00");
                    } else if (Integer.parseInt(woke_up_min.getText().toString()) > 59) {
                        woke_up_min.setError("Please enter currect woke up minutes.");
                    }

                    // Minutes above 59 keep their field error and skip the save, as the hours do.
                    if (Integer.parseInt(fell_asleep_min.getText().toString()) <= 59
                            && Integer.parseInt(woke_up_min.getText().toString()) <= 59) {
                        String time1 = fell_asleep_hour.getText().toString() + ":" + fell_asleep_min.getText().toString();
                        String time2 = woke_up_hour.getText().toString() + ":" + woke_up_min.getText().toString();

                        try {
                            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                            Date date1 = format.parse(time1);
                            Date date2 = format.parse(time2);
                            long difference = date2.getTime() - date1.getTime();

                            // sleep spans midnight
                            if (difference < 0) {
                                // Example: fell asleep 23:30, woke 7:15. The direct difference is
                                // negative, so the span becomes 24:00 minus 23:30, which is 30
                                // minutes, plus 7:15 since 00:00, giving 7 h 45 min.
                                // SimpleDateFormat is lenient by default, so "24:00" parses to the
                                // end of the same day.
                                Date midnightEnd = format.parse("24:00");
                                Date midnightStart = format.parse("00:00");
                                difference = (midnightEnd.getTime() - date1.getTime()) + (date2.getTime() - midnightStart.getTime());
                            }
                            // Integer division splits the milliseconds into whole hours and
                            // leftover minutes. Example: 27,900,000 ms gives 7 hours, leaving
                            // 2,700,000 ms, which is 45 minutes.
                            int hours = (int) (difference / (1000 * 60 * 60));
                            int min = (int) (difference - (1000 * 60 * 60 * hours)) / (1000 * 60);
                            String hour_count = Integer.toString(hours);
                            String minutes = Integer.toString(min);
                            sleep_hour.setText(hour_count);
                            sleep_min.setText(minutes);

                            // The detail labels are joined as "hours:minutes" for Sleep_Data,
                            // while the clock-time columns store the input text as typed.
                            sleephour_details.setText(String.valueOf(hours));
                            sleepmin_details.setText(String.valueOf(min));

                            // With no known row this inserts. A row loaded or saved for date turns
                            // it into an update, and a different recorded date inserts a new row.
                            if (insert_date == null) {

                                Main_screen.db.execSQL("INSERT INTO sleep_table(Date,Sleep_Data,Fell_Time_Data,Wokeup_Time_Data)VALUES('" + date + "','" + sleephour_details.getText().toString() + ":" + sleepmin_details.getText().toString() + "','" + fell_asleep_hour.getText().toString() + ":" + fell_asleep_min.getText().toString() + "','" + woke_up_hour.getText().toString() + ":" + woke_up_min.getText().toString() + "');");
                            } else if (insert_date.equals(date)) {

                                Main_screen.db.execSQL("UPDATE sleep_table  SET Date ='" + date + "', Sleep_Data='" + sleephour_details.getText().toString() + ":" + sleepmin_details.getText().toString() + "', Fell_Time_Data='" + fell_asleep_hour.getText().toString() + ":" + fell_asleep_min.getText().toString() + "', Wokeup_Time_Data='" + woke_up_hour.getText().toString() + ":" + woke_up_min.getText().toString() + "' WHERE Date ='" + date + "'");

                            } else {

                                Main_screen.db.execSQL("INSERT INTO sleep_table(Date,Sleep_Data,Fell_Time_Data,Wokeup_Time_Data)VALUES('" + date + "','" + sleephour_details.getText().toString() + ":" + sleepmin_details.getText().toString() + "','" + fell_asleep_hour.getText().toString() + ":" + fell_asleep_min.getText().toString() + "','" + woke_up_hour.getText().toString() + ":" + woke_up_min.getText().toString() + "');");
                            }
                            insert_date = date;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        sleep_layout.setVisibility(View.GONE);
                        layout_other_details.setVisibility(View.VISIBLE);
                        done.setVisibility(View.GONE);
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    }
                }
            }
        }

        // water_insert_date is set when onCreate found a row for date or a save wrote one.
        if (water_insert_date == null) {
            // The counter text is written as it is; an untouched counter writes whatever onCreate
            // loaded, which is "0" for a day without a row.
            Main_screen.db.execSQL("INSERT INTO water_table(Date,Water_Data)VALUES('" + date + "','" + water_count.getText().toString() + "');");
        } else if (water_insert_date.equals(date)) {
            Main_screen.db.execSQL("UPDATE water_table  SET Date ='" + date + "', Water_Data='" + water_count.getText().toString() + "' WHERE Date ='" + date + "'");
        } else {
            Main_screen.db.execSQL("INSERT INTO water_table(Date,Water_Data)VALUES('" + date + "','" + water_count.getText().toString() + "');");
        }
        water_insert_date = date;

        // These view changes run on every call, even if the water panel was never opened.
        water_layout.setVisibility(View.GONE);
        layout_other_details.setVisibility(View.VISIBLE);
        done.setVisibility(View.GONE);

    }

    /**
     * Saves only the panel marked open by the flags that the panel icons set, checking weight,
     * then sleep, then water. Unlike data_save, a blank weight shows a toast and blank sleep hours
     * show field errors. Each successful save closes its panel and shows the summary row again.
     */
    public void weight_sleep_water_data_save() {
        if (Utils.getPref(getApplicationContext(), Utils.other_option_weight, false)) {

            // weight save
            if (weight_text.length() == 0) {
                Toast.makeText(getApplicationContext(), "Please enter your weight.", Toast.LENGTH_LONG).show();
            } else {
                // The label is updated first, and its text is the value stored, so the summary
                // already shows the new weight.
                weight_details.setText(weight_text.getText().toString());
                // This updates when a weight row for date was loaded or saved, and inserts otherwise.
                if (weight_insert_date == null) {
                    Main_screen.db.execSQL("INSERT INTO weight_table(Date,Weight_Data)VALUES(?,?);", new Object[]{date, weight_details.getText().toString()});
                } else if (weight_insert_date.equals(date)) {
                    Main_screen.db.execSQL("UPDATE weight_table  SET Date =?, Weight_Data=? WHERE Date =?", new Object[]{date, weight_details.getText().toString(), date});
                } else {
                    Main_screen.db.execSQL("INSERT INTO weight_table(Date,Weight_Data)VALUES(?,?);", new Object[]{date, weight_details.getText().toString()});
                }
                // From now on, saves in this session update this row.
                weight_insert_date = date;

                layout_other_details.setVisibility(View.VISIBLE);
                weight_layout.setVisibility(View.GONE);
                done.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }

        } else if (Utils.getPref(getApplicationContext(), Utils.other_option_sleep, false)) {

            // sleep save
            if (fell_asleep_hour.getText().toString().equals("")) {
                fell_asleep_hour.setError("Please enter fell asleep hour.");
            } else if (Integer.parseInt(fell_asleep_hour.getText().toString()) > 23) {
                fell_asleep_hour.setError("Please enter currect fell asleep hour.");
            } else {

                if (woke_up_hour.getText().toString().equals("")) {
                    woke_up_hour.setError("Please enter woke up hour.");
                } else if (Integer.parseInt(woke_up_hour.getText().toString()) > 23) {
                    woke_up_hour.setError("Please enter currect woke up hour.");
                } else {
                    // Blank minutes default to "00". A value above 59 only sets an error, and the
                    // check below then stops the save.
                    if (fell_asleep_min.getText().toString().equals("")) {
                        fell_asleep_min.setText("00");
                    } else if (Integer.parseInt(fell_asleep_min.getText().toString()) > 59) {
                        fell_asleep_min.setError("Please enter currect fell asleep minutes.");
                    }

                    if (woke_up_min.getText().toString().equals("")) {
                        woke_up_min.setText("00");
                    } else if (Integer.parseInt(woke_up_min.getText().toString()) > 59) {
                        woke_up_min.setError("Please enter currect woke up minutes.");
                    }

                    // Minutes above 59 keep their field error and skip the save, as the hours do.
                    if (Integer.parseInt(fell_asleep_min.getText().toString()) <= 59
                            && Integer.parseInt(woke_up_min.getText().toString()) <= 59) {
                        String time1 = fell_asleep_hour.getText().toString() + ":" + fell_asleep_min.getText().toString();
                        String time2 = woke_up_hour.getText().toString() + ":" + woke_up_min.getText().toString();

                        try {
                            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                            Date date1 = format.parse(time1);
                            Date date2 = format.parse(time2);
                            // Examples: 22:00 to 6:30 is negative, so it becomes 2 h until
                            // midnight plus 6 h 30 min, giving 8 h 30 min; 1:00 to 9:15 is
                            // positive and stays 8 h 15 min.
                            long difference = date2.getTime() - date1.getTime();

                            // sleep spans midnight
                            if (difference < 0) {
                                Date midnightEnd = format.parse("24:00");
                                Date midnightStart = format.parse("00:00");
                                difference = (midnightEnd.getTime() - date1.getTime()) + (date2.getTime() - midnightStart.getTime());
                            }
                            // Example: 30,600,000 ms divided by 3,600,000 gives 8 hours; the
                            // remaining 1,800,000 ms divided by 60,000 gives 30 minutes.
                            int hours = (int) (difference / (1000 * 60 * 60));
                            int min = (int) (difference - (1000 * 60 * 60 * hours)) / (1000 * 60);
                            String hour_count = Integer.toString(hours);
                            String minutes = Integer.toString(min);
                            sleep_hour.setText(hour_count);
                            sleep_min.setText(minutes);

                            sleephour_details.setText(String.valueOf(hours));
                            sleepmin_details.setText(String.valueOf(min));

                            if (insert_date == null) {

                                Main_screen.db.execSQL("INSERT INTO sleep_table(Date,Sleep_Data,Fell_Time_Data,Wokeup_Time_Data)VALUES('" + date + "','" + sleephour_details.getText().toString() + ":" + sleepmin_details.getText().toString() + "','" + fell_asleep_hour.getText().toString() + ":" + fell_asleep_min.getText().toString() + "','" + woke_up_hour.getText().toString() + ":" + woke_up_min.getText().toString() + "');");
                            } else if (insert_date.equals(date)) {

                                Main_screen.db.execSQL("UPDATE sleep_table  SET Date ='" + date + "', Sleep_Data='" + sleephour_details.getText().toString() + ":" + sleepmin_details.getText().toString() + "', Fell_Time_Data='" + fell_asleep_hour.getText().toString() + ":" + fell_asleep_min.getText().toString() + "', Wokeup_Time_Data='" + woke_up_hour.getText().toString() + ":" + woke_up_min.getText().toString() + "' WHERE Date ='" + date + "'");

                            } else {

                                Main_screen.db.execSQL("INSERT INTO sleep_table(Date,Sleep_Data,Fell_Time_Data,Wokeup_Time_Data)VALUES('" + date + "','" + sleephour_details.getText().toString() + ":" + sleepmin_details.getText().toString() + "','" + fell_asleep_hour.getText().toString() + ":" + fell_asleep_min.getText().toString() + "','" + woke_up_hour.getText().toString() + ":" + woke_up_min.getText().toString() + "');");
                            }
                            insert_date = date;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The sleep panel closes only after the range checks pass; a field error
                        // leaves it open.
                        sleep_layout.setVisibility(View.GONE);
                        layout_other_details.setVisibility(View.VISIBLE);
                        done.setVisibility(View.GONE);
                    }
                }
            }
            // This hide runs after every sleep attempt, including ones stopped by a field error.
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        } else if (Utils.getPref(getApplicationContext(), Utils.other_option_water, false)) {

            // water save
            water_details.setText(water_count.getText().toString());
            if (water_insert_date == null) {
                Main_screen.db.execSQL("INSERT INTO water_table(Date,Water_Data)VALUES('" + date + "','" + water_details.getText().toString() + "');");
            } else if (water_insert_date.equals(date)) {
                Main_screen.db.execSQL("UPDATE water_table  SET Date ='" + date + "', Water_Data='" + water_details.getText().toString() + "' WHERE Date ='" + date + "'");
            } else {
                Main_screen.db.execSQL("INSERT INTO water_table(Date,Water_Data)VALUES('" + date + "','" + water_details.getText().toString() + "');");
            }
            water_insert_date = date;

            water_layout.setVisibility(View.GONE);
            layout_other_details.setVisibility(View.VISIBLE);
            done.setVisibility(View.GONE);

        }

    }

    /**
     * Done button handler. Because done_click is set before the save, a back press afterwards goes
     * straight to Main_screen even if the save stopped on a field error.
     */
    @Override
    public void onClick(View view) {
        done_click = 1;
        weight_sleep_water_data_save();
    }
}
