/*
 * Shows the reminder settings screen. On creation it reads cycle and reminder preferences through
 * Utils, works out the period, fertility and ovulation reminder dates, and sets five switches and
 * three date labels to match. The switch listeners are attached only after this restore, so the
 * initial setChecked calls fire no handler. Turning a switch on records which one in the static
 * textclick and click fields and opens Reminder_Set, or Water_reminder for water. Turning it off
 * clears the matching preference and calls the matching Utils method. The back control and back
 * press both open Main_screen.
 */
package com.dalnolor.periodcalender.settingOption;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.dalnolor.periodcalender.Main_screen;
import com.dalnolor.periodcalender.R;
import com.dalnolor.periodcalender.settingOption.reminder.Reminder_Set;
import com.dalnolor.periodcalender.settingOption.reminder.Water_reminder;
import com.dalnolor.periodcalender.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Reminder extends AppCompatActivity {
    SwitchCompat period_switch, fertility_switch, ovulation_switch, pill_switch, drink_water_switch;
    /**
     * Public static, so the value outlives this instance and can be read from other classes; each
     * listener sets it to 1 when its switch is turned on and to 2 when it is turned off.
     */
    public static int click;
    /**
     * Identifies the last switch touched: 1 period, 2 fertility, 3 ovulation, 4 pill, 5 water.
     */
    public static int textclick;
    /**
     * The dates hold reminder days as dd-MM-yyyy text; the minute strings hold zero-padded minutes
     * and are filled only when the stored minute is 9 or less.
     */
    String period_date, fertility_date, ovulation_date,period_min,fertility_min,ovulation_min;
    TextView text, period_reminder_date, fertility_reminder_date, ovulation_reminder_date;
    LinearLayout back,linear_layout1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder);
        text = (TextView) findViewById(R.id.text);
        period_switch = (SwitchCompat) findViewById(R.id.period_switch);
        fertility_switch = (SwitchCompat) findViewById(R.id.fertility_switch);
        ovulation_switch = (SwitchCompat) findViewById(R.id.ovulation_switch);
        pill_switch = (SwitchCompat) findViewById(R.id.pill_switch);
        drink_water_switch = (SwitchCompat) findViewById(R.id.drink_water_switch);
        back = (LinearLayout) findViewById(R.id.back);
        period_reminder_date = (TextView) findViewById(R.id.period_reminder_date);
        fertility_reminder_date = (TextView) findViewById(R.id.fertility_reminder_date);
        ovulation_reminder_date = (TextView) findViewById(R.id.ovulation_reminder_date);
        linear_layout1 = (LinearLayout) findViewById(R.id.linear_layout1);
        Utils.theme(getApplicationContext(),linear_layout1);
        text.setText("Period & Ovulation");

        // Both are called before the stored cycle and ovulation dates are read below.
        Utils.nextmonthcount(getApplicationContext());
        Utils.nextmonthovulationdays(this);
        Utils.banner_Ads((AdView) findViewById(R.id.adView));
        Calendar c = Calendar.getInstance();
        // Stored dates are parsed as yyyy-MM-dd and shown to the user as dd-MM-yyyy.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sd2 = new SimpleDateFormat("dd-MM-yyyy");
        // If the stored value does not parse, the error is only logged and c keeps the time it
        // already holds, which is the current time for this first parse, so the offset is applied
        // to that instead.
        try {
            c.setTime(sdf.parse(Utils.getPref(getApplicationContext(), Utils.period_cycle_new_date, "date")));
        } catch (ParseException e) {
            e.printStackTrace();
        }      c.add(Calendar.DATE, Utils.getPref(getApplicationContext(), Utils.cycle_days, 28)- Utils.getPref(getApplicationContext(), Utils.luteal_days, 14) - 7); // output date
        fertility_date = sd2.format(c.getTime());
        // c is parsed again from the same stored date because the add above moved it; otherwise
        // the period offset would be added on top of the fertility one.
        try {
            c.setTime(sdf.parse(Utils.getPref(getApplicationContext(), Utils.period_cycle_new_date, "date")));
        } catch (ParseException e) {
            e.printStackTrace();
        }      c.add(Calendar.DATE, -2); // output date
        period_date = sd2.format(c.getTime());

        try {
            // A failed parse here leaves c at the period reminder day computed above, so the −2
            // would be applied to that.
            c.setTime(sdf.parse(Utils.getPref(getApplicationContext(), Utils.next_ovulation_date, "date")));
        } catch (ParseException e) {
            e.printStackTrace();
        }    c.add(Calendar.DATE, -2); // output date
        ovulation_date = sd2.format(c.getTime());

        // An enabled reminder shows its date plus hour:minute, and a disabled one hides its label;
        // the fertility and ovulation blocks below follow the same pattern with their own
        // preference keys.
        if (!Utils.getPref(getApplicationContext(), Utils.periodreminder, false)) {
            period_reminder_date.setVisibility(View.GONE);
            period_switch.setChecked(false);
        } else {
            period_reminder_date.setVisibility(View.VISIBLE);
            // Minutes 0 to 9 get a leading zero, so the default minute 5 with the default hour 10
            // shows as "10:05"; the hour itself is never padded.
            if (Utils.getPref(getApplicationContext(), Utils.period_reminder_min, 5) <=9){
                period_min="0"+Utils.getPref(getApplicationContext(), Utils.period_reminder_min, 5);
                period_reminder_date.setText(period_date + " " + Utils.getPref(getApplicationContext(), Utils.period_reminder_hour, 10) + ":" + period_min);


            }else {
                period_reminder_date.setText(period_date + " " + Utils.getPref(getApplicationContext(), Utils.period_reminder_hour, 10) + ":" + Utils.getPref(getApplicationContext(), Utils.period_reminder_min, 5));

            }
            period_switch.setChecked(true);
        }
        if (!Utils.getPref(getApplicationContext(), Utils.fertilityreminder, false)) {
            fertility_reminder_date.setVisibility(View.GONE);
            fertility_switch.setChecked(false);
        } else {
            fertility_reminder_date.setVisibility(View.VISIBLE);
            if (Utils.getPref(getApplicationContext(), Utils.fertility_reminder_min, 5) <=9){
                fertility_min="0"+Utils.getPref(getApplicationContext(), Utils.fertility_reminder_min,5);
                fertility_reminder_date.setText(fertility_date + " " +Utils.getPref(getApplicationContext(), Utils.fertility_reminder_hour, 10) + ":" +fertility_min);

            }else {
                fertility_reminder_date.setText(fertility_date + " " + Utils.getPref(getApplicationContext(), Utils.fertility_reminder_hour, 10)  + ":" +  Utils.getPref(getApplicationContext(), Utils.fertility_reminder_min, 5));
            }

            fertility_switch.setChecked(true);
        }
        if (!Utils.getPref(getApplicationContext(), Utils.ovulationreminder, false)) {
            ovulation_reminder_date.setVisibility(View.GONE);
            ovulation_switch.setChecked(false);
        } else {
            ovulation_reminder_date.setVisibility(View.VISIBLE);
            if (Utils.getPref(getApplicationContext(), Utils.ovulation_reminder_min, 5) <=9){
                ovulation_min="0"+Utils.getPref(getApplicationContext(), Utils.ovulation_reminder_min,5);
                ovulation_reminder_date.setText(ovulation_date + " " +Utils.getPref(getApplicationContext(), Utils.ovulation_reminder_hour, 10) + ":" +ovulation_min);

            }else {
                ovulation_reminder_date.setText(ovulation_date + " " + Utils.getPref(getApplicationContext(), Utils.ovulation_reminder_hour, 10)  + ":" +  Utils.getPref(getApplicationContext(), Utils.ovulation_reminder_min, 5));

            }
            ovulation_switch.setChecked(true);
        }
        // Pill and water reminders have no date label, so only the switch state is restored.
        if (!Utils.getPref(getApplicationContext(), Utils.pillreminder, false)) {
            pill_switch.setChecked(false);
        } else {
            pill_switch.setChecked(true);
        }
        if (!Utils.getPref(getApplicationContext(), Utils.waterreminder, false)) {
            drink_water_switch.setChecked(false);
        } else {
            drink_water_switch.setChecked(true);
        }

        // Every listener first records its switch in textclick; turning a switch on opens the
        // setup screen, and turning it off hides its date and cancels the reminder.
        period_switch.setOnCheckedChangeListener(new SwitchCompat.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                textclick = 1;
                if (isChecked) {
                    click = 1;
                    Intent intent = new Intent(Reminder.this, Reminder_Set.class);
                    startActivity(intent);

                } else {
                    period_reminder_date.setVisibility(View.GONE);
                    click = 2;
                    // Period reminders can be on through either of two flags: if the automatic
                    // flag is set, only it is cleared and autoreminder is called; otherwise the
                    // manual flag is cleared and reminder is called.
                    if (Utils.getPref(getApplicationContext(), Utils.autoperiodreminder, false)) {
                        Utils.setPref(getApplicationContext(), Utils.autoperiodreminder, false);
                        Utils.autoreminder(getApplicationContext());
                    } else {
                        Utils.setPref(getApplicationContext(), Utils.periodreminder, false);
                        Utils.reminder(getApplicationContext());
                    }
                }
            }
        });
        fertility_switch.setOnCheckedChangeListener(new SwitchCompat.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                textclick = 2;
                if (isChecked) {
                    click = 1;
                    Intent intent = new Intent(Reminder.this, Reminder_Set.class);
                    startActivity(intent);

                } else {
                    fertility_reminder_date.setVisibility(View.GONE);
                    click = 2;
                    Utils.setPref(getApplicationContext(), Utils.fertilityreminder, false);
                    Utils.fertilityreminder(getApplicationContext());

                }

            }
        });
        ovulation_switch.setOnCheckedChangeListener(new SwitchCompat.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                textclick = 3;
                if (isChecked) {
                    click = 1;

                    Intent intent = new Intent(Reminder.this, Reminder_Set.class);
                    startActivity(intent);

                } else {
                    ovulation_reminder_date.setVisibility(View.GONE);
                    click = 2;
                    Utils.setPref(getApplicationContext(), Utils.ovulationreminder, false);
                    Utils.ovulationreminder(getApplicationContext());

                }

            }
        });
        pill_switch.setOnCheckedChangeListener(new SwitchCompat.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                textclick = 4;
                if (isChecked) {
                    click = 1;

                    Intent intent = new Intent(Reminder.this, Reminder_Set.class);
                    startActivity(intent);

                } else {
                    click = 2;
                    Utils.setPref(getApplicationContext(), Utils.pillreminder, false);
                    Utils.pillreminder(getApplicationContext());

                }
            }
        });
        // Water uses its own setup screen, Water_reminder, instead of Reminder_Set.
        drink_water_switch.setOnCheckedChangeListener(new SwitchCompat.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                textclick = 5;
                if (isChecked) {
                    click = 1;
                    Intent intent = new Intent(Reminder.this, Water_reminder.class);
                    startActivity(intent);

                } else {
                    click = 2;
                    Utils.setPref(Reminder.this, Utils.waterreminder, false);
                    Utils.waterreminder(getApplicationContext());
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Starts Main_screen instead of calling super, so a back press does not finish this screen.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Reminder.this, Main_screen.class);
        startActivity(intent);
    }
}
