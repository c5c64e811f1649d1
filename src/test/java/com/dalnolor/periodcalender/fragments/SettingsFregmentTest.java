/*
 * Opens the settings tab of the main screen after a finished setup and checks that each row of the
 * settings list, clicked in order, starts the expected settings activity. Robolectric records
 * started intents instead of launching them, and getNextStartedActivity removes them one at a
 * time, so every click is checked right after it is made. After pregnancy mode is switched on, the
 * Pregnancy row is expected to start Pregnancy_mode instead.
 */
package com.dalnolor.periodcalender.fragments;

import android.widget.ListView;
import android.widget.TextView;

import com.dalnolor.periodcalender.Main_screen;
import com.dalnolor.periodcalender.R;
import com.dalnolor.periodcalender.TestSupport;
import com.dalnolor.periodcalender.settingOption.AboutUs;
import com.dalnolor.periodcalender.settingOption.Completed_Cycle;
import com.dalnolor.periodcalender.settingOption.CycleLength;
import com.dalnolor.periodcalender.settingOption.LutealPhase;
import com.dalnolor.periodcalender.settingOption.MetricUnits;
import com.dalnolor.periodcalender.settingOption.Password;
import com.dalnolor.periodcalender.settingOption.PeriodLength;
import com.dalnolor.periodcalender.settingOption.Pregnancy;
import com.dalnolor.periodcalender.settingOption.Privacy;
import com.dalnolor.periodcalender.settingOption.Reminder;
import com.dalnolor.periodcalender.settingOption.Theme;
import com.dalnolor.periodcalender.settingOption.pregnancy.Pregnancy_mode;
import com.dalnolor.periodcalender.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsFregmentTest {

    @Test
    public void everyEntryOpensItsScreen_pregnancyModeWhileItIsOn() {
        TestSupport.setupDone(2024, 1, 1, 28, 5);
        Main_screen a = Robolectric.buildActivity(Main_screen.class).setup().get();
        // Clicking the navigation item and idling the looper swaps in the settings fragment before
        // its views are looked up.
        a.findViewById(R.id.navigation_more).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Ann", ((TextView) a.findViewById(R.id.user_name)).getText().toString());

        ListView list = a.findViewById(R.id.settings_list);
        // The array order must equal the list's row order. The count is asserted first so that a
        // missing or extra row fails before the loop.
        Class<?>[] screens = {Reminder.class, Pregnancy.class, CycleLength.class, PeriodLength.class,
                LutealPhase.class, Completed_Cycle.class, Theme.class, MetricUnits.class, Password.class,
                AboutUs.class, Privacy.class};
        assertEquals(screens.length, list.getCount());
        for (int i = 0; i < screens.length; i++) {
            shadowOf(list).performItemClick(i);
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }

        // The preference is set after the list exists, so this expects the row to check the
        // pregnancy flag at click time.
        Utils.setPref(a, Utils.Is_pregnancy, true);
        shadowOf(list).clickFirstItemContainingText("Pregnancy");
        assertEquals(Pregnancy_mode.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
