/*
 * Toggles the pregnancy switch twice. Turning it on stores Is_pregnancy as true and starts
 * Main_screen, and turning it off stores false and starts nothing. The false check uses true as
 * its default, so only a written value passes. The first intent was already taken by
 * getNextStartedActivity, so a null afterwards means the second click started no activity.
 */
package com.dalnolor.periodcalender.settingOption;

import android.support.v7.widget.SwitchCompat;

import com.dalnolor.periodcalender.Main_screen;
import com.dalnolor.periodcalender.R;
import com.dalnolor.periodcalender.TestSupport;
import com.dalnolor.periodcalender.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PregnancyTest {

    @Test
    public void switchOnStoresModeAndOpensMainScreen_offClearsIt() {
        TestSupport.setupDone(2024, 1, 1, 28, 5);
        Pregnancy a = Robolectric.buildActivity(Pregnancy.class).setup().get();
        SwitchCompat pregnancy = a.findViewById(R.id.pregnancy);

        pregnancy.performClick();
        assertTrue(Utils.getPref(a, Utils.Is_pregnancy, false));
        assertEquals(Main_screen.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        pregnancy.performClick();
        assertFalse(Utils.getPref(a, Utils.Is_pregnancy, true));
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
