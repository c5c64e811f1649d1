/*
 * Robolectric tests that pick a theme and a pet in the Theme screen, then check both the stored
 * preference flags and the background drawables: first in Theme, then in a freshly built
 * Main_screen, so a pick has to survive into another activity. Each test starts from the state
 * made in setUp.
 */
package com.dalnolor.periodcalender.settingOption;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.dalnolor.periodcalender.Main_screen;
import com.dalnolor.periodcalender.R;
import com.dalnolor.periodcalender.TestSupport;
import com.dalnolor.periodcalender.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ThemeTest {

    @Before
    public void setUp() {
        // The first three arguments are a year, a 1-based month and a day, as the other tests
        // build them from Calendar with MONTH + 1.
        TestSupport.setupDone(2024, 1, 1, 28, 5);
    }

    private static int background(View view) {
        // Compares by the drawable resource the background was created from, so assertions can
        // name R.drawable ids instead of comparing Drawable objects.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void pickedThemeAndPetShowOnTheDaysAndSettingsTabs() {
        Theme t = Robolectric.buildActivity(Theme.class).setup().get();
        t.findViewById(R.id.theme_3).performClick();
        // Each default is the opposite of the expected value, so a missing key fails rather than
        // passing by its default.
        assertFalse(Utils.getPref(t, Utils.theme1, true));
        assertFalse(Utils.getPref(t, Utils.theme2, true));
        assertTrue(Utils.getPref(t, Utils.theme3, false));
        assertEquals(R.drawable.theme_3, background(t.findViewById(R.id.linear_layout1)));

        ((TabLayout) t.findViewById(R.id.tabs)).getTabAt(1).select();
        // Runs the main-thread work queued by selecting the second tab before the cat view is
        // clicked.
        ShadowLooper.idleMainLooper();
        t.findViewById(R.id.cat).performClick();
        assertFalse(Utils.getPref(t, Utils.pet1, true));
        assertFalse(Utils.getPref(t, Utils.pet2, true));
        assertTrue(Utils.getPref(t, Utils.pet3, false));

        // A new Main_screen has only the stored preferences to go by, so these checks show the
        // picks were persisted.
        Main_screen m = Robolectric.buildActivity(Main_screen.class).setup().get();
        assertEquals(R.drawable.theme_3, background(m.findViewById(R.id.linear_layout)));
        assertEquals(R.drawable.cat, background(m.findViewById(R.id.pet)));
        m.findViewById(R.id.navigation_more).performClick();
        // Lets work queued by the click on the more item finish before linear_layout1 is looked
        // up.
        ShadowLooper.idleMainLooper();
        assertEquals(R.drawable.theme_3, background(m.findViewById(R.id.linear_layout1)));
    }

    @Test
    public void anEarlierPickWinsOverALaterOneStoredBefore() {
        Theme t = Robolectric.buildActivity(Theme.class).setup().get();
        t.findViewById(R.id.theme_4).performClick();
        t.findViewById(R.id.theme_2).performClick();
        assertEquals(R.drawable.theme_2, background(t.findViewById(R.id.linear_layout1)));
        t.findViewById(R.id.dog).performClick();
        t.findViewById(R.id.rabbit).performClick();

        Main_screen m = Robolectric.buildActivity(Main_screen.class).setup().get();
        assertEquals(R.drawable.theme_2, background(m.findViewById(R.id.linear_layout)));
        assertEquals(R.drawable.rabbit, background(m.findViewById(R.id.pet)));
    }
}
