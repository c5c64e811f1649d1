/*
 * Robolectric tests of the main screen. They cover switching the three tabs with the bottom
 * navigation and the static frgment_click value that follows the choice, and keeping the calendar
 * tab through a recreation. They also cover the rate prompt, which depends on the first-launch
 * time in "apprate_prefs", and leaving the app with two Back presses. Before each test, setUp
 * records a completed setup that starts ten days before the current date.
 */
package com.dalnolor.periodcalender;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;

import com.dalnolor.periodcalender.fragments.CalendarFragment;
import com.dalnolor.periodcalender.fragments.DaysFragment;
import com.dalnolor.periodcalender.fragments.SettingsFregment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.security.Permission;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Main_screenTest {

    @Before
    public void setUp() {
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DATE, -10);
        // Calendar months are 0-based, so +1 gives the 1-based month that the literal dates in the
        // other tests use.
        TestSupport.setupDone(start.get(Calendar.YEAR), start.get(Calendar.MONTH) + 1, start.get(Calendar.DAY_OF_MONTH), 28, 5);
    }

    private static Fragment tap(Main_screen a, int item) {
        a.findViewById(item).performClick();
        // Lets the fragment transaction started by the click commit before the container is read.
        ShadowLooper.idleMainLooper();
        return a.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    @Test
    public void bottomNavigationSwapsTheThreeTabs() {
        Main_screen a = Robolectric.buildActivity(Main_screen.class).setup().get();
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof DaysFragment);

        assertTrue(tap(a, R.id.navigation_calendar) instanceof CalendarFragment);
        // frgment_click is static and reads 2 while the calendar tab is shown and 1 for the day
        // tab.
        assertEquals(2, Main_screen.frgment_click);
        assertTrue(tap(a, R.id.navigation_more) instanceof SettingsFregment);
        assertTrue(tap(a, R.id.navigation_day) instanceof DaysFragment);
        assertEquals(1, Main_screen.frgment_click);
    }

    // A rotation on the calendar tab keeps the calendar, as the navigation bar shows.
    @Test
    public void rotationKeepsTheShownTab() {
        ActivityController<Main_screen> controller = Robolectric.buildActivity(Main_screen.class).setup();
        tap(controller.get(), R.id.navigation_calendar);

        // Destroys and rebuilds the activity; the looper is then idled so any restored fragment
        // transaction has committed.
        controller.recreate();
        ShadowLooper.idleMainLooper();

        Main_screen a = controller.get();
        assertEquals(R.id.navigation_calendar, ((BottomNavigationView) a.findViewById(R.id.navigation)).getSelectedItemId());
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof CalendarFragment);
        assertEquals(2, Main_screen.frgment_click);
    }

    @Test
    public void ratePromptWaitsSevenDays_rateOpensTheStoreAndStopsIt() {
        Context c = RuntimeEnvironment.getApplication();
        long day = TimeUnit.DAYS.toMillis(1);
        Robolectric.buildActivity(Main_screen.class).setup();
        // The first launch shows no prompt.
        assertNull(ShadowDialog.getLatestDialog());

        // six days after the first launch: still too early
        c.getSharedPreferences("apprate_prefs", Context.MODE_PRIVATE).edit()
                .putLong("date_firstlaunch", System.currentTimeMillis() - 6 * day).commit();
        Robolectric.buildActivity(Main_screen.class).setup();
        assertNull(ShadowDialog.getLatestDialog());

        c.getSharedPreferences("apprate_prefs", Context.MODE_PRIVATE).edit()
                .putLong("date_firstlaunch", System.currentTimeMillis() - 8 * day).commit();
        Main_screen a = Robolectric.buildActivity(Main_screen.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The positive button opens a market view intent for this app's package.
        assertEquals("market://details?id=com.dalnolor.periodcalender", store.getDataString());

        // Clears the recorded dialog, so a null afterwards proves this launch showed none after
        // the rating.
        ShadowDialog.reset();
        Robolectric.buildActivity(Main_screen.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void secondBackWithinTwoSecondsExits_oneAfterTheWindowDoesNot() {
        Main_screen a = Robolectric.buildActivity(Main_screen.class).setup().get();
        SecurityManager old = System.getSecurityManager();
        // System.exit cannot be caught, so a manager whose checkExit throws turns the exit into an
        // exception that carries the status. The empty checkPermission lets every other permission
        // check through. The old manager is put back in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            a.onBackPressed();
            assertFalse(a.isFinishing());
            // 2.1 s of looper time closes the window opened by the first Back, so the next Back
            // starts a new window instead of exiting.
            ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
            a.onBackPressed();
            try {
                // This Back falls inside the new window and must exit with status 0.
                a.onBackPressed();
                fail("a second Back within 2 s must exit");
            } catch (SecurityException e) {
                assertEquals("exit 0", e.getMessage());
            }
        } finally {
            System.setSecurityManager(old);
        }
    }
}
