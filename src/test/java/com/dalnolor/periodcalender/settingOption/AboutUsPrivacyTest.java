/*
 * Launches the About and Privacy screens directly and checks their texts by prefix or substring.
 * It checks that the privacy text carries exactly one clickable web link, and that clicking the
 * back view leaves each screen finishing.
 */
package com.dalnolor.periodcalender.settingOption;

import android.app.Activity;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.dalnolor.periodcalender.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J29: About and Privacy show their texts, web links clickable; Back closes them. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsPrivacyTest {

    @Test
    public void aboutShowsItsText() {
        Activity a = Robolectric.buildActivity(AboutUs.class).setup().get();
        String text = ((TextView) a.findViewById(R.id.about_text)).getText().toString();
        assertTrue(text.startsWith("It is really important to track menstrual cycle"));
        a.findViewById(R.id.back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void privacyShowsItsTextsWithTheWebLinkClickable() {
        Activity a = Robolectric.buildActivity(Privacy.class).setup().get();
        // getUrls returns the URLSpans present in the text, so a length of one means the link
        // became a real span and not just plain characters.
        URLSpan[] links = ((TextView) a.findViewById(R.id.privacy_text)).getUrls();
        assertEquals(1, links.length);
        assertEquals("https://policies.google.com/technologies/partner-sites", links[0].getURL());
        assertTrue(((TextView) a.findViewById(R.id.privacy_text1)).getText().toString().startsWith("In above situation"));
        assertTrue(((TextView) a.findViewById(R.id.privacy_text2)).getText().toString().contains("support@app.example"));
        a.findViewById(R.id.back).performClick();
        assertTrue(a.isFinishing());
    }
}
