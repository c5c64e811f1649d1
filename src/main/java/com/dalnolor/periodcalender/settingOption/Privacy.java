/*
 * Shows a fixed privacy statement in three justified text views and closes on the back layout. The
 * text is built from string constants in onCreate, and the root layout goes through Utils.theme.
 * Only the first block is passed to Linkify, so only web addresses in that block become tappable.
 * Nothing is read from or written to preferences.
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

public class Privacy extends AppCompatActivity
{

    /**
     * linearLayout is the root handed to Utils.theme; back is the tappable layout that closes the
     * screen.
     */
    LinearLayout linearLayout, back;
    JustifiedTextView privacy_text,privacy_text1, privacy_text2;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);

        linearLayout = findViewById(R.id.linear_layout1);
        privacy_text = findViewById(R.id.privacy_text);
        privacy_text1 = findViewById(R.id.privacy_text1);
        privacy_text2 = findViewById(R.id.privacy_text2);
        back = findViewById(R.id.back);

        Utils.theme(getApplicationContext(), linearLayout);

        // PrivacyPolicy text
        String privacypolicy1 = "Protecting your privacy is important to us. We hope the following statement will help you understand how our app deals with the personal identifiable information ('PII') you may occasionally provide to us via Internet (the 'Google Play' Platform).";
        String privacypolicy2 = "\n\nGenerally, we do not collect any PII from you when you download our Android applications. To be specific, we do not require the consumers to get registered before downloading the application, nor do we keep track of the consumers' visits of our application, we even don't have a Server to store such PII.";
        String privacypolicy3 = "\n\nAnalytics - We use third party analytics tool, Google Analytics, to help us measure traffic and usage trends for the service. Google Analytics collects information such as how often users visit our services, what pages they visit when they do so, and what other pages they use prior to coming to our services. We use the information get from Google Analytics only to improve our services.";
        String privacypolicy4 = "\n\nOur app uses Google AdMob as ads provider. Google wants to show ads that are relevant to you. For more information, please check https://policies.google.com/technologies/partner-sites.";
        String privacypolicy5 = "\n\nThe only situation we may get access to your PII is when you personally decide to email us your feedback or to provide us with a bug report. The PII we may get from you in that situation are strictly limited to your name and  email address.\n";
        // Each piece after the first starts with "\n\n", so the joined text shows five paragraphs;
        // the last one also ends with a single "\n".
        String privacypolicyText = privacypolicy1 + privacypolicy2 + privacypolicy3 + privacypolicy4 + privacypolicy5;
        privacy_text.setText(privacypolicyText);

        // Web addresses in this first block become clickable links.
        Linkify.addLinks(privacy_text, Linkify.WEB_URLS);

        //Privacy Text1
        String privacytext11 = "In above situation, we guarantee that your PII will only be used for contacting you and improving our services. We will never use such information (e.g. your name and email address) for any other purposes, such as to further market our products, or to disclose your personal information to a third party for commercial gains.";
        String privacytext12 = "\n";
        // The trailing newline adds space below this block.
        privacy_text1.setText(privacytext11 + privacytext12);

        //Privacy Text2
        String privacytext21 = "It should be noted that whether or not to send us your feedback or bug report is a completely voluntary initiative upon your own decision. If you have concern about your PII being misused, or if you want further information about our privacy policy and what it means, please feel free to email us at support@app.example , we will endeavor to provide clear answers to your questions in a timely manner.";
        // This block is set without Linkify, so nothing in it becomes a link.
        privacy_text2.setText(privacytext21);

        back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Back only finishes; there is no onBackPressed override, so the system back key
                // keeps its default behaviour.
                finish();
            }
        });
    }
}
