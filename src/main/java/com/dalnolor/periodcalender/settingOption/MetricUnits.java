/*
 * Lets the user pick weight and height units and enter a weight and a height, all kept in
 * preferences through Utils. The unit radio buttons write their pair of flags the moment they are
 * tapped. The two text fields are saved only when the user leaves and confirms in the back dialog.
 * onCreate fills the views from stored values, shows the ad banner only if ConnectivityReceiver
 * reports a connection at that moment, and sets fixed explanatory text. onBackPressed, reached
 * from both the system back key and the back layout, compares the fields with what is stored to
 * decide whether to ask.
 */
package com.dalnolor.periodcalender.settingOption;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.util.Linkify;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.dalnolor.periodcalender.R;
import com.dalnolor.periodcalender.utils.ConnectivityReceiver;
import com.dalnolor.periodcalender.utils.Utils;
import com.uncopt.android.widget.text.justify.JustifiedTextView;

public class MetricUnits extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener
{

    EditText weight, height;
    TextView weight_text, height_text;
    JustifiedTextView weight_text_details, height_text_details;
    LinearLayout back;
    TextView text;
    /**
     * Set to 1 when either text field is tapped and never cleared here, so after one tap, leaving
     * always shows the save dialog even if the text ends up unchanged.
     */
    int click;
    LinearLayout linear_layout1;
    RadioGroup redio_group;
    RadioButton kg, lb, cm, in;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_metric_units);

        weight = findViewById(R.id.weight);
        height = findViewById(R.id.height);
        weight_text = findViewById(R.id.weight_text);
        weight_text_details = findViewById(R.id.weight_text_details);
        height_text = findViewById(R.id.height_text);
        height_text_details = findViewById(R.id.height_text_details);
        back = findViewById(R.id.back);
        text = findViewById(R.id.text);
        redio_group = findViewById(R.id.redio_group);
        kg = findViewById(R.id.kg);
        lb = findViewById(R.id.lb);
        cm = findViewById(R.id.cm);
        in = findViewById(R.id.in);

        // Connectivity is checked once here; the banner keeps this visibility for the life of the
        // screen, as onNetworkConnectionChanged has an empty body.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        if (ConnectivityReceiver.isConnected())
        {
            mAdView.setVisibility(View.VISIBLE);
            Utils.banner_Ads(mAdView);
        } else
        {
            mAdView.setVisibility(View.GONE);
        }

        // Each of the four unit flags is read on its own with default false, so on first use no
        // radio button is checked until the user taps one.
        boolean weight_kg = Utils.getPref(getApplicationContext(), Utils.weight_kg, false);
        if (weight_kg)
        {
            kg.setChecked(true);
        } else
        {
            kg.setChecked(false);
        }
        boolean weight_lb = Utils.getPref(getApplicationContext(), Utils.weight_lb, false);
        if (weight_lb)
        {
            lb.setChecked(true);
        } else
        {
            lb.setChecked(false);
        }
        boolean height_cm = Utils.getPref(getApplicationContext(), Utils.height_cm, false);
        if (height_cm)
        {
            cm.setChecked(true);
        } else
        {
            cm.setChecked(false);
        }
        boolean height_in = Utils.getPref(getApplicationContext(), Utils.height_in, false);
        if (height_in)
        {
            in.setChecked(true);
        } else
        {
            in.setChecked(false);
        }

        // Each tap writes its own unit true and the other unit of the same pair false, so the
        // stored pair stays exclusive; for example, tapping lb leaves weight_kg false and
        // weight_lb true. These writes happen at once and do not go through the back dialog.
        kg.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Utils.setPref(getApplicationContext(), Utils.weight_kg, true);
                Utils.setPref(getApplicationContext(), Utils.weight_lb, false);
            }
        });
        lb.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Utils.setPref(getApplicationContext(), Utils.weight_kg, false);
                Utils.setPref(getApplicationContext(), Utils.weight_lb, true);
            }
        });
        cm.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Utils.setPref(getApplicationContext(), Utils.height_cm, true);
                Utils.setPref(getApplicationContext(), Utils.height_in, false);
            }
        });
        in.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Utils.setPref(getApplicationContext(), Utils.height_cm, false);
                Utils.setPref(getApplicationContext(), Utils.height_in, true);
            }
        });
        text.setText("Metric & Imperial Units");

        linear_layout1 = findViewById(R.id.linear_layout1);
        Utils.theme(getApplicationContext(), linear_layout1);

        //Set Vale
        String weight_vale = Utils.getPref(getApplicationContext(), Utils.weight, "0");
        // Both values default to the text "0" when nothing is stored, and onBackPressed uses the
        // same defaults, so an untouched screen on first use compares equal and closes without a
        // prompt.
        String height_vale = Utils.getPref(getApplicationContext(), Utils.height, "0");
        weight.setText(weight_vale);
        height.setText(height_vale);

        //click Listener
        weight.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                click = 1;
            }
        });

        height.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                click = 1;
            }
        });

        //KG and LB
        weight_text.setText("KG & LB means");
        // Pieces that begin with "\n\n" start a new paragraph in the justified view; a piece
        // without it, such as cm_in2, runs on in the same paragraph as the one before.
        String kg_lb = "The kilogram or kilogramme is the base unit of mass in the International System of Units.";
        String kg_lb2 = "\n\nThe pound or pound-mass is a unit of mass used in the imperial, United States customary and other systems of measurement.";
        String kg_lb3 = "\n\n1 LB = 0.45359237 KG";
        String weight_text_details_message = kg_lb + kg_lb2 + kg_lb3;
        weight_text_details.setText(weight_text_details_message);

        //CM and IN
        height_text.setText("CM & IN means");
        String cm_in = "A centimetre is a unit of length in the metric system.";
        String cm_in2 = "The centimetre was the base unit of length in the now deprecated centimetre\u2013gram\u2013second (CGS) system of units";
        String cm_in3 = "\n\nThe inch is a unit of length in the (British) imperial and United States customary systems of measurement.";
        String cm_in4 = "\n\n1 IN = 2.54 CM";
        String height_text_details_messsge = cm_in + cm_in2 + cm_in3 + cm_in4;
        height_text_details.setText(height_text_details_messsge);

        //click able Text
        Linkify.addLinks(weight_text_details, Linkify.WEB_URLS);
        // Linkify scans both detail texts for web addresses and makes any it finds clickable.
        Linkify.addLinks(height_text_details, Linkify.WEB_URLS);

        //Back button Click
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
    public void onNetworkConnectionChanged(boolean isConnect)
    {

    }

    /**
     * Shows a save-or-discard dialog when click is 1 or either field's text differs from its
     * stored string. Example: stored weight "60" and field now "62" brings up the dialog even with
     * click at 0. Both dialog buttons dismiss it and then finish the screen.
     */
    @Override
    public void onBackPressed()
    {
        // With no recorded edit and no changed field, the screen closes at once and the fields are
        // not saved.
        if (click == 1 || !weight.getText().toString().equals(Utils.getPref(getApplicationContext(), Utils.weight, "0"))
                || !height.getText().toString().equals(Utils.getPref(getApplicationContext(), Utils.height, "0")))
        {
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.back_dialogbox);
            dialog.show();

            final Button dialogButtoncancel = dialog.findViewById(R.id.dialogButtoncancel);
            final Button dialogButtonsave = dialog.findViewById(R.id.dialogButtonsave);

            // Cancel closes without writing, leaving the stored strings as they were.
            dialogButtoncancel.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    dialog.dismiss();
                    finish();
                }
            });

            // Saving writes both fields as the raw text typed, with no number check, so an empty
            // field is stored as an empty string.
            dialogButtonsave.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    String weight_save = weight.getText().toString();
                    String height_save = height.getText().toString();

                    Utils.setPref(getApplicationContext(), Utils.weight, weight_save);
                    Utils.setPref(getApplicationContext(), Utils.height, height_save);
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
