/*
 * Lets the user set the cycle length and two forecasting switches. The picker starts at the stored
 * cycle_days (default 28) and keeps a picked value only in memory. That value is written to
 * preferences, and to the cycle record keyed by the table's last autoincrement id, only when the
 * user confirms in the dialog shown on leaving. The two switches instead write cycle_average and
 * cycle_ignore as soon as they are toggled. The back row and the system back key both go through
 * onBackPressed, so either way an unsaved pick brings up the dialog.
 */
package com.dalnolor.periodcalender.settingOption;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.text.util.Linkify;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.michaelmuenzer.android.scrollablennumberpicker.ScrollableNumberPicker;
import com.michaelmuenzer.android.scrollablennumberpicker.ScrollableNumberPickerListener;
import com.dalnolor.periodcalender.DataBaseHelper;
import com.dalnolor.periodcalender.R;
import com.dalnolor.periodcalender.fragments.DaysFragment;
import com.dalnolor.periodcalender.utils.ConnectivityReceiver;
import com.dalnolor.periodcalender.utils.Utils;
import com.uncopt.android.widget.text.justify.JustifiedTextView;

public class CycleLength extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener {
    ScrollableNumberPicker cyclelengthpicker;
    JustifiedTextView cycle_text, cal_text, irregu_text;
    LinearLayout back, linear_layout1;
    /**
     * The picker listener sets click and cycleclick to 1 together, and nothing clears them.
     * cycleDays holds the last picked value and means something only once those flags are set.
     */
    int cycleDays, click, cycleclick;
    SwitchCompat average1, ignore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cycle_length);
        cyclelengthpicker = (ScrollableNumberPicker) findViewById(R.id.number_picker_horizontal);
        cyclelengthpicker.setValue(Utils.getPref(getApplicationContext(), Utils.cycle_days, 28));
        cycle_text = (JustifiedTextView) findViewById(R.id.text1);
        cal_text = (JustifiedTextView) findViewById(R.id.cal_text1);
        irregu_text = (JustifiedTextView) findViewById(R.id.irregu_text1);
        back = (LinearLayout) findViewById(R.id.back);
        average1 = (SwitchCompat) findViewById(R.id.avarage1);
        ignore = (SwitchCompat) findViewById(R.id.ignore);
        linear_layout1 = (LinearLayout) findViewById(R.id.linear_layout1);
        Utils.theme(getApplicationContext(), linear_layout1);
        AdView adView = (AdView) findViewById(R.id.adView);
        if (ConnectivityReceiver.isConnected()) {
            adView.setVisibility(View.VISIBLE);
            Utils.banner_Ads(adView);
        } else {
            adView.setVisibility(View.GONE);
        }
        cycle_text.setText("We use this cycle length to forecast your next period start date.\n" +
                "\n" +
                "The length of the menstrual cycle various from woman to woman, but the average is to have periods every 28 days.\n" +
                "\n" +
                "Regular cycle that are longer or shorter than this, from 21 to 40 days are normal.");
        cal_text.setText("Turn on the option, according to your pervious records use average value to forecast your next period.\n" +
                "\n" +
                "Turn off the option, will use fixed value to forecast your future period.");
        irregu_text.setText("Your perdiction may be affected by irregular periods if you turn off this option.\n" +
                "\n" +
                "Usually we ignore the cycle less then 15 days and longer than 90 days.");
        Linkify.addLinks(cycle_text, Linkify.WEB_URLS);
        Linkify.addLinks(cal_text, Linkify.WEB_URLS);
        Linkify.addLinks(irregu_text, Linkify.WEB_URLS);
        cyclelengthpicker.setListener(new ScrollableNumberPickerListener() {
            @Override
            public void onNumberPicked(int value) {
                // Each pick overwrites cycleDays, so the length that gets saved is the last one
                // scrolled to.
                cycleclick = 1;
                click = 1;
                cycleDays = value;
            }
        });
        // Each switch is set from preferences before its listener is attached, so restoring the
        // stored state does not write it back.
        if (!Utils.getPref(getApplicationContext(), Utils.cycle_average, false)) {
            average1.setChecked(false);
        } else {
            average1.setChecked(true);
        }
        average1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    Utils.setPref(getApplicationContext(), Utils.cycle_average, true);

                } else {
                    Utils.setPref(getApplicationContext(), Utils.cycle_average, false);
                }
            }
        });
        if (!Utils.getPref(getApplicationContext(), Utils.cycle_ignore, false)) {
            ignore.setChecked(false);
        } else {
            ignore.setChecked(true);
        }
        ignore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    Utils.setPref(getApplicationContext(), Utils.cycle_ignore, true);
                } else {
                    Utils.setPref(getApplicationContext(), Utils.cycle_ignore, false);
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through onBackPressed so the on-screen back row gets the same
                // unsaved-change check as the system back key.
                onBackPressed();
            }
        });
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {

    }

    @Override
    public void onBackPressed() {
        // With no picked value there is nothing to confirm, so the screen closes directly.
        if (click == 1) {
            final Dialog dialog = new Dialog(CycleLength.this);
            dialog.setContentView(R.layout.back_dialogbox);
            dialog.show();
            Button declineButton = (Button) dialog.findViewById(R.id.dialogButtoncancel);
            Button saveButton = (Button) dialog.findViewById(R.id.dialogButtonsave);
            declineButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancel discards the picked length; the preference and the database keep
                    // their old values.
                    dialog.dismiss();
                    finish();
                }
            });
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cycleclick == 1) {
                        // The new length is stored first, so the getPref call in updateData below
                        // reads back this same value.
                        Utils.setPref(getApplicationContext(), Utils.cycle_days, cycleDays);
                        // Uses the database helper held in DaysFragment.mydb, so that field must
                        // already be set when Save is tapped.
                        SQLiteDatabase db = DaysFragment.mydb.getReadableDatabase();
                        // Last autoincrement id of the cycle table
                        Cursor c = db.rawQuery("SELECT seq FROM sqlite_sequence WHERE name=?", new String[]{DataBaseHelper.TABLE_NAME});
                        String key = null;
                        // sqlite_sequence has a row for a table only after its first insert, so an
                        // empty table falls back to key 0. A stored seq of 7 becomes the key
                        // string 7.
                        if (c.moveToFirst()) {
                            key = String.valueOf(c.getInt(0));
                        } else {
                            key = String.valueOf(0);
                        }
                        c.close();
                        // Writes the current period_days (default 5) and the new cycle_days to the
                        // cycle record with that key.
                        DaysFragment.mydb.updateData(key, Utils.getPref(getApplicationContext(), Utils.period_days, 5), Utils.getPref(getApplicationContext(), Utils.cycle_days, 28));
                    }
                    dialog.dismiss();
                    // The screen closes only after the data is written, so saving and leaving take
                    // a single tap.
                    finish();
                }
            });

        } else {
            finish();
        }
    }
}
