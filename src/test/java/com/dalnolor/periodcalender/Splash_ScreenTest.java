/*
 * Checks the launch screen's timing. The manifest's launcher intent must resolve to Splash_Screen,
 * which starts its logo animation at once and opens Slider_Screen only after three seconds. A
 * second case backs out before then and checks that nothing opens. ShadowLooper.idleMainLooper
 * moves the main looper's clock forward by hand, so delayed work runs only when a test asks for
 * it.
 */
package com.dalnolor.periodcalender;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Splash_ScreenTest {

    @Test
    public void launcherAnimatesLogoThenOpensSliderAfterThreeSeconds() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(Splash_Screen.class.getName(), launch.getComponent().getClassName());

        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class, launch).setup().get();
        assertTrue(splash.animMoveToTop.hasStarted());

        // Before the clock moves, nothing has started and the screen is still open, so the forward
        // is delayed rather than immediate.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // Advancing three seconds is enough for the delayed start of Slider_Screen and the
        // splash's finish to run.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(Slider_Screen.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    // J1: Back before the 3 s have passed leaves the app; the slider does not open afterwards.
    @Test
    public void backBeforeThreeSecondsOpensNothing() {
        ActivityController<Splash_Screen> splash = Robolectric.buildActivity(Splash_Screen.class).setup();

        splash.get().onBackPressed();
        // The screen is fully destroyed before the clock moves, so the check below shows that the
        // delayed forward no longer fires once the screen is gone.
        splash.pause().stop().destroy();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
