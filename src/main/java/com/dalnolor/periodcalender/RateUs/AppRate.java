/*
 * All state sits in one private preferences file: a launch counter, the first-launch time in
 * milliseconds and a never-again flag. app_launched updates and commits the counter and time, then
 * tests both thresholds. The dialog's buttons write back to the same file. Either they set the
 * flag, which makes every later call return at once, or they reset the counter and the start time.
 */
package com.dalnolor.periodcalender.RateUs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

/**
 * Rate prompt. Each call counts one launch; the first call stores the first-launch time. Once both
 * thresholds are met the dialog shows on every launch until the user picks Rate or No thanks.
 * Later starts the count and the days again.
 */
public class AppRate {

    private static final String PREFS = "apprate_prefs";
    private static final String LAUNCH_COUNT = "launch_count";
    private static final String FIRST_LAUNCH = "date_firstlaunch";
    private static final String DONT_SHOW = "dontshowagain";

    /**
     * daysUntilPrompt: whole days since the first launch; launchesUntilPrompt: launches counted,
     * this one included. Main_screen passes 7 days and 1 launch.
     */
    public static void app_launched(Context mContext, String packageName, int daysUntilPrompt, int launchesUntilPrompt) {
        SharedPreferences prefs = mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean(DONT_SHOW, false)) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        // The count includes this launch: on the very first call it reads 0 and stores 1.
        long launch_count = prefs.getLong(LAUNCH_COUNT, 0) + 1;
        editor.putLong(LAUNCH_COUNT, launch_count);
        long first_launch = prefs.getLong(FIRST_LAUNCH, 0);
        // 0 means no start time is stored yet, so this call's own time becomes the start. With
        // daysUntilPrompt above 0, the first call therefore never prompts.
        if (first_launch == 0) {
            first_launch = System.currentTimeMillis();
            editor.putLong(FIRST_LAUNCH, first_launch);
        }
        // The counter and time are committed before any dialog shows, so they are saved even if
        // the user leaves without answering.
        editor.commit();

        // With 7 days and 1 launch: launch 1 at time T stores count 1 and start T. The time test
        // needs now >= T + 604800000 ms, so the dialog first shows on a launch 7 days later.
        // Writing 24L makes the product a long, so large day counts do not overflow int.
        if (launch_count >= launchesUntilPrompt
                && System.currentTimeMillis() >= first_launch + daysUntilPrompt * 24L * 60 * 60 * 1000) {
            showRateDialog(mContext, packageName, prefs);
        }
    }

    private static void showRateDialog(final Context mContext, final String packageName, final SharedPreferences prefs) {
        new AlertDialog.Builder(mContext)
                .setTitle("Rate Period Calendar")
                .setMessage("If you enjoy using Period Calendar, please take a moment to rate it. Thanks for your support!")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.edit().putBoolean(DONT_SHOW, true).commit();
                        // The flag is committed before the store page opens.
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                    }
                })
                .setNeutralButton("Later", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Later restarts both thresholds from now. With Main_screen's values the
                        // dialog comes back on the first launch after another 7 days.
                        prefs.edit().putLong(LAUNCH_COUNT, 0).putLong(FIRST_LAUNCH, System.currentTimeMillis()).commit();
                    }
                })
                .setNegativeButton("No thanks", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.edit().putBoolean(DONT_SHOW, true).commit();
                    }
                })
                .show();
    }
}
