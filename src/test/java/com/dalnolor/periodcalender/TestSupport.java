/*
 * Writes the shared preferences that a finished onboarding leaves, so tests can open Main_screen
 * directly. These cover the three first-run flags, a user name, the period start and lengths, and
 * reminders and all seven section toggles switched on. Only after all of these are written does it
 * call Utils.nextmonthcount and Utils.autoreminder with the same context.
 */
package com.dalnolor.periodcalender;

import android.content.Context;

import com.dalnolor.periodcalender.utils.Utils;

import org.robolectric.RuntimeEnvironment;

/**
 * Shared test setup: the state that onboarding (Slider, User_Name, Selection's Finish) leaves.
 */
public class TestSupport {

    public static Context setupDone(int year, int month, int day, int cycleDays, int periodDays) {
        Context c = RuntimeEnvironment.getApplication();
        // A static field keeps its value across tests run in the same class loader, so it is reset
        // here.
        Main_screen.frgment_click = 0;
        // commit() writes at once, so the flags are in place before any activity built afterwards
        // reads them.
        c.getSharedPreferences("ActivityPREF", Context.MODE_PRIVATE).edit().putBoolean("activity_executed", true).commit();
        c.getSharedPreferences("ActivityPREF2", Context.MODE_PRIVATE).edit().putBoolean("activity_executed2", true).commit();
        c.getSharedPreferences("ActivityPREF1", Context.MODE_PRIVATE).edit().putBoolean("activity_executed1", true).commit();
        Utils.setPref(c, Utils.autoperiodreminder, true);
        Utils.setPref(c, Utils.Is_pregnancy, false);
        Utils.setPref(c, Utils.username, "Ann");
        Utils.setPref(c, Utils.Is_newcycleSet, false);
        Utils.setPref(c, Utils.theme1, true);
        Utils.setPref(c, Utils.pet1, true);
        // The month is passed 1-based and stored without padding, so month 3, day 7 ends in
        // "-3-7".
        Utils.setPref(c, Utils.selected_date, year + "-" + month + "-" + day);
        Utils.setPref(c, Utils.period_days, periodDays);
        Utils.setPref(c, Utils.cycle_days, cycleDays);
        Utils.setPref(c, Utils.periodreminder, true);
        for (String key : new String[]{Utils.s_mood, Utils.s_sexuality, Utils.s_syptomas, Utils.s_period,
                Utils.s_action, Utils.s_vaginal, Utils.s_other}) {
            Utils.setPref(c, key, true);
        }
        Utils.nextmonthcount(c);
        Utils.autoreminder(c);
        return c;
    }
}
