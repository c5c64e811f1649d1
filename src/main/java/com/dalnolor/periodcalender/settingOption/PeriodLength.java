/*
 * Lets the user set the period length with a number picker and choose whether forecasts use an
 * average. The average switch writes its preference as soon as it is flipped. A picked length is
 * kept in fields until leaving, where the back dialog can save it to preferences and to the newest
 * row of the database table. Leaving goes through onBackPressed from both the back layout and the
 * system back key.
 */
package com.dalnolor.periodcalender.settingOption;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.dalnolor.periodcalender.utils.Utils;
import com.uncopt.android.widget.text.justify.JustifiedTextView;

public class PeriodLength extends Activity
{
    JustifiedTextView period_text, cal_text;
    ScrollableNumberPicker periodlengthpicker;
    LinearLayout back;
    SwitchCompat average;
    LinearLayout linear_layout1;
    /**
     * click and periodclick are both set to 1 by the picker listener, and periodDays holds the
     * last value picked; none of them are reset, so they stay set while the activity lives.
     */
    int click, periodDays;
    int periodclick;

    Fragment fragment;
    public static DataBaseHelper mydb;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_period_length);

        periodlengthpicker = findViewById(R.id.number_picker_horizontal);

        //getting value
        int periodValue = Utils.getPref(getApplicationContext(), Utils.period_days, 5);
        periodlengthpicker.setValue(periodValue);

        period_text = findViewById(R.id.text1);
        cal_text = findViewById(R.id.cal_text1);
        back = findViewById(R.id.back);
        average = findViewById(R.id.average);
        linear_layout1 = findViewById(R.id.linear_layout1);

        Utils.theme(getApplicationContext(), linear_layout1);

        // Ads
        AdView mAdView = (AdView) findViewById(R.id.adView);
        // The banner is requested every time, whatever the network state.
        Utils.banner_Ads(mAdView);

        String periodText1 = "The length of your menstrual period is the number of continuous days of bleeding within each of your menstrual cycle.";
        String periodText2 = "\n\nThe normal adult period length of someone is 3-7 days.";
        String periodText = periodText1 + periodText2;
        period_text.setText(periodText);

        String cal_text_details1 = "Turn on the option, according to your pervious records, use average value to forecast your next period.";
        String cal_text_details2 = "\n\nTurn on the option, will use fixed value to forecast your future period.";
        String cal_text_details = cal_text_details1 + cal_text_details2;
        cal_text.setText(cal_text_details);

        Linkify.addLinks(period_text, Linkify.WEB_URLS);
        Linkify.addLinks(cal_text, Linkify.WEB_URLS);

        periodlengthpicker.setListener(new ScrollableNumberPickerListener()
        {
            @Override
            public void onNumberPicked(int value)
            {
                click = 1;
                periodclick = 1;
                periodDays = value;
            }
        });

        // The switch takes the stored flag, default false, before its listener is attached, so
        // this initial setChecked writes nothing back.
        boolean average_value = Utils.getPref(getApplicationContext(), Utils.period_average, false);
        if (!average_value)
        {
            average.setChecked(false);
        } else
        {
            average.setChecked(true);
        }

        // Both states are written at once, so choosing cancel in the back dialog does not undo a
        // switch change.
        average.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    Utils.setPref(getApplicationContext(), Utils.period_average, true);
                } else
                {
                    Utils.setPref(getApplicationContext(), Utils.period_average, false);
                }
            }
        });

        //Back button
        back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });

    }

    @Override
    public void onBackPressed()
    {
        // The dialog appears after any pick, even if the picked number equals the stored one; with
        // no pick the screen closes without a prompt.
        if (click == 1)
        {
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.back_dialogbox);
            dialog.show();

            final Button dialogButtoncancel = dialog.findViewById(R.id.dialogButtoncancel);
            final Button dialogButtonsave = dialog.findViewById(R.id.dialogButtonsave);

            dialogButtoncancel.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    dialog.dismiss();
                    finish();
                }
            });

            dialogButtonsave.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // periodclick is only ever set together with click, so on this path it is 1
                    // and the length is saved.
                    if (periodclick == 1)
                    {
                        Utils.setPref(getApplicationContext(), Utils.period_days, periodDays);

                        SQLiteDatabase dbcall = DaysFragment.mydb.getReadableDatabase();
                        // sqlite_sequence records the highest AUTOINCREMENT id handed out for the
                        // table, so upid is that id as text, for example "3" after three inserts;
                        // with no entry for the table it becomes "0".
                        Cursor cursorcall = dbcall.rawQuery("SELECT seq FROM sqlite_sequence WHERE name=?", new String[]{DataBaseHelper.TABLE_NAME});
                        String upid = String.valueOf(cursorcall.moveToFirst() ? cursorcall.getInt(0) : 0);
                        cursorcall.close();
                        // Period is read back from the preference just written and cycle defaults
                        // to 28, and both go to updateData for row upid. This path needs
                        // DaysFragment.mydb to be set already.
                        int period = Utils.getPref(getApplicationContext(), Utils.period_days, 5);
                        int cycle = Utils.getPref(getApplicationContext(), Utils.cycle_days, 28);
                        DaysFragment.mydb.updateData(upid, period, cycle);
                    }
                    dialog.dismiss();
                    finish();
                }
            });
        } else
        {
            finish();
        }
    }
}
