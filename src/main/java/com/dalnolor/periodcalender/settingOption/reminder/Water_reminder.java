/*
 * Preselects the radio button of the stored interval. On Save it turns the position of the checked
 * button into hours and writes that to both the static p and the pref. It then switches the
 * reminder pref on before calling Utils.waterreminder, so p already holds the new interval when
 * that call runs. Save and Cancel both open Reminder, while back and the back arrow only finish.
 */
package com.dalnolor.periodcalender.settingOption.reminder;

import android.app.AlarmManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalnolor.periodcalender.R;
import com.dalnolor.periodcalender.settingOption.Reminder;
import com.dalnolor.periodcalender.utils.Utils;

/**
 * Screen for the drinking-water reminder, opened by Reminder's water switch. The interval is 1 to
 * 4 hours; Save stores it, turns the reminder on and sets the repeating alarm.
 */
public class Water_reminder extends AppCompatActivity {
    /**
     * The interval in ms that Utils.waterreminder uses as first delay and repeat.
     */
    public static long p = AlarmManager.INTERVAL_HOUR;
    /**
     * Pref holding the chosen interval in hours.
     */
    public static String water_interval = "water_reminder_interval";
    LinearLayout back, linear_layout1;
    TextView text;
    RadioGroup interval;
    Button save, cancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_water_reminder);
        back = (LinearLayout) findViewById(R.id.back);
        linear_layout1 = (LinearLayout) findViewById(R.id.linear_layout1);
        text = (TextView) findViewById(R.id.text);
        interval = (RadioGroup) findViewById(R.id.water_interval);
        save = (Button) findViewById(R.id.save);
        cancel = (Button) findViewById(R.id.cancel);
        Utils.theme(getApplicationContext(), linear_layout1);
        text.setText("Drink Water Reminder Setup");

        // The buttons are in order of 1 to 4 hours.
        ((RadioButton) interval.getChildAt(Utils.getPref(getApplicationContext(), water_interval, 1) - 1)).setChecked(true);

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position plus one is the hour count: the third button gives 3, so p becomes 3 *
                // INTERVAL_HOUR, 10,800,000 ms. onCreate checks a button, so a position is found.
                int hours = interval.indexOfChild(findViewById(interval.getCheckedRadioButtonId())) + 1;
                // p is static and must be set before Utils.waterreminder runs below.
                p = hours * AlarmManager.INTERVAL_HOUR;
                Utils.setPref(getApplicationContext(), water_interval, hours);
                // Saving always switches the reminder on, whatever its earlier state.
                Utils.setPref(getApplicationContext(), Utils.waterreminder, true);
                Utils.waterreminder(getApplicationContext());

                // Reminder is started as a new activity and this screen is not finished, so it
                // stays below it on the back stack.
                Intent intent = new Intent(getApplicationContext(), Reminder.class);
                startActivity(intent);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Reminder.class);
                startActivity(intent);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Closes without saving.
        finish();
    }
}
