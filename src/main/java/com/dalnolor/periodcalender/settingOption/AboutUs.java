/*
 * Shows a fixed about screen. It inflates the layout, applies the app theme to the root layout
 * through Utils.theme, and fills a justified text view with a set explanation of why tracking the
 * menstrual cycle matters. Tapping the back row closes the screen.
 */
package com.dalnolor.periodcalender.settingOption;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.util.Linkify;
import android.view.View;
import android.widget.LinearLayout;

import com.dalnolor.periodcalender.R;
import com.dalnolor.periodcalender.utils.Utils;
import com.uncopt.android.widget.text.justify.JustifiedTextView;

public class AboutUs extends AppCompatActivity {
    LinearLayout back, linearLayout;
    JustifiedTextView about_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        linearLayout = (LinearLayout) findViewById(R.id.linear_layout1);
        about_text = (JustifiedTextView) findViewById(R.id.about_text);
        back = (LinearLayout) findViewById(R.id.back);
        // Passes the application context and the root layout so that Utils.theme can style this
        // screen's container.
        Utils.theme(getApplicationContext(), linearLayout);
        about_text.setText("It is really important to track menstrual cycle because of some reasons. The more you understand about your body and the menstrual cycle, the more quickly you can know if something is miss or  change in menstrual cycle. it is often a symptom of a variety of health issues in women caused by uncertain menstrual cycle.\n" +
                "\n" +
                "It is also important to track the menstrual periods if you are trying to have a sex safely to avoid pregnancy and here Period calendar comes to keep your Period track and represent complete Period calendar for plan better future.\n" +
                "\n" +
                "The primary goal of keeping a track of your monthly periods is to estimate the length of the menstrual cycle and assume the possible time of ovulation. If you are trying for pregnancy, you can have an intercourse around the ovulation time with using Period calendar, and if you want to avoid pregnancy, you should not do sex with out protection for some days before and after ovulation.\n" +
                "\n" +
                "when your periods become irregular, it may indicate health conditions such as hormonal fluctuations, thyroid issue, liver problems, diabetes, gaining or losing a significant amount of weight, extreme stress or adopting a new exercise routine. If irregular menstrual periods is coupled with any other symptoms, you should check with your OB-GYN.");
        // Linkify scans the text that is already set and makes any web addresses in it tappable,
        // so it has to run after setText. Replacing the text later with setText would lose those
        // links.
        Linkify.addLinks(about_text, Linkify.WEB_URLS);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish ends this activity and returns to the screen that started it. Nothing is
                // edited here, so there is nothing to confirm.
                finish();
            }
        });
    }
}
