/*
 * Stores the app's settings in the default SharedPreferences and works out menstrual-cycle,
 * fertility, pregnancy and reminder dates from them. Most date logic starts from a base date:
 * newcycledate when the Is_newcycleSet flag is true (its default), otherwise selected_date. It
 * adds cycle_days, period_days and luteal_days, which default to 28, 5 and 14. Results go to
 * shared static views. DaysFragment texts and images change when Main_screen.frgment_click is 1,
 * and CalendarFragment.expCalendarView gets marks when it is 2. Derived dates are stored back into
 * preferences, where the AlarmManager reminder methods read them, so those writers must run before
 * the matching reminder methods.
 */
package com.dalnolor.periodcalender.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dalnolor.periodcalender.Main_screen;
import com.dalnolor.periodcalender.R;
import com.dalnolor.periodcalender.calendar.MarkStyle;
import com.dalnolor.periodcalender.fragments.CalendarFragment;
import com.dalnolor.periodcalender.fragments.DaysFragment;
import com.dalnolor.periodcalender.settingOption.Reminder;
import com.dalnolor.periodcalender.settingOption.pregnancy.Pregnancy_mode;
import com.dalnolor.periodcalender.settingOption.reminder.AlarmReceiver;
import com.dalnolor.periodcalender.settingOption.reminder.NotifyService;
import com.dalnolor.periodcalender.settingOption.reminder.Pregnancy_AlarmReceiver;
import com.dalnolor.periodcalender.settingOption.reminder.Reminder_Set;
import com.dalnolor.periodcalender.settingOption.reminder.Water_reminder;
import com.dalnolor.periodcalender.settingOption.reminder.pill_AlarmReceiver;
import com.dalnolor.periodcalender.vo.DateData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * A holder of static members only. The preference keys are public static non-final strings, so
 * reassigning one changes the key that every getPref and setPref caller uses from then on. The one
 * computed field is cycledays, which nextmonthcount writes.
 */
public class Utils {

    /**
     * Each string below is a SharedPreferences key, not a value. getPref and setPref pass it
     * straight through, and the stored type comes from the overload the caller uses.
     */
    public static String cycle_days = "cycle_days";


    public static String weight = "weight_Is";
    public static String height = "height_Is";
    public static String weight_kg = "weight_kg";
    public static String weight_lb = "weight_lb";
    public static String height_cm = "height_cm";
    public static String height_in = "weight_in";

    public static String ovulationsound = "ovulationsound";

    public static String period_days = "period_days";
    public static String luteal_days = "luteal_days";
    /**
     * Flags read by pet(). Each one defaults to true when absent.
     */
    public static String pet1 = "set_pet_one";
    public static String pet2 = "set_pet_two";
    public static String pet3 = "set_pet_three";

    public static String mpin = "mpin";
    public static String emailid = "emailid";
    public static String IS_PasswordSet = "IS_PasswordSet";

    /**
     * Flag that chooses the base date for the cycle methods. When it is true, or missing (the
     * default is true), newcycledate is used. When it is false, selected_date is used. Both dates
     * are stored as "yyyy-MM-dd" strings.
     */
    public static String Is_newcycleSet = "Is_newcycleSet";
    public static String newcycledate = "newcycledate";
    public static String selected_date = "selected_date";
    public static String periodmessage = "period_notification_measage";
    public static String ovulationmessage = "ovulation_notification_measage";
    public static String fertilitymessage = "fertility_notification_measage";
    public static String watermessage = "water_notification_measage";
    public static String pillmessage = "pill_notification_measage";
    public static String profile = "Is_Profile";
    public static String profile_set = "Is_Profile_set";
    public static String username = "user_name";

    /**
     * Flags read by theme(). The first of these four that reads true decides the background, and
     * each defaults to true.
     */
    public static String theme1 = "set_Theme_one";
    public static String theme2 = "set_Theme_two";
    public static String theme3 = "set_Theme_three";
    public static String theme4 = "set_Theme_four";


    /**
     * Written by nextmonthovulationdays as a "yyyy-MM-dd" string and read by ovulationreminder,
     * which builds its alarm from it.
     */
    public static String next_ovulation_date = "next_ovulation_date";
    /**
     * Days into the current cycle as worked out by nextmonthcount: cycle_days minus the number of
     * days from today to the predicted start. It keeps the value from the last loop pass that ran,
     * and it is 0 until nextmonthcount first runs.
     */
    public static int cycledays;
    /**
     * Written by nextmonthcount with the same "yyyy-MM-dd" value as period_cycle_new_date.
     */
    public static String nextnew_Date = "nextnew_Date";

    /**
     * On/off flags for each reminder type. Only the key names are held here, and the scheduling
     * methods below check Reminder.click instead.
     */
    public static String periodreminder = "Is_PeriodReminder";
    public static String ovulationreminder = "Is_OvulationReminder";
    public static String fertilityreminder = "Is_FertilityReminder";
    public static String waterreminder = "Is_WaterReminder";
    public static String pillreminder = "Is_PillReminder";

    public static String autoperiodreminder = "autoIs_PeriodReminder";
    public static String fertility_reminder_min = "fertility_period_reminder_min";
    public static String fertility_reminder_hour = "fertility_reminder_hour";
    public static String ovulation_reminder_min = "ovulation_period_reminder_min";
    public static String ovulation_reminder_hour = "ovulation_reminder_hour";
    public static String period_reminder_min = "auto_period_reminder_min";
    public static String period_reminder_hour = "period_reminder_hour";

    public static String cycle_ignore = "cycle_ignore";
    /**
     * Holds the next predicted cycle start, stored by nextmonthcount. It is read by reminder,
     * autoreminder and fertilityreminder, so those methods depend on nextmonthcount having stored
     * it first.
     */
    public static String period_cycle_new_date = "period_cycle_new_date";


    public static String cycle_average = "cycle_average";
    public static String period_average = "period_average";
    public static String lutealphase_average = "lutealphase_average";


    /**
     * When week_display holds 1, pregnancydays shows one week fewer ("currentweek - 1"). When
     * how_much_baby holds 1, it picks the twins_ image set instead of the week_ set.
     */
    public static String week_display = "week_display";
    public static String how_much_baby = "how_much_baby";

    public static String Is_pregnancy = "Is_pregnancy";
    /**
     * Upper bound on the day loop in pregnancydays, which defaults to 287 when unset.
     */
    public static String Is_pregnancy_total_days = "Is_pregnancy_total_days";


    public static String Is_pregnancy_date = "Is_pregnancy_date";

    public static String s_mood = "s_mood";
    public static String s_period = "s_period";
    public static String s_vaginal = "s_vaginal";
    public static String s_syptomas = "s_syptomas";
    public static String s_other = "s_other";
    public static String s_sexuality = "s_sexuality";
    public static String s_pregnancy = "s_pregnancy";
    public static String s_action = "s_action";
    public static String s_breast = "s_breast";
    public static String s_physical = "s_physical";

    public static String horizontal_calendar_date = "horizontal_calendar_date";
    public static String other_option_water = "other_option_water";
    public static String other_option_weight = "other_option_weight";
    public static String other_option_sleep = "other_option_sleep";

    /**
     * Stores a boolean under the key. Writing with one type and later reading the same key with
     * another getPref overload throws ClassCastException from SharedPreferences.
     */
    public static void setPref(Context context, String key, boolean value) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor wmbPreference = pref.edit();
        wmbPreference.putBoolean(key, value);
        // commit() writes synchronously on the calling thread and returns a success flag, which is
        // ignored here. The value is already visible to getPref before the disk write finishes.
        wmbPreference.commit();

    }

    public static void setPref(Context context, String key, String value) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor wmbPreference = pref.edit();
        wmbPreference.putString(key, value);
        wmbPreference.commit();

    }

    /**
     * The Integer is unboxed for putInt, so passing null throws NullPointerException before
     * anything is written.
     */
    public static void setPref(Context context, String key, Integer value) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor wmbPreference = pref.edit();
        wmbPreference.putInt(key, value);
        wmbPreference.commit();
    }

    /**
     * Returns the stored boolean, or defValue when the key is absent. The result is boxed, and
     * callers inside if statements unbox it again.
     */
    public static Boolean getPref(Context context, String key, boolean defValue) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getBoolean(key, defValue);
    }

    public static String getPref(Context context, String key, String defValue) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString(key, defValue);
    }

    /**
     * defValue is unboxed for getInt, so a null default throws NullPointerException even when the
     * key exists.
     */
    public static Integer getPref(Context context, String key, Integer defValue) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getInt(key, defValue);
    }

    /**
     * Checks the four theme flags in order and applies the first one that reads true. All four
     * default to true, so a fresh install gets theme_1. If all four have been stored as false, the
     * layout keeps whatever background it already had.
     */
    public static void theme(Context mContext, LinearLayout layout) {
        if (getPref(mContext, theme1, true)) {
            layout.setBackgroundResource(R.drawable.theme_1);
        } else if (getPref(mContext, theme2, true)) {
            layout.setBackgroundResource(R.drawable.theme_2);
        } else if (getPref(mContext, theme3, true)) {
            layout.setBackgroundResource(R.drawable.theme_3);
        } else if (getPref(mContext, theme4, true)) {
            layout.setBackgroundResource(R.drawable.theme_4);
        }

    }

    /**
     * Same first-true-wins rule as theme(), for three pets. With no stored flags the rabbit image
     * is shown, and with all three stored false the ImageView is left unchanged.
     */
    public static void pet(Context mContext, ImageView imageview) {
        if (getPref(mContext, pet1, true)) {
            imageview.setBackgroundResource(R.drawable.rabbit);
        } else if (getPref(mContext, pet2, true)) {
            imageview.setBackgroundResource(R.drawable.dog);
        } else if (getPref(mContext, pet3, true)) {
            imageview.setBackgroundResource(R.drawable.cat);
        }

    }

    /**
     * Finds the first predicted cycle start after today, up to 100 cycles ahead. For each start it
     * updates the late/coming banner in DaysFragment. It also stores the future date under
     * nextnew_Date and period_cycle_new_date. For example, with base 2024-01-01, a 28-day cycle
     * and today 2024-01-20: i = 1 gives 2024-01-29, daysBetween = 9 and cycledays = 19, so no
     * banner is shown, and "Jan-29" is shown and stored.
     */
    public static void nextmonthcount(Context mContext) {

        String next_Date = "null";
        Calendar calendar = Calendar.getInstance();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Today is turned into a date-only string here and parsed back at the comparison below.
        // That puts it at local midnight, the same as the parsed cycle dates, so the difference is
        // a whole number of days.
        String currentDate = simpleDateFormat.format(Calendar.getInstance().getTime());

        // Each pass moves one more whole cycle past the base date. The loop stops at the first
        // start strictly after today; if none is found within 100 cycles it simply ends without
        // storing anything.
        for (int i = 1; i <= 100; i++) {
            // The flag is re-read on every pass, so the base date is fixed per pass rather than
            // per call.
            if (getPref(mContext, Is_newcycleSet, true)) {
                try {
                    // setTime resets the calendar to the base on every pass, so add() gives base +
                    // cycle × i rather than adding onto the previous pass. If the stored string
                    // does not parse, the stack trace is printed and the calendar keeps its
                    // previous time, so the offset is added to that.
                    calendar.setTime(simpleDateFormat.parse(getPref(mContext, newcycledate, "newcycledate")));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Multiplies the cycle length by the pass number, e.g. 28 × 3 = 84 days after the
                // base on the third pass.
                calendar.add(Calendar.DATE, getPref(mContext, cycle_days, 28) * (i));

                next_Date = simpleDateFormat.format(calendar.getTime());
            } else {
                try {
                    calendar.setTime(simpleDateFormat.parse(getPref(mContext, selected_date, "date")));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                calendar.add(Calendar.DATE, getPref(mContext, cycle_days, 28) * (i));

                next_Date = simpleDateFormat.format(calendar.getTime());
            }

            SimpleDateFormat monthformat = new SimpleDateFormat("MMM-dd");
            Date date1;
            Date date2;
            try {
                date1 = simpleDateFormat.parse(currentDate);
                date2 = simpleDateFormat.parse(next_Date);
                long difference = date2.getTime() - date1.getTime();
                // Both dates come from "yyyy-MM-dd" strings, so both sit at local midnight; the
                // rounding counts a 23- or 25-hour day at a clock change as a whole day.
                long daysBetween = Math.round(difference / (1000.0 * 60 * 60 * 24));
                // cycledays = cycle_days − days until this start. A start 9 days ahead with a
                // 28-day cycle gives 19. A start 3 days in the past gives 31.
                cycledays = (int) (getPref(mContext, cycle_days, 28) - daysBetween);

                // cycledays ≥ cycle − 5 means the start is at most 5 days away (or already past),
                // so the new-cycle button is shown.
                if (cycledays >= getPref(mContext, cycle_days, 28) - 5) {
                    if (Main_screen.frgment_click == 1) {
                        DaysFragment.newcyclestart1.setVisibility(View.VISIBLE);
                    }
                }
                // This is reached only when the predicted start is today or earlier. late is the
                // number of days it has passed: 0 means it falls today, and e.g. 2 means it was
                // two days ago.
                if (cycledays >= getPref(mContext, cycle_days, 28)) {
                    int late = cycledays - getPref(mContext, cycle_days, 28);
                    if (Main_screen.frgment_click == 1) {
                        // The label says "coming" only when the prediction falls exactly on today.
                        // Otherwise it shows the positive count of days past.
                        if (late == 0) {
                            DaysFragment.next_cycle_late_day.setText("Period is coming");
                            DaysFragment.newcyclestart1.setVisibility(View.VISIBLE);
                        } else {
                            DaysFragment.next_cycle_late_day.setText(late + "  Days Late");
                            DaysFragment.newcyclestart1.setVisibility(View.VISIBLE);
                        }
                    }
                }


                // stop at the first cycle start that lies in the future
                if (daysBetween > 0) {
                    // The views and preferences are touched only on the days screen, but the break
                    // below runs whatever the screen, so the loop always stops at the first future
                    // start.
                    if (Main_screen.frgment_click == 1) {
                        String nextperiod = monthformat.format(calendar.getTime());
                        DaysFragment.next_cycle_start.setText(nextperiod);
                        String server_date = simpleDateFormat.format(calendar.getTime());
                        // Both keys get the same "yyyy-MM-dd" string. The reminder methods parse
                        // period_cycle_new_date, so they see the new start from this point on.
                        setPref(mContext, nextnew_Date, server_date);
                        setPref(mContext, period_cycle_new_date, server_date);
                    }
                    break;

                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Walks period_days consecutive days starting on selected_date. If today is one of them, it
     * writes "N Day of Period" into tv_ovulation, and on the calendar screen it marks each of
     * those days with a red background. For example, with selected 2024-03-10, period 5 and today
     * 2024-03-12, the days run from the 10th to the 14th and the text reads "3 Day of Period".
     */
    public static void perioddays(Context mContext, TextView tv_ovulation) {

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String curr_date = simpleDateFormat.format(Calendar.getInstance().getTime());

        try {
            // The default "date" does not parse, so when selected_date is missing the trace is
            // printed and the count starts from the current date.
            calendar.setTime(simpleDateFormat.parse(getPref(mContext, Utils.selected_date, "date")));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // period_days is read again from preferences on every test of the loop condition. With a
        // stored 0, the body never runs.
        for (int i = 1; i <= getPref(mContext, period_days, 5); i++) {
            if (i == 1) {
                // The first pass adds nothing, so day 1 is the base date itself. Each later pass
                // moves one day forward.
                calendar.add(Calendar.DATE, 0);
            } else {
                calendar.add(Calendar.DATE, 1);
            }

            String ovulation_Date = simpleDateFormat.format(calendar.getTime());
            // Splitting the formatted string gives a 1-based month, e.g. "2024-03-12" gives 2024,
            // 3 and 12. This is passed as is to DateData.
            String[] arry_ovulation_Date = ovulation_Date.split("-");
            int year = Integer.parseInt(arry_ovulation_Date[0]);
            int month = Integer.parseInt(arry_ovulation_Date[1]);
            int day = Integer.parseInt(arry_ovulation_Date[2]);

            // Only one date in the span can equal today's string, so the text is set at most once
            // per call. Both screens use the same wording.
            if (curr_date.equals(ovulation_Date)) {
                if (Main_screen.frgment_click == 2) {
                    tv_ovulation.setText(i + " Day of Period");
                } else if (Main_screen.frgment_click == 1) {
                    tv_ovulation.setText(i + " Day of Period");
                }
            }
            // The style is set on the same DateData object after it has been handed to markDate.
            if (Main_screen.frgment_click == 2) {
                DateData date = new DateData(year, month, day); // For Highlight a particular date
                CalendarFragment.expCalendarView.markDate(date);
                date.setMarkStyle(MarkStyle.BACKGROUND, Color.rgb(255, 0, 31));

            }
        }

    }

    /**
     * Marks the ovulation day and the fertile window of the cycle that begins on selected_date.
     * Ovulation = base + (cycle − luteal), followed by 3 days after and 5 days before it. Today's
     * text names whichever of these days is today: "Ovulation Day" or "Fertility Day" on the days
     * screen, and the high-chance message on the calendar screen.
     */
    public static void ovulation_fertility_days(Context mContext, TextView tv_ovulation) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String curr_date = simpleDateFormat.format(Calendar.getInstance().getTime());
        // Cycles shorter than 15 days skip the whole method, so nothing is marked and no text is
        // set.
        if (getPref(mContext, cycle_days, 28) >= 15) {

            try {
                calendar.setTime(simpleDateFormat.parse(getPref(mContext, Utils.selected_date, "date")));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // With 28 and 14 the offset is 14, so a base of 2024-03-01 gives ovulation on
            // 2024-03-15.
            calendar.add(Calendar.DATE, (getPref(mContext, cycle_days, 28) - getPref(mContext, luteal_days, 14)));

            String ovulation_Date = simpleDateFormat.format(calendar.getTime());
            String[] arry_ovulation_Date = ovulation_Date.split("-");
            int year = Integer.parseInt(arry_ovulation_Date[0]);
            int month = Integer.parseInt(arry_ovulation_Date[1]);
            int day = Integer.parseInt(arry_ovulation_Date[2]);

            if (curr_date.equals(ovulation_Date)) {
                if (Main_screen.frgment_click == 2) {
                    tv_ovulation.setText("HIGH - Chance of getting pregnant");
                } else if (Main_screen.frgment_click == 1) {
                    tv_ovulation.setText("Ovulation Day");
                }
            }
            if (Main_screen.frgment_click == 2) {
                DateData date = new DateData(year, month, day); // For Highlight a particular date
                CalendarFragment.expCalendarView.markDate(date);
                date.setMarkStyle(MarkStyle.BACKGROUND, Color.rgb(249, 143, 6));
            }

            // The calendar is reset to the ovulation day. The marks above did not move it, but
            // this makes the following loop start exactly one day after ovulation.
            try {
                calendar.setTime(simpleDateFormat.parse(ovulation_Date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Three days after ovulation: with ovulation on the 15th, that is the 16th to the
            // 18th, shaded in the lighter colour.
            for (int i = 1; i <= 3; i++) {
                calendar.add(Calendar.DATE, 1);
                String fertility_Date = simpleDateFormat.format(calendar.getTime());
                String[] arry_fertility_Date = fertility_Date.split("-");
                int yearf = Integer.parseInt(arry_fertility_Date[0]);
                int monthf = Integer.parseInt(arry_fertility_Date[1]);
                int dayf = Integer.parseInt(arry_fertility_Date[2]);

                if (curr_date.equals(fertility_Date)) {
                    if (Main_screen.frgment_click == 2) {
                        tv_ovulation.setText("HIGH - Chance of getting pregnant");
                    } else if (Main_screen.frgment_click == 1) {
                        tv_ovulation.setText("Fertility Day");
                    }
                }
                if (Main_screen.frgment_click == 2) {
                    DateData date = new DateData(yearf, monthf, dayf); // For Highlight a particular date
                    CalendarFragment.expCalendarView.markDate(date);
                    date.setMarkStyle(MarkStyle.BACKGROUND, Color.rgb(255, 218, 171));
                }

            }
            // The forward loop left the calendar three days past ovulation, so it is reset before
            // stepping backwards.
            try {
                calendar.setTime(simpleDateFormat.parse(ovulation_Date));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Five days before ovulation: with ovulation on the 15th, that is the 14th back to the
            // 10th.
            for (int i = 1; i <= 5; i++) {

                calendar.add(Calendar.DATE, -1);
                String fertility_Date1 = simpleDateFormat.format(calendar.getTime());
                String[] arry_fertility_Date1 = fertility_Date1.split("-");
                int yearf1 = Integer.parseInt(arry_fertility_Date1[0]);
                int monthf1 = Integer.parseInt(arry_fertility_Date1[1]);
                int dayf1 = Integer.parseInt(arry_fertility_Date1[2]);

                if (curr_date.equals(fertility_Date1)) {
                    if (Main_screen.frgment_click == 2) {
                        tv_ovulation.setText("HIGH - Chance of getting pregnant");
                    } else if (Main_screen.frgment_click == 1) {
                        tv_ovulation.setText("Fertility Day");
                    }
                }
                if (Main_screen.frgment_click == 2) {
                    try {
                        Date startdate2 = simpleDateFormat.parse(fertility_Date1);
                        Date enddate2 = simpleDateFormat.parse(getPref(mContext, Utils.selected_date, "date"));

                        // For cycles of 19 days or less the earlier fertile days can fall before
                        // the base date, so only days on or after selected_date are marked. For
                        // example, cycle 18 and luteal 14 put ovulation at base + 4, the backward
                        // days are base + 3 down to base − 1, and base − 1 is left unmarked.
                        // Longer cycles mark all five.
                        if (getPref(mContext, cycle_days, 28) <= 19) {
                            // compareTo ≤ 0 means selected_date is on or before the fertile day,
                            // i.e. the day lies inside this cycle.
                            if (enddate2.compareTo(startdate2) <= 0) {
                                DateData date = new DateData(yearf1, monthf1, dayf1); // For Highlight a particular date
                                CalendarFragment.expCalendarView.markDate(date);
                                date.setMarkStyle(MarkStyle.BACKGROUND, Color.rgb(255, 218, 171));

                            }
                        } else {
                            DateData date = new DateData(yearf1, monthf1, dayf1); // For Highlight a particular date
                            CalendarFragment.expCalendarView.markDate(date);
                            date.setMarkStyle(MarkStyle.BACKGROUND, Color.rgb(255, 218, 171));

                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            }

        }
    }


    /**
     * Projects up to 100 later cycles from the base date and marks, for each one, the period days,
     * the ovulation day and the fertile window on the calendar. It writes today's label when today
     * falls in any of them. Unlike nextmonthcount there is no break, so every one of the 100
     * cycles is processed on each call.
     */
    public static void nextmonthcycle(TextView tv_ovulation, Context mContext) {
        String next_Date = "null";
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String curr_date = simpleDateFormat.format(Calendar.getInstance().getTime());

        // next_Date holds the start of cycle i, e.g. base + 56 for i = 2 with 28-day cycles. The
        // ovulation step below goes back to it.
        for (int i = 1; i <= 100; i++) {
            if (getPref(mContext, Is_newcycleSet, true)) {
                try {

                    calendar.setTime(simpleDateFormat.parse(getPref(mContext, newcycledate, "newcycledate")));

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                calendar.add(Calendar.DATE, getPref(mContext, cycle_days, 28) * (i));
                next_Date = simpleDateFormat.format(calendar.getTime());

            } else {

                try {
                    calendar.setTime(simpleDateFormat.parse(getPref(mContext, selected_date, "date")));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                calendar.add(Calendar.DATE, getPref(mContext, cycle_days, 28) * (i));
                next_Date = simpleDateFormat.format(calendar.getTime());

            }

            // The period days follow straight on from the calendar left at the start of cycle i.
            // The first pass adds 0, so the span is the start date and the period_days − 1 days
            // after it.
            for (int x = 1; x <= getPref(mContext, period_days, 5); x++) {
                if (x == 1) {
                    calendar.add(Calendar.DATE, 0);
                } else {
                    calendar.add(Calendar.DATE, 1);

                }
                String ovulation_Date = simpleDateFormat.format(calendar.getTime());
                String[] arry_ovulation_Date = ovulation_Date.split("-");
                int year = Integer.parseInt(arry_ovulation_Date[0]);
                int month = Integer.parseInt(arry_ovulation_Date[1]);
                int day = Integer.parseInt(arry_ovulation_Date[2]);

                if (curr_date.equals(ovulation_Date)) {
                    if (Main_screen.frgment_click == 2) {
                        tv_ovulation.setText(x + " Day of Period");
                    } else if (Main_screen.frgment_click == 1) {
                        tv_ovulation.setText(x + " Day of Period");
                    }
                }
                if (Main_screen.frgment_click == 2) {
                    DateData date = new DateData(year, month, day); // For Highlight a particular date
                    CalendarFragment.expCalendarView.markDate(date);
                    // These projected period days use a paler red than the current cycle in
                    // perioddays.
                    date.setMarkStyle(MarkStyle.BACKGROUND, Color.rgb(255, 128, 143));

                }
            }


            // Same 15-day minimum as ovulation_fertility_days, checked once per projected cycle.
            if (getPref(mContext, cycle_days, 28) >= 15) {
                try {
                    // The period loop moved the calendar past the cycle start, so it is reset to
                    // next_Date before the cycle − luteal offset is added.
                    calendar.setTime(simpleDateFormat.parse(next_Date));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                calendar.add(Calendar.DATE, (getPref(mContext, cycle_days, 28) - getPref(mContext, luteal_days, 14)));
                String ovulation_Date = simpleDateFormat.format(calendar.getTime());
                String[] arry_ovulation_Date = ovulation_Date.split("-");
                int year = Integer.parseInt(arry_ovulation_Date[0]);
                int month = Integer.parseInt(arry_ovulation_Date[1]);
                int day = Integer.parseInt(arry_ovulation_Date[2]);

                if (curr_date.equals(ovulation_Date)) {
                    if (Main_screen.frgment_click == 2) {
                        tv_ovulation.setText("HIGH - Chance of getting pregnant");
                    } else if (Main_screen.frgment_click == 1) {
                        tv_ovulation.setText("Ovulation Day");
                    }
                }
                if (Main_screen.frgment_click == 2) {
                    DateData date = new DateData(year, month, day); // For Highlight a particular date
                    CalendarFragment.expCalendarView.markDate(date);
                    date.setMarkStyle(MarkStyle.BACKGROUND, Color.rgb(245, 161, 53));
                }

                // The ovulation marks do not move the calendar, but resetting it keeps the
                // three-day forward loop anchored on the ovulation date.
                try {
                    calendar.setTime(simpleDateFormat.parse(ovulation_Date));

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                for (int j = 1; j <= 3; j++) {
                    calendar.add(Calendar.DATE, 1);
                    String fertility_Date = simpleDateFormat.format(calendar.getTime());
                    String[] arry_fertility_Date = fertility_Date.split("-");
                    int yearf = Integer.parseInt(arry_fertility_Date[0]);
                    int monthf = Integer.parseInt(arry_fertility_Date[1]);
                    int dayf = Integer.parseInt(arry_fertility_Date[2]);

                    if (curr_date.equals(fertility_Date)) {
                        if (Main_screen.frgment_click == 2) {
                            tv_ovulation.setText("HIGH - Chance of getting pregnant");
                        } else if (Main_screen.frgment_click == 1) {
                            tv_ovulation.setText("Fertility Day");
                        }
                    }
                    if (Main_screen.frgment_click == 2) {
                        DateData date = new DateData(yearf, monthf, dayf); // For Highlight a particular date
                        CalendarFragment.expCalendarView.markDate(date);
                        date.setMarkStyle(MarkStyle.BACKGROUND, Color.rgb(255, 218, 171));

                    }


                }

                // The forward loop moved three days ahead, so the calendar goes back to ovulation
                // before the five-day backward walk.
                try {
                    calendar.setTime(simpleDateFormat.parse(ovulation_Date));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                for (int x = 1; x <= 5; x++) {


                    calendar.add(Calendar.DATE, -1);
                    String fertility_Date1 = simpleDateFormat.format(calendar.getTime());
                    String[] arry_fertility_Date1 = fertility_Date1.split("-");
                    int yearf1 = Integer.parseInt(arry_fertility_Date1[0]);
                    int monthf1 = Integer.parseInt(arry_fertility_Date1[1]);
                    int dayf1 = Integer.parseInt(arry_fertility_Date1[2]);

                    if (curr_date.equals(fertility_Date1)) {
                        if (Main_screen.frgment_click == 2) {
                            tv_ovulation.setText("HIGH - Chance of getting pregnant");
                        } else if (Main_screen.frgment_click == 1) {
                            tv_ovulation.setText("Fertility Day");
                        }
                    }
                    if (Main_screen.frgment_click == 2) {
                        try {
                            Date startdate2 = simpleDateFormat.parse(next_Date);
                            Date enddate2 = simpleDateFormat.parse(fertility_Date1);

                            // For short cycles, an earlier fertile day is marked only if it is not
                            // before this cycle's start (next_Date ≤ the day). This keeps a
                            // projected window from spilling into the previous cycle.
                            if (getPref(mContext, cycle_days, 28) <= 19) {
                                if (startdate2.compareTo(enddate2) <= 0) {
                                    DateData date = new DateData(yearf1, monthf1, dayf1); // For Highlight a particular date
                                    CalendarFragment.expCalendarView.markDate(date);
                                    date.setMarkStyle(MarkStyle.BACKGROUND, Color.rgb(255, 218, 171));

                                }
                            } else {
                                DateData date = new DateData(yearf1, monthf1, dayf1); // For Highlight a particular date
                                CalendarFragment.expCalendarView.markDate(date);
                                date.setMarkStyle(MarkStyle.BACKGROUND, Color.rgb(255, 218, 171));

                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }

        }
    }

    /**
     * Does the same as perioddays, but counts from newcycledate and uses the paler period colour.
     * When newcycledate is missing, its default does not parse and the span starts from the
     * current date.
     */
    public static void newcycleperioddays(TextView tv_ovulation, Context mContext) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String curr_date = simpleDateFormat.format(Calendar.getInstance().getTime());

        try {
            calendar.setTime(simpleDateFormat.parse(getPref(mContext, Utils.newcycledate, "newcycledate")));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The loop runs period_days times. Day 1 is newcycledate itself, and each later pass moves
        // one day on.
        for (int i = 1; i <= getPref(mContext, period_days, 5); i++) {
            if (i == 1) {
                calendar.add(Calendar.DATE, 0);
            } else {
                calendar.add(Calendar.DATE, 1);

            }
            String ovulation_Date = simpleDateFormat.format(calendar.getTime());
            String[] arry_ovulation_Date = ovulation_Date.split("-");
            int year = Integer.parseInt(arry_ovulation_Date[0]);
            int month = Integer.parseInt(arry_ovulation_Date[1]);
            int day = Integer.parseInt(arry_ovulation_Date[2]);

            if (curr_date.equals(ovulation_Date)) {
                if (Main_screen.frgment_click == 2) {
                    tv_ovulation.setText(i + " Day of Period");
                } else if (Main_screen.frgment_click == 1) {
                    tv_ovulation.setText(i + " Day of Period");

                }
            }
            if (Main_screen.frgment_click == 2) {
                DateData date = new DateData(year, month, day); // For Highlight a particular date
                CalendarFragment.expCalendarView.markDate(date);
                date.setMarkStyle(MarkStyle.BACKGROUND, Color.rgb(255, 128, 143));

            }

        }
    }

    /**
     * Does the same as ovulation_fertility_days, but counts from newcycledate: ovulation at base +
     * (cycle − luteal), with 3 fertile days after it and 5 before it.
     */
    public static void newcycleovu_fertilitydays(TextView tv_ovulation, Context mContext) {

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String curr_date = simpleDateFormat.format(Calendar.getInstance().getTime());
        if (getPref(mContext, cycle_days, 28) >= 15) {
            try {
                calendar.setTime(simpleDateFormat.parse(getPref(mContext, Utils.newcycledate, "newcycledate")));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Offset example: a 30-day cycle with luteal 14 gives ovulation 16 days after
            // newcycledate.
            calendar.add(Calendar.DATE, getPref(mContext, cycle_days, 28) - getPref(mContext, luteal_days, 14));


            String ovulation_Date = simpleDateFormat.format(calendar.getTime());
            String[] arry_ovulation_Date = ovulation_Date.split("-");
            int year = Integer.parseInt(arry_ovulation_Date[0]);
            int month = Integer.parseInt(arry_ovulation_Date[1]);
            int day = Integer.parseInt(arry_ovulation_Date[2]);

            if (curr_date.equals(ovulation_Date)) {
                if (Main_screen.frgment_click == 2) {
                    tv_ovulation.setText("HIGH - Chance of getting pregnant");
                } else if (Main_screen.frgment_click == 1) {
                    tv_ovulation.setText("Ovulation Day");
                }
            }
            if (Main_screen.frgment_click == 2) {
                DateData date = new DateData(year, month, day); // For Highlight a particular date
                CalendarFragment.expCalendarView.markDate(date);
                date.setMarkStyle(MarkStyle.BACKGROUND, Color.rgb(249, 143, 6));
            }

            try {
                calendar.setTime(simpleDateFormat.parse(ovulation_Date));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            for (int i = 1; i <= 3; i++) {
                calendar.add(Calendar.DATE, 1);
                String fertility_Date = simpleDateFormat.format(calendar.getTime());
                String[] arry_fertility_Date = fertility_Date.split("-");
                int yearf = Integer.parseInt(arry_fertility_Date[0]);
                int monthf = Integer.parseInt(arry_fertility_Date[1]);
                int dayf = Integer.parseInt(arry_fertility_Date[2]);

                if (curr_date.equals(fertility_Date)) {
                    if (Main_screen.frgment_click == 2) {
                        tv_ovulation.setText("HIGH - Chance of getting pregnant");
                    } else if (Main_screen.frgment_click == 1) {
                        tv_ovulation.setText("Fertility Day");
                    }
                }
                if (Main_screen.frgment_click == 2) {
                    DateData date = new DateData(yearf, monthf, dayf); // For Highlight a particular date
                    CalendarFragment.expCalendarView.markDate(date);
                    date.setMarkStyle(MarkStyle.BACKGROUND, Color.rgb(255, 218, 171));
                }

            }
            // The calendar is reset to ovulation before the backward walk, because the forward
            // loop moved it three days ahead.
            try {
                calendar.setTime(simpleDateFormat.parse(ovulation_Date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            for (int i = 1; i <= 5; i++) {
                calendar.add(Calendar.DATE, -1);
                String fertility_Date1 = simpleDateFormat.format(calendar.getTime());
                String[] arry_fertility_Date1 = fertility_Date1.split("-");
                int yearf1 = Integer.parseInt(arry_fertility_Date1[0]);
                int monthf1 = Integer.parseInt(arry_fertility_Date1[1]);
                int dayf1 = Integer.parseInt(arry_fertility_Date1[2]);

                if (curr_date.equals(fertility_Date1)) {
                    if (Main_screen.frgment_click == 2) {
                        tv_ovulation.setText("HIGH - Chance of getting pregnant");
                    } else if (Main_screen.frgment_click == 1) {
                        tv_ovulation.setText("Fertility Day");
                    }
                }
                if (Main_screen.frgment_click == 2) {
                    try {
                        // For cycles of 19 days or less, an earlier fertile day is marked only
                        // when newcycledate ≤ that day. With cycle 17 and luteal 14, ovulation is
                        // base + 3, the backward days are base + 2 down to base − 2, and the last
                        // two are skipped.
                        Date startdate2 = simpleDateFormat.parse(getPref(mContext, newcycledate, "newcycledate"));
                        Date enddate2 = simpleDateFormat.parse(fertility_Date1);
                        if (getPref(mContext, cycle_days, 28) <= 19) {
                            if (startdate2.compareTo(enddate2) <= 0) {
                                DateData date = new DateData(yearf1, monthf1, dayf1); // For Highlight a particular date
                                CalendarFragment.expCalendarView.markDate(date);
                                date.setMarkStyle(MarkStyle.BACKGROUND, Color.rgb(255, 218, 171));
                            }
                        } else {
                            DateData date = new DateData(yearf1, monthf1, dayf1); // For Highlight a particular date
                            CalendarFragment.expCalendarView.markDate(date);
                            date.setMarkStyle(MarkStyle.BACKGROUND, Color.rgb(255, 218, 171));

                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
    }

    /**
     * Counts pregnancy days from the base date, with day 1 on the base date itself, up to
     * Is_pregnancy_total_days. On the day matching today it writes a weeks-and-days label. On the
     * days screen it also picks that week's image and, on the final day, schedules
     * Pregnancy_AlarmReceiver. On the calendar screen every day of the span gets a dot mark.
     */
    public static void pregnancydays(Context mContext, TextView tv_ovulation) {

        // currentweek stays 0 and days stays 0 unless the day count reaches 7. The image chain
        // below treats currentweek 0 as the first week.
        int currentweek = 0;
        int days = 0;
        int j = 0;


        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String curr_date = simpleDateFormat.format(Calendar.getInstance().getTime());
        // Same base rule as the cycle methods: newcycledate when Is_newcycleSet is true or unset,
        // otherwise selected_date.
        if (getPref(mContext, Is_newcycleSet, true)) {

            try {
                calendar.setTime(simpleDateFormat.parse(getPref(mContext, newcycledate, "newcycledate")));
            } catch (ParseException e) {
                e.printStackTrace();
            }

        } else {
            try {
                calendar.setTime(simpleDateFormat.parse(getPref(mContext, selected_date, "date")));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }


        // i is the 1-based pregnancy day. The limit is read from preferences again on every loop
        // test and defaults to 287.
        for (int i = 1; i <= getPref(mContext, Is_pregnancy_total_days, 287); i++) {

            if (i == 1) {
                calendar.add(Calendar.DATE, 0);
            } else {
                calendar.add(Calendar.DATE, 1);
            }
            String ovulation_Date = simpleDateFormat.format(calendar.getTime());
            String[] arry_ovulation_Date = ovulation_Date.split("-");
            int year = Integer.parseInt(arry_ovulation_Date[0]);
            int month = Integer.parseInt(arry_ovulation_Date[1]);
            int day = Integer.parseInt(arry_ovulation_Date[2]);

            if (Main_screen.frgment_click == 1) {
                if (curr_date.equals(ovulation_Date)) {
                    // The alarm is set only when today is the last counted day. The request code
                    // is 0 with a different receiver class than reminder(), so the two
                    // PendingIntents do not replace each other.
                    if (i == getPref(mContext, Is_pregnancy_total_days, 287)) {

                        // Calendar.set takes a 0-based month, hence month − 1. The alarm is at
                        // 10:05:00 that day. This moves the loop's calendar, but it only happens
                        // on the final pass.
                        calendar.set(year, month - 1, day);
                        calendar.set(Calendar.HOUR_OF_DAY, 10);
                        calendar.set(Calendar.MINUTE, 5);
                        calendar.set(Calendar.SECOND, 0);
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, 0,
                                new Intent(mContext, Pregnancy_AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
                        // RTC does not wake the device, so if it is asleep the broadcast is
                        // delivered when it next wakes.
                        am.set(AlarmManager.RTC, calendar.getTimeInMillis(), pendingIntent);

                    }
                    if (i >= 7) {
                        // split the day count into weeks and remaining days
                        int remaining = i;
                        // Worked numbers: i = 7 gives days 0 and week 1 in one pass. i = 10 gives
                        // days 3 on the first pass and week 2 on the second. So currentweek is i/7
                        // rounded up, and days is i − 7 × (currentweek − 1) once 0 has been turned
                        // into 7.
                        for (j = 1; j <= 100; j++) {
                            if (remaining >= 7) {
                                days = remaining - 7;
                            }
                            if (remaining <= 7) {
                                currentweek = j;
                                break;
                            }
                            remaining = days;


                        }
                        // A count that divides evenly by 7 leaves days at 0. Turning it into 7
                        // shows day 14 as week 2, day 7, not week 2, day 0.
                        if (days == 0) {
                            days = 7;
                        }

                        // When Pregnancy_mode.current is 1, the one-fewer week form is used.
                        // Otherwise the stored week_display value decides: 1 gives that form, and
                        // anything else shows currentweek as computed. For example, day 10 reads
                        // "1 Weeks , 3 Days" in the first form and "2 Weeks , 3 Days" in the
                        // other.
                        if (Pregnancy_mode.current == 1) {
                            if (days == 1) {
                                if (Pregnancy_mode.current == 1) {
                                    tv_ovulation.setText((currentweek - 1) + " Weeks , " + days + " Day");
                                } else {
                                    tv_ovulation.setText(currentweek + " Weeks , " + days + " Day");
                                }
                            } else {
                                if (Pregnancy_mode.current == 1) {
                                    tv_ovulation.setText((currentweek - 1) + " Weeks , " + days + " Days");
                                } else {
                                    tv_ovulation.setText(currentweek + " Weeks , " + days + " Days");
                                }
                            }
                        } else {
                            if (days == 1) {
                                if (getPref(mContext, week_display, 0) == 1) {
                                    tv_ovulation.setText((currentweek - 1) + " Weeks , " + days + " Day");
                                } else {
                                    tv_ovulation.setText(currentweek + " Weeks , " + days + " Day");
                                }
                            } else {
                                if (getPref(mContext, week_display, 0) == 1) {
                                    tv_ovulation.setText((currentweek - 1) + " Weeks , " + days + " Days");
                                } else {
                                    tv_ovulation.setText(currentweek + " Weeks , " + days + " Days");
                                }
                            }
                        }
                    } else {

                        // For the first six days no week split runs. The day number i is shown
                        // alone in the first form, and the other form adds a "1 Weeks" part.
                        if (Pregnancy_mode.current == 1) {
                            if (days == 1) {
                                if (Pregnancy_mode.current == 1) {
                                    tv_ovulation.setText(i + " Day");
                                } else {
                                    tv_ovulation.setText("1 Weeks , " + i + " Day");
                                }
                            } else {
                                if (Pregnancy_mode.current == 1) {
                                    tv_ovulation.setText(i + " Days");
                                } else {
                                    tv_ovulation.setText("1 Weeks , " + i + " Days");
                                }
                            }
                        } else {
                            if (days == 1) {
                                if (getPref(mContext, week_display, 0) == 1) {
                                    tv_ovulation.setText(i + " Day");
                                } else {
                                    tv_ovulation.setText("1 Weeks , " + i + " Day");
                                }
                            } else {
                                if (getPref(mContext, week_display, 0) == 1) {
                                    tv_ovulation.setText(i + " Days");
                                } else {
                                    tv_ovulation.setText("1 Weeks , " + i + " Days");
                                    tv_ovulation.setText(i + " Days & 1 Weeks");

                                }
                            }
                        }

                    }
                    // how_much_baby = 1 selects the twins image set, and any other value selects
                    // the single set. In both sets, currentweek n shows the image numbered n + 1.
                    if (getPref(mContext, how_much_baby, 0) == 1) {
                        if (currentweek == 0) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.twins_week_1);

                        } else if (currentweek == 1) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.twins_week_2);

                        } else if (currentweek == 2) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.twins_week_3);

                        } else if (currentweek == 3) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.twins_week_4);

                        } else if (currentweek == 4) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.twins_week_5);

                        } else if (currentweek == 5) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.twins_week_6);

                        } else if (currentweek == 6) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.twins_week_7);

                        } else if (currentweek == 7) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.twins_week_8);

                        } else if (currentweek == 8) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.twins_week_9);

                        } else if (currentweek == 9) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.twins_week_10);

                        } else if (currentweek == 10) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.twins_week_11);

                        } else if (currentweek == 11) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.twins_week_12);

                        } else if (currentweek == 12) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.twins_week_13);

                        } else if (currentweek == 13) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.twins_week_14);

                        } else if (currentweek == 14) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.twins_week_15);

                        } else if (currentweek == 15) {

                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.twins_week_16);

                        } else if (currentweek == 16) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.twins_week_17);

                        } else if (currentweek == 17) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.twins_week_18);

                        } else if (currentweek == 18) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.twins_week_19);

                        } else if (currentweek == 19) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.twins_week_20);

                        } else if (currentweek == 20) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.twins_week_21);

                        } else if (currentweek == 21) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.twins_week_22);

                        } else if (currentweek == 22) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.twins_week_23);

                        } else if (currentweek == 23) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.twins_week_24);

                        } else if (currentweek == 24) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.twins_week_25);

                        } else if (currentweek == 25) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.twins_week_26);

                        } else if (currentweek == 26) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.twins_week_27);

                        } else if (currentweek == 27) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.twins_week_28);

                        } else if (currentweek == 28) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.twins_week_29);

                        } else if (currentweek == 29) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.twins_week_30);

                        } else if (currentweek == 30) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.twins_week_31);

                        } else if (currentweek == 31) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.twins_week_32);
                        } else if (currentweek == 32) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.twins_week_33);
                        } else if (currentweek == 33) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.twins_week_34);
                        } else if (currentweek == 34) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.twins_week_35);
                        } else if (currentweek == 35) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.twins_week_36);
                        } else if (currentweek == 36) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.twins_week_37);
                        } else if (currentweek == 37) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.twins_week_38);
                        } else if (currentweek == 38) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.twins_week_39);
                        } else if (currentweek == 39) {
                            // Weeks 39 to 43 all reuse the week-40 image. A currentweek above 43
                            // matches no branch and leaves the view's background unchanged.
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.twins_week_40);
                        } else if (currentweek == 40) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.twins_week_40);
                        } else if (currentweek == 41) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.twins_week_40);
                        } else if (currentweek == 42) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.twins_week_40);
                        } else if (currentweek == 43) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.twins_week_40);
                        }
                    } else {
                        // Single-baby set. It follows the same n → n + 1 numbering and the same
                        // week-40 cap as the twins set above.
                        if (currentweek == 0) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.week_1);

                        } else if (currentweek == 1) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.week_2);

                        } else if (currentweek == 2) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.week_3);

                        } else if (currentweek == 3) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.week_4);

                        } else if (currentweek == 4) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.week_5);

                        } else if (currentweek == 5) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.week_6);

                        } else if (currentweek == 6) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.week_7);

                        } else if (currentweek == 7) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.week_8);

                        } else if (currentweek == 8) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.week_9);

                        } else if (currentweek == 9) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.week_10);

                        } else if (currentweek == 10) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.week_11);

                        } else if (currentweek == 11) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.week_12);

                        } else if (currentweek == 12) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.week_13);

                        } else if (currentweek == 13) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.week_14);

                        } else if (currentweek == 14) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.week_15);

                        } else if (currentweek == 15) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.week_16);

                        } else if (currentweek == 16) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.week_17);

                        } else if (currentweek == 17) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.week_18);

                        } else if (currentweek == 18) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.week_19);

                        } else if (currentweek == 19) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.week_20);

                        } else if (currentweek == 20) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.week_21);

                        } else if (currentweek == 21) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.week_22);

                        } else if (currentweek == 22) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.week_23);

                        } else if (currentweek == 23) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.week_24);

                        } else if (currentweek == 24) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.week_25);

                        } else if (currentweek == 25) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.week_26);

                        } else if (currentweek == 26) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.week_27);

                        } else if (currentweek == 27) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.week_28);

                        } else if (currentweek == 28) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.week_29);

                        } else if (currentweek == 29) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.week_30);

                        } else if (currentweek == 30) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.week_31);

                        } else if (currentweek == 31) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.week_32);
                        } else if (currentweek == 32) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.week_33);
                        } else if (currentweek == 33) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.week_34);
                        } else if (currentweek == 34) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.week_35);
                        } else if (currentweek == 35) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.week_36);
                        } else if (currentweek == 36) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.week_37);
                        } else if (currentweek == 37) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.week_38);
                        } else if (currentweek == 38) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.week_39);
                        } else if (currentweek == 39) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.week_40);
                        } else if (currentweek == 40) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.week_40);
                        } else if (currentweek == 41) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.week_40);
                        } else if (currentweek == 42) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.week_40);
                        } else if (currentweek == 43) {
                            DaysFragment.pregnancy_todayview.setBackgroundResource(R.drawable.week_40);
                        }
                    }
                }
            }

            // The calendar screen gets the same label rules as the days screen but no image and no
            // alarm. Each screen's block runs only for its own frgment_click value, so at most one
            // of them changes the text.
            if (Main_screen.frgment_click == 2) {
                if (curr_date.equals(ovulation_Date)) {
                    if (i >= 7) {
                        // split the day count into weeks and remaining days
                        int remaining = i;
                        for (j = 1; j <= 100; j++) {
                            if (remaining >= 7) {
                                days = remaining - 7;
                            }
                            if (remaining <= 7) {
                                currentweek = j;
                                break;
                            }
                            remaining = days;


                        }
                        if (days == 0) {
                            days = 7;
                        }

                        if (Pregnancy_mode.current == 1) {
                            if (days == 1) {
                                if (Pregnancy_mode.current == 1) {
                                    tv_ovulation.setText((currentweek - 1) + " Weeks , " + days + " Day");
                                } else {
                                    tv_ovulation.setText(currentweek + " Weeks , " + days + " Day");
                                }
                            } else {
                                if (Pregnancy_mode.current == 1) {
                                    tv_ovulation.setText((currentweek - 1) + " Weeks , " + days + " Days");
                                } else {
                                    tv_ovulation.setText(currentweek + " Weeks , " + days + " Days");
                                }
                            }
                        } else {
                            if (days == 1) {
                                if (getPref(mContext, week_display, 0) == 1) {
                                    tv_ovulation.setText((currentweek - 1) + " Weeks , " + days + " Day");
                                } else {
                                    tv_ovulation.setText(currentweek + " Weeks , " + days + " Day");
                                }
                            } else {
                                if (getPref(mContext, week_display, 0) == 1) {
                                    tv_ovulation.setText((currentweek - 1) + " Weeks , " + days + " Days");
                                } else {
                                    tv_ovulation.setText(currentweek + " Weeks , " + days + " Days");
                                }
                            }
                        }
                    } else {
                        if (Pregnancy_mode.current == 1) {
                            if (days == 1) {
                                if (Pregnancy_mode.current == 1) {
                                    tv_ovulation.setText(i + " Day");
                                } else {
                                    tv_ovulation.setText("1 Weeks , " + i + " Day");
                                }
                            } else {
                                if (Pregnancy_mode.current == 1) {
                                    tv_ovulation.setText(i + " Days");
                                } else {
                                    tv_ovulation.setText("1 Weeks , " + i + " Days");
                                }
                            }
                        } else {
                            if (days == 1) {
                                if (getPref(mContext, week_display, 0) == 1) {
                                    tv_ovulation.setText(i + " Day");
                                } else {
                                    tv_ovulation.setText("1 Weeks , " + i + " Day");
                                }
                            } else {
                                if (getPref(mContext, week_display, 0) == 1) {
                                    tv_ovulation.setText(i + " Days");
                                } else {
                                    tv_ovulation.setText("1 Weeks , " + i + " Days");
                                    tv_ovulation.setText(i + " Days & 1 Weeks");

                                }
                            }
                        }

                    }
                }
            }


            // Every day of the span is marked with the dot style, not only today.
            if (Main_screen.frgment_click == 2) {
                DateData date = new DateData(year, month, day); // For Highlight a particular date
                CalendarFragment.expCalendarView.markDate(date);
                date.setMarkStyle(MarkStyle.DOT, Color.rgb(255, 77, 100));

            }
        }
    }

    /**
     * Stores the next ovulation date that is more than one day away. The first ovulation comes
     * from the cycle base. Later ones come from the same base plus whole cycles.
     */
    public static void nextmonthovulationdays(Context mContext) {

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String curr_date = simpleDateFormat.format(Calendar.getInstance().getTime());
        String ovulation_Date = null;

        // First candidate: this cycle's ovulation at base + (cycle − luteal). The calendar is left
        // on it so the else branch below can store it directly.
        if (getPref(mContext, Is_newcycleSet, true)) {
            try {
                calendar.setTime(simpleDateFormat.parse(getPref(mContext, newcycledate, "newcycledate")));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            calendar.add(Calendar.DATE, (getPref(mContext, cycle_days, 28) - getPref(mContext, luteal_days, 14)));
            ovulation_Date = simpleDateFormat.format(calendar.getTime());
        } else {

            try {
                calendar.setTime(simpleDateFormat.parse(getPref(mContext, selected_date, "date")));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            calendar.add(Calendar.DATE, (getPref(mContext, cycle_days, 28) - getPref(mContext, luteal_days, 14)));
            ovulation_Date = simpleDateFormat.format(calendar.getTime());

        }

        Date date1;
        Date date2;
        try {
            date1 = simpleDateFormat.parse(curr_date);
            date2 = simpleDateFormat.parse(ovulation_Date);
            long difference = date2.getTime() - date1.getTime();
            // Both dates come from date-only strings, so the rounded difference is a whole number
            // of days. Negative means the ovulation date is already past.
            long daysBetween = Math.round(difference / (1000.0 * 60 * 60 * 24));

            // A first candidate less than two days away (tomorrow, today or past) is replaced by a
            // later cycle's. For example, base 2024-01-01 with 28 and 14 and today 2024-01-14: the
            // first candidate 2024-01-15 is 1 day away, so i = 1 gives 2024-02-12, 29 days ahead,
            // which is stored.
            if (daysBetween < 2) {
                // Each pass starts again from the base and looks up to 500 cycles ahead. A parse
                // failure inside the loop escapes to the outer catch and ends the method without
                // storing.
                for (int i = 1; i <= 500; i++) {
                    if (getPref(mContext, Is_newcycleSet, true)) {
                        try {
                            calendar.setTime(simpleDateFormat.parse(getPref(mContext, newcycledate, "newcycledate")));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Cycle i's ovulation is the base date + i × cycle + (cycle − luteal).
                        // With 28 and 14, i = 1 gives the base date + 42.
                        calendar.add(Calendar.DATE, getPref(mContext, cycle_days, 28) * (i));
                        calendar.add(Calendar.DATE, (getPref(mContext, cycle_days, 28) - getPref(mContext, luteal_days, 14)));
                        ovulation_Date = simpleDateFormat.format(calendar.getTime());

                    } else {
                        try {
                            calendar.setTime(simpleDateFormat.parse(getPref(mContext, selected_date, "date")));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        calendar.add(Calendar.DATE, getPref(mContext, cycle_days, 28) * (i));
                        calendar.add(Calendar.DATE, (getPref(mContext, cycle_days, 28) - getPref(mContext, luteal_days, 14)));
                        ovulation_Date = simpleDateFormat.format(calendar.getTime());
                    }


                    Date date3;
                    date3 = simpleDateFormat.parse(curr_date);
                    long difference1 = simpleDateFormat.parse(ovulation_Date).getTime() - date3.getTime();
                    long daysBetween1 = Math.round(difference1 / (1000.0 * 60 * 60 * 24));

                    // Later cycles only need to be at least one day ahead, a lower bar than the
                    // two days required of the first candidate.
                    if (daysBetween1 > 0) {

                        String nextmonthovulationdates = simpleDateFormat.format(calendar.getTime());
                        setPref(mContext, Utils.next_ovulation_date, nextmonthovulationdates);
                        break;

                    }
                }

            } else {
                // The first candidate is two or more days ahead, and the calendar still holds it
                // from the branch above.
                String nextmonthovulationdates = simpleDateFormat.format(calendar.getTime());
                setPref(mContext, Utils.next_ovulation_date, nextmonthovulationdates);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }


    }

    /**
     * Schedules the period notification two days before a start date, at the hour and minute held
     * in Reminder_Set. It does this only on a day when selected_date or period_cycle_new_date is
     * exactly two days away. On other days it neither sets nor cancels anything.
     */
    public static void reminder(Context mContext) {

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String curr_date = simpleDateFormat.format(Calendar.getInstance().getTime());
        try {
            Date date1 = simpleDateFormat.parse(curr_date);
            Date date2 = simpleDateFormat.parse(getPref(mContext, selected_date, "date"));
            // Both stored dates must parse. If either key is missing, the "date" default fails
            // here, and the outer catch skips the whole method.
            Date date3 = simpleDateFormat.parse(getPref(mContext, period_cycle_new_date, "date"));

            long difference = date2.getTime() - date1.getTime();
            long difference1 = date3.getTime() - date1.getTime();

            long daysBetween = Math.round(difference / (1000.0 * 60 * 60 * 24));
            long daysBetween1 = Math.round(difference1 / (1000.0 * 60 * 60 * 24));

            // The calendar takes selected_date when that is today or later, and
            // period_cycle_new_date when selected_date has passed. This choice depends only on
            // selected_date, not on which of the two differences equals 2.
            if (daysBetween >= 0) {

                try {
                    calendar.setTime(simpleDateFormat.parse(getPref(mContext, selected_date, "date")));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    calendar.setTime(simpleDateFormat.parse(getPref(mContext, period_cycle_new_date, "null")));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            if (daysBetween == 2 || daysBetween1 == 2) {
                // Two days before the start: the parsed month is 1-based, so Calendar.set takes
                // month - 1. For example, 2024-03-12 becomes March 10.
                calendar.add(Calendar.DATE, -2);

                String onedayOfPeriodDate = simpleDateFormat.format(calendar.getTime());
                String[] arry_onedayOfPeriodDate = onedayOfPeriodDate.split("-");
                int year = Integer.parseInt(arry_onedayOfPeriodDate[0]);
                int month = Integer.parseInt(arry_onedayOfPeriodDate[1]);
                int day = Integer.parseInt(arry_onedayOfPeriodDate[2]);
                calendar.set(year, month - 1, day);
                calendar.set(Calendar.HOUR_OF_DAY, Reminder_Set.period_reminder_hour);
                calendar.set(Calendar.MINUTE, Reminder_Set.period_reminder_min);
                calendar.set(Calendar.SECOND, 0);

                // The request code is 0 and INTENT_NOTIFY is 1. FLAG_UPDATE_CURRENT reuses any
                // existing PendingIntent for the same intent and code, so a new call moves the one
                // pending alarm rather than adding a second.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, 0, new Intent(mContext, NotifyService.class).putExtra(NotifyService.INTENT_NOTIFY, 1), PendingIntent.FLAG_UPDATE_CURRENT);
                AlarmManager am = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);

                // A Reminder.click value of 2 cancels instead of scheduling. cancel matches on the
                // request code and intent but not extras, so this clears the alarm set by an
                // earlier call.
                if (Reminder.click == 2) {
                    am.cancel(pendingIntent);
                } else {
                    // RTC_WAKEUP wakes the device. On API 19 and later, set() may be delivered a
                    // little late because the system batches alarms.
                    am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);

                }

            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Schedules the fertility notification (cycle − luteal − 7) days after period_cycle_new_date,
     * at the Reminder_Set fertility hour and minute. Unlike reminder(), there is no two-day check,
     * so every call schedules or cancels.
     */
    public static void fertilityreminder(Context mContext) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // If period_cycle_new_date is missing or does not parse, the calendar stays at the
            // current time and the offset is applied from now.
            calendar.setTime(simpleDateFormat.parse(getPref(mContext, period_cycle_new_date, "date")));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Offset is (cycle − luteal) − 7. With 28 and 14 that is start + 7, a week before
        // ovulation on start + 14. The parsed month is 1-based, so Calendar.set takes month - 1,
        // as in reminder.
        calendar.add(Calendar.DATE, (getPref(mContext, cycle_days, 28) - getPref(mContext, luteal_days, 14)) - 7);
        String fertility_Date = simpleDateFormat.format(calendar.getTime());
        String[] arry_fertility_Date = fertility_Date.split("-");
        int year = Integer.parseInt(arry_fertility_Date[0]);
        int month = Integer.parseInt(arry_fertility_Date[1]);
        int day = Integer.parseInt(arry_fertility_Date[2]);
        calendar.set(year, month - 1, day);
        calendar.set(Calendar.HOUR_OF_DAY, Reminder_Set.fertility_reminder_hour);
        calendar.set(Calendar.MINUTE, Reminder_Set.fertility_reminder_min);
        calendar.set(Calendar.SECOND, 0);


        // The request code is 1 and INTENT_NOTIFY is 2. These are kept apart from the period
        // reminder's code 0, so the two alarms do not overwrite each other.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, 1, new Intent(mContext, NotifyService.class).putExtra(NotifyService.INTENT_NOTIFY, 2), PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);

        if (Reminder.click == 2) {
            am.cancel(pendingIntent);
        } else {
            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);

        }
    }

    /**
     * Schedules the ovulation notification two days before the stored next_ovulation_date, at the
     * Reminder_Set ovulation hour and minute, with request code 2 and INTENT_NOTIFY 3.
     */
    public static void ovulationreminder(Context mContext) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // next_ovulation_date is written by nextmonthovulationdays, which must run first.
            // Without it the default does not parse and the alarm is built from the current time
            // minus two days.
            calendar.setTime(simpleDateFormat.parse(getPref(mContext, next_ovulation_date, "date")));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Stepping back two days: an ovulation on 2024-02-12 gives an alarm on 2024-02-10.
        calendar.add(Calendar.DATE, -2);

        String onedayOfovulationDate = simpleDateFormat.format(calendar.getTime());
        String[] arry_onedayOfovulationDate = onedayOfovulationDate.split("-");
        int year = Integer.parseInt(arry_onedayOfovulationDate[0]);
        int month = Integer.parseInt(arry_onedayOfovulationDate[1]);
        int day = Integer.parseInt(arry_onedayOfovulationDate[2]);
        calendar.set(year, month - 1, day);
        calendar.set(Calendar.HOUR_OF_DAY, Reminder_Set.ovulation_reminder_hour);
        calendar.set(Calendar.MINUTE, Reminder_Set.ovulation_reminder_min);
        calendar.set(Calendar.SECOND, 0);

        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, 2, new Intent(mContext, NotifyService.class).putExtra(NotifyService.INTENT_NOTIFY, 3), PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        if (Reminder.click == 2) {
            am.cancel(pendingIntent);
        } else {
            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        }
    }

    /**
     * Uses the same date choice and two-day check as reminder(), but fires at a fixed 10:05. Its
     * request code of 3 lets it be pending alongside reminder()'s code 0 even though both send
     * INTENT_NOTIFY 1.
     */
    public static void autoreminder(Context mContext) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String curr_date = simpleDateFormat.format(Calendar.getInstance().getTime());
        try {
            Date date1 = simpleDateFormat.parse(curr_date);
            Date date2 = simpleDateFormat.parse(getPref(mContext, selected_date, "date"));
            Date date3 = simpleDateFormat.parse(getPref(mContext, period_cycle_new_date, "date"));

            long difference = date2.getTime() - date1.getTime();
            long difference1 = date3.getTime() - date1.getTime();

            long daysBetween = Math.round(difference / (1000.0 * 60 * 60 * 24));
            long daysBetween1 = Math.round(difference1 / (1000.0 * 60 * 60 * 24));

            if (daysBetween >= 0) {

                try {
                    calendar.setTime(simpleDateFormat.parse(getPref(mContext, selected_date, "date")));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    calendar.setTime(simpleDateFormat.parse(getPref(mContext, period_cycle_new_date, "null")));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            if (daysBetween == 2 || daysBetween1 == 2) {
                calendar.add(Calendar.DATE, -2);

                String onedayOfPeriodDate = simpleDateFormat.format(calendar.getTime());
                String[] arry_onedayOfPeriodDate = onedayOfPeriodDate.split("-");
                int year = Integer.parseInt(arry_onedayOfPeriodDate[0]);
                int month = Integer.parseInt(arry_onedayOfPeriodDate[1]);
                int day = Integer.parseInt(arry_onedayOfPeriodDate[2]);
                calendar.set(year, month - 1, day);
                // A fixed time of 10:05:00 is used instead of the user's Reminder_Set values.
                calendar.set(Calendar.HOUR_OF_DAY, 10);
                calendar.set(Calendar.MINUTE, 5);
                calendar.set(Calendar.SECOND, 0);

                PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, 3, new Intent(mContext, NotifyService.class).putExtra(NotifyService.INTENT_NOTIFY, 1), PendingIntent.FLAG_UPDATE_CURRENT);
                AlarmManager am = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);

                if (Reminder.click == 2) {
                    am.cancel(pendingIntent);
                } else {
                    am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);

                }
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets a daily repeating pill alarm at the Reminder_Set pill hour and minute, or cancels it
     * when Reminder.click is 2.
     */
    public static void pillreminder(Context mContext) {
        Calendar calendar = Calendar.getInstance();

        // Only the time of day is changed, so the calendar stays on today's date, e.g. today at
        // 09:00.
        calendar.set(Calendar.HOUR_OF_DAY, Reminder_Set.pill_reminder_hour);
        calendar.set(Calendar.MINUTE, Reminder_Set.pill_reminder_min);
        calendar.set(Calendar.SECOND, 0);

        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, 4, new Intent(mContext, pill_AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        if (Reminder.click == 2) {
            am.cancel(pendingIntent);
        } else {
            // The first trigger is today's set time plus one day, so even a time later today fires
            // first tomorrow. For example, at 08:00 with a 09:00 setting it fires at 09:00
            // tomorrow and then every 24 hours. On API 19 and later, setRepeating is inexact.
            am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY, pendingIntent);
        }

    }

    /**
     * Repeats the water broadcast every Water_reminder.p milliseconds, starting one interval from
     * now, with request code 5. A Reminder.click value of 2 cancels it.
     */
    public static void waterreminder(Context mContext) {
        Calendar calendar = Calendar.getInstance();
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, 5, new Intent(mContext, AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        if (Reminder.click == 2) {
            am.cancel(pendingIntent);
        } else {
            // setInexactRepeating lets the system shift each delivery to batch it with other
            // alarms, so the spacing is approximate.
            am.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + Water_reminder.p, Water_reminder.p, pendingIntent);
        }
    }


    /**
     * Every call builds a new AdRequest with no extra options and starts loading it into the given
     * AdView.
     */
    public static void banner_Ads(AdView banner_ad) {
        // Create an ad request.
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

        //  Start loading the ad in the background.
        banner_ad.loadAd(adRequestBuilder.build());
    }

    /**
     * returns the width of one calendar cell for the given number of cells per row
     *
     * @param context Current context to calculate screen's width
     * @param perRow  number of items in row
     * @return screen width divided by {@code perRow}, or WRAP_CONTENT without a window service
     */
    public static int calculateCellWidth(Context context, int perRow) {
        // WRAP_CONTENT is returned when there is no WindowManager.
        int cellWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Some contexts return no WindowManager. In that case the caller gets WRAP_CONTENT, which
        // is negative, and not a pixel width.
        if (wm == null) return cellWidth;
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        // Integer division drops the remainder: a 1080-pixel width with 7 per row gives 154, which
        // leaves 2 pixels unused. perRow must not be 0, or this throws ArithmeticException.
        cellWidth = width / perRow;
        return cellWidth;
    }

    /**
     * return true if two Calenders have same date
     *
     * @param cal1 Date
     * @param cal2 other Date
     * @return true if cal1 and cal2 are same, otherwise false
     */
    public static boolean isSameDate(Calendar cal1, Calendar cal2) {
        // Compares the year, month and day-of-month as each Calendar reports them in its own time
        // zone. The time of day is ignored.
        int day = cal1.get(Calendar.DAY_OF_MONTH);
        return isSameMonth(cal1, cal2) && (day == cal2.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * return true if two Calenders have the same month
     *
     * @param cal1 Date
     * @param cal2 other Date
     * @return true if cal1 and cal2 have same month, otherwise false
     */
    public static boolean isSameMonth(Calendar cal1, Calendar cal2) {
        // Calendar.MONTH is 0-based in both calendars, so comparing them directly is enough.
        int month = cal1.get(Calendar.MONTH);
        return (cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)) && (month == cal2.get(Calendar.MONTH));
    }

    /**
     * return true if date {@code dt} is before {@code compared}
     *
     * @param dt       Date
     * @param compared other Date
     * @return true if date {@code dt} is before {@code compared}
     */
    public static boolean isDateBefore(Calendar dt, Calendar compared) {
        // Compares the year first, then the day of the year. For example, 2023-12-31 is before
        // 2024-01-01 because of the year, and equal dates return false.
        int day = dt.get(Calendar.DAY_OF_YEAR);
        int year = dt.get(Calendar.YEAR);
        if (year < compared.get(Calendar.YEAR)) {
            return true;
        } else {
            return (year == compared.get(Calendar.YEAR)) && (day < compared.get(Calendar.DAY_OF_YEAR));
        }
    }

    /**
     * return true if date {@code dt} is after {@code compared}
     *
     * @param dt       Date
     * @param compared other Date
     * @return true if date {@code dt} is after {@code compared}
     */
    public static boolean isDateAfter(Calendar dt, Calendar compared) {
        // The mirror image of isDateBefore: the year decides first, then the day of the year, and
        // equal dates return false.
        int day = dt.get(Calendar.DAY_OF_YEAR);
        int year = dt.get(Calendar.YEAR);
        if (year > compared.get(Calendar.YEAR)) {
            return true;
        } else {
            return (year == compared.get(Calendar.YEAR)) && (day > compared.get(Calendar.DAY_OF_YEAR));
        }
    }

    /**
     * return number of days between two Dates in numbers (32 ~ 2) = 30
     *
     * @param startDate first date
     * @param finalDate last date
     * @return number of days between two Dates
     */
    public static int daysBetween(Calendar startDate, Calendar finalDate) {
        // Set the time of both dates to 00:00:00 - this implies that if there are 24 hours between both
        // dates the difference will be counted as 1 day
        zeroTime(startDate);
        // Both Calendars passed in are changed in place, so the caller's objects lose their time
        // of day after this call.
        zeroTime(finalDate);

        long diffInMillis = finalDate.getTimeInMillis() - startDate.getTimeInMillis();

        // toDays truncates toward zero. With midnight-aligned dates, 2024-01-01 10:00 and
        // 2024-01-03 08:00 give 2. If finalDate is earlier, the result is negative.
        return (int) TimeUnit.MILLISECONDS.toDays(diffInMillis);
    }

    /**
     * return number of months between two Dates
     *
     * @param startDate first date
     * @param finalDate last date
     * @return number of months between two Dates
     */
    public static int monthsBetween(Calendar startDate, Calendar finalDate) {
        // Only the month and year fields count, not the days. 2024-01-31 to 2024-02-01 gives 1,
        // and November 2023 to February 2024 gives (1 − 10) + 12 × 1 = 3.
        return (finalDate.get(Calendar.MONTH) - startDate.get(Calendar.MONTH)) + 12
                * (finalDate.get(Calendar.YEAR) - startDate.get(Calendar.YEAR));
    }


    /**
     * set hours, minutes, seconds and milliseconds to zero
     *
     * @param dt calendar whose time of day is reset
     */
    public static void zeroTime(Calendar dt) {
        // The date fields stay as they are, and only the time of day is cleared. The Calendar
        // itself is modified rather than copied.
        dt.set(Calendar.HOUR_OF_DAY, 0);
        dt.set(Calendar.MINUTE, 0);
        dt.set(Calendar.SECOND, 0);
        dt.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Pushes a position away from the centre by centerOffset and leaves the centre itself
     * unchanged. With centre 5 and offset 2, 7 becomes 9, 3 becomes 1, and 5 stays 5.
     */
    public static int calculateRelativeCenterPosition(int position, int centerPosition, int centerOffset) {
        if (position > centerPosition) {
            position += centerOffset;
        } else if (position < centerPosition) {
            position -= centerOffset;
        }
        return position;
    }
}
