/*
 * Holds one switch that stores the Is_pregnancy flag as soon as it changes; turning it on also
 * opens Main_screen, and back just closes the screen. The switch is not set from the stored flag
 * here, so it opens in whatever state the layout gives it.
 */
package com.dalnolor.periodcalender.settingOption;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.dalnolor.periodcalender.Main_screen;
import com.dalnolor.periodcalender.R;
import com.dalnolor.periodcalender.utils.Utils;

public class Pregnancy extends AppCompatActivity
{
    LinearLayout linear_layout1;
    SwitchCompat switchCompat;
    LinearLayout back;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pregnancy);

        linear_layout1 = findViewById(R.id.linear_layout1);
        switchCompat = findViewById(R.id.pregnancy);
        back = findViewById(R.id.back);

        // Ads
        AdView mAdView = (AdView) findViewById(R.id.adView);
        Utils.banner_Ads(mAdView);

        Utils.theme(getApplicationContext(), linear_layout1);

        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if(isChecked)
                {
                    // The flag is written before Main_screen is started, and this screen is not
                    // finished here.
                    Utils.setPref(getApplicationContext(), Utils.Is_pregnancy, true);
                    Intent intent = new Intent(getApplicationContext(), Main_screen.class);
                    startActivity(intent);
                }
                else
                {
                    // Turning it off only clears the flag; no screen is opened.
                    Utils.setPref(getApplicationContext(), Utils.Is_pregnancy, false);
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Nothing needs saving on leaving, as the switch writes its flag immediately.
                finish();
            }
        });
    }
}
