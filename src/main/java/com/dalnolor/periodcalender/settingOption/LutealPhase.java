/*
 * Lets the user set the luteal phase length and choose whether it is averaged from past records.
 * The picker starts at the stored luteal_days (default 14). A picked value stays in memory until
 * the user confirms it in the dialog shown on leaving. Confirming writes it to luteal_days and to
 * the static lutealphase. The average switch writes lutealphase_average as soon as it is toggled.
 */
package com.dalnolor.periodcalender.settingOption;

import android.app.Dialog;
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
import com.dalnolor.periodcalender.R;
import com.dalnolor.periodcalender.utils.Utils;
import com.uncopt.android.widget.text.justify.JustifiedTextView;

public class LutealPhase extends AppCompatActivity {
    ScrollableNumberPicker lutealphasepicker;
    /**
     * A process-wide copy of the saved luteal length, shared by every instance of this screen. It
     * starts at 14 and is updated when a pick is saved here.
     */
    public static int lutealphase = 14;
    JustifiedTextView phase_text, cal_text;
    LinearLayout back, linear_layout1;
    SwitchCompat average;
    /**
     * The first pick sets click and lutealclick to 1 together, and nothing clears them. So the
     * save button, which is reachable only when click is 1, always finds lutealclick equal to 1.
     */
    int lutealDays, click, lutealclick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luteal_phase);
        lutealphasepicker = (ScrollableNumberPicker) findViewById(R.id.number_picker_horizontal);
        phase_text = (JustifiedTextView) findViewById(R.id.text1);
        cal_text = (JustifiedTextView) findViewById(R.id.cal_text1);
        back = (LinearLayout) findViewById(R.id.back);
        average = (SwitchCompat) findViewById(R.id.avarage);
        linear_layout1 = (LinearLayout) findViewById(R.id.linear_layout1);
        Utils.theme(getApplicationContext(), linear_layout1);
        AdView adView = (AdView) findViewById(R.id.adView);
        Utils.banner_Ads(adView);
        phase_text.setText("The luteal phase is one stage of your menstrual cycle. It occurs after ovulation (when your ovaries release an egg) and before your period starts.\n" +
                "\n" +
                "The luteal phase is usually 14 days.");
        cal_text.setText("Turn on the option, according to your pervious records, use average value to forecast your next period.\n" +
                "\n" +
                "Turn on the option, will use fixed value to forecast your future period.");
        Linkify.addLinks(phase_text, Linkify.WEB_URLS);
        Linkify.addLinks(cal_text, Linkify.WEB_URLS);
        // The stored value is loaded before the pick listener is attached further down, so
        // restoring it does not count as a pick.
        lutealphasepicker.setValue(Utils.getPref(getApplicationContext(), Utils.luteal_days, 14));
        // The switch is restored before its listener is attached, so opening the screen does not
        // rewrite the preference.
        if (!Utils.getPref(getApplicationContext(), Utils.lutealphase_average, false)) {
            average.setChecked(false);
        } else {
            average.setChecked(true);
        }
        average.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    Utils.setPref(getApplicationContext(), Utils.lutealphase_average, true);
                } else {
                    Utils.setPref(getApplicationContext(), Utils.lutealphase_average, false);
                }
            }
        });
        lutealphasepicker.setListener(new ScrollableNumberPickerListener() {
            @Override
            public void onNumberPicked(int value) {
                lutealclick = 1;
                click = 1;
                // Only the last picked value is kept.
                lutealDays = value;
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // With no pick the screen just closes; otherwise a dialog asks whether to keep the change.
        if (click == 1) {
            final Dialog dialog = new Dialog(LutealPhase.this);
            dialog.setContentView(R.layout.back_dialogbox);
            dialog.show();
            Button declineButton = (Button) dialog.findViewById(R.id.dialogButtoncancel);
            Button saveButton = (Button) dialog.findViewById(R.id.dialogButtonsave);
            declineButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancel leaves both luteal_days and the static lutealphase unchanged.
                    dialog.dismiss();
                    finish();
                }
            });
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (lutealclick == 1) {
                        // Copying into the static first means the preference write below stores
                        // the same number that lutealphase now holds; for example, a pick of 12
                        // sets both to 12.
                        lutealphase = lutealDays;
                    }
                    Utils.setPref(getApplicationContext(), Utils.luteal_days, lutealphase);
                    dialog.dismiss();
                    finish();
                }
            });


        } else {
            finish();
        }
    }
}
