/*
 * Robolectric tests that drive the PIN lock screen through each route the app uses to reach it:
 * turning the lock on from the Password settings screen, cancelling that, unlocking at launch from
 * the splash screen, changing the PIN and deleting it. Each screen is built from the intent the
 * screen before it started, so it gets the same extras the app would pass. pinIsSet creates the
 * state a finished enable flow leaves, so the later tests start with a stored passcode. Digits are
 * typed by clicking keypad buttons. Results are read from toasts, finishing state, activity
 * results, preferences and the lock's own passcode checks.
 */
package com.dalnolor.periodcalender;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v7.widget.SwitchCompat;
import android.widget.EditText;
import android.widget.ListView;

import com.dalnolor.periodcalender.managers.AppLock;
import com.dalnolor.periodcalender.managers.LockManager;
import com.dalnolor.periodcalender.settingOption.Password;
import com.dalnolor.periodcalender.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomPinActivityTest {

    /**
     * Keypad button ids in digit order, so DIGITS[c - '0'] turns a character '0'..'9' into its
     * button; any other character would index out of range.
     */
    private static final int[] DIGITS = {R.id.pin_0, R.id.pin_1, R.id.pin_2, R.id.pin_3, R.id.pin_4,
            R.id.pin_5, R.id.pin_6, R.id.pin_7, R.id.pin_8, R.id.pin_9};

    /** Settings tab > Password, as the app reaches it. */
    private static Password openPassword() {
        Main_screen main = Robolectric.buildActivity(Main_screen.class).setup().get();
        main.findViewById(R.id.navigation_more).performClick();
        // Runs the work posted by the tab click, so the settings list exists before it is searched
        // for the Password entry.
        ShadowLooper.idleMainLooper();
        shadowOf((ListView) main.findViewById(R.id.settings_list)).clickFirstItemContainingText("Password");
        // The Password screen is built from the intent the main screen really started, not from a
        // bare class.
        return Robolectric.buildActivity(Password.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static CustomPinActivity pinScreen(Intent intent, int type) {
        assertEquals(CustomPinActivity.class.getName(), intent.getComponent().getClassName());
        // A missing type extra reads as -1, which fails against any expected lock type.
        assertEquals(type, intent.getIntExtra(AppLock.EXTRA_TYPE, -1));
        return Robolectric.buildActivity(CustomPinActivity.class, intent).setup().get();
    }

    private static void type(Activity pin, String digits) {
        // Each character is one click, in order; "12341234" is two four-digit entries typed back
        // to back, so the screen must take the first four as one PIN and the next four as the
        // confirmation.
        for (char c : digits.toCharArray()) {
            pin.findViewById(DIGITS[c - '0']).performClick();
        }
    }

    /** The state the enable flow leaves (checked in enablingTakesThePinTwiceAndTheEmail). */
    private static AppLock pinIsSet() {
        TestSupport.setupDone(2024, 1, 1, 28, 5);
        AppLock lock = LockManager.getInstance().getAppLock();
        // The passcode goes in through the AppLock itself; the preferences below only record that
        // a PIN and an e-mail exist.
        lock.setPasscode("1234");
        Utils.setPref(RuntimeEnvironment.getApplication(), Utils.emailid, "ann@example.com");
        Utils.setPref(RuntimeEnvironment.getApplication(), Utils.IS_PasswordSet, true);
        return lock;
    }

    @Test
    public void enablingTakesThePinTwiceAndTheEmail() {
        TestSupport.setupDone(2024, 1, 1, 28, 5);
        Password password = openPassword();
        ((SwitchCompat) password.findViewById(R.id.password)).setChecked(true);
        // The switch starts the PIN screen for a result. The request is kept so the test can hand
        // the result back to the Password screen itself with receiveResult.
        ShadowActivity.IntentForResult request = shadowOf(password).getNextStartedActivityForResult();
        CustomPinActivity pin = pinScreen(request.intent, AppLock.ENABLE_PINLOCK);

        type(pin, "1234");
        type(pin, "1243");
        // A second entry that differs (1243 against 1234) is rejected with the mismatch toast.
        assertEquals("The PINs do not match, please enter the new PIN again.", ShadowToast.getTextOfLatestToast());
        type(pin, "12341234");
        // Two matching entries with no e-mail entered ask for the address and leave the screen
        // open.
        assertEquals("Please enter your e-mail address.", ShadowToast.getTextOfLatestToast());
        assertFalse(pin.isFinishing());

        ((EditText) pin.findViewById(R.id.pin_email)).setText("ann@example.com");
        type(pin, "1234");
        // Once the e-mail field is filled, four more digits finish the screen with RESULT_OK.
        assertTrue(pin.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pin).getResultCode());
        shadowOf(password).receiveResult(request.intent, Activity.RESULT_OK, null);

        assertTrue(Utils.getPref(password, Utils.IS_PasswordSet, false));
        assertEquals("ann@example.com", Utils.getPref(password, Utils.emailid, ""));
        // The PIN must not sit as a plain value anywhere in the default preferences, yet the lock
        // still accepts it.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(password).getAll().containsValue("1234"));
        assertTrue(LockManager.getInstance().getAppLock().checkPasscode("1234"));
    }

    @Test
    public void backingOutOfThePinScreenLeavesThePinAsItWas() {
        TestSupport.setupDone(2024, 1, 1, 28, 5);
        Password password = openPassword();
        ((SwitchCompat) password.findViewById(R.id.password)).setChecked(true);
        // A cancelled enable request is handed straight back to the Password screen.
        shadowOf(password).receiveResult(shadowOf(password).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // The default here is true, so the assertion passes only if false is stored.
        assertFalse(Utils.getPref(password, Utils.IS_PasswordSet, true));

        pinIsSet();
        password = openPassword();
        password.findViewById(R.id.delete_password).performClick();
        shadowOf(password).receiveResult(shadowOf(password).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // With a PIN set, cancelling the delete request keeps the flag, which must be stored true
        // because the default is false, and keeps the e-mail.
        assertTrue(Utils.getPref(password, Utils.IS_PasswordSet, false));
        assertEquals("ann@example.com", Utils.getPref(password, Utils.emailid, ""));
    }

    @Test
    public void nextLaunchShowsTheLock_wrongPinRefused_rightPinGoesOn() {
        pinIsSet();
        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        // the lock opens over the Slider screen that Splash starts at once when a PIN is set
        CustomPinActivity pin = pinScreen(shadowOf(splash).getNextStartedActivity(), AppLock.UNLOCK_PIN);
        // After the PIN screen intent, the next started intent targets the Slider screen.
        assertEquals(Slider_Screen.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        type(pin, "4321");
        // A wrong PIN shows the toast and keeps the lock screen open.
        assertEquals("Wrong PIN, please try again.", ShadowToast.getTextOfLatestToast());
        assertFalse(pin.isFinishing());
        type(pin, "1234");
        assertTrue(pin.isFinishing());

        // the app goes on: the Slider screen below resumes without a second lock
        Slider_Screen slider = Robolectric.buildActivity(Slider_Screen.class).setup().get();
        String opened = "";
        // Pops every intent the Slider screen started and records it as its short class name, or
        // as its action when there is no component.
        for (Intent next; (next = shadowOf(slider).getNextStartedActivity()) != null; ) {
            opened += (next.getComponent() == null ? next.getAction() : next.getComponent().getShortClassName()) + " ";
        }
        // The collected list is the failure message. The test needs the User_Name screen and no
        // second PIN screen.
        assertTrue(opened, opened.contains(".User_Name") && !opened.contains("CustomPinActivity"));
    }

    @Test
    public void backOnTheLockClosesTheLockedScreens() {
        pinIsSet();
        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        CustomPinActivity pin = pinScreen(shadowOf(splash).getNextStartedActivity(), AppLock.UNLOCK_PIN);

        pin.onBackPressed();
        // Runs the posted work from Back before the finishing state of both screens is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(splash.isFinishing());
        assertTrue(pin.isFinishing());
    }

    @Test
    public void changeNeedsTheCurrentPinThenTheNewOneTwice() {
        AppLock lock = pinIsSet();
        Password password = openPassword();
        password.findViewById(R.id.change_password).performClick();
        CustomPinActivity pin = pinScreen(shadowOf(password).getNextStartedActivity(), AppLock.CHANGE_PIN);

        type(pin, "5678");
        // The current PIN must come first; 5678 is refused while 1234 is still the PIN.
        assertEquals("Wrong PIN, please try again.", ShadowToast.getTextOfLatestToast());
        type(pin, "1234");
        // Typed as the new PIN and its confirmation; 5678 against 5679 does not match, so the old
        // PIN must still be valid.
        type(pin, "56785679");
        assertEquals("The PINs do not match, please enter the new PIN again.", ShadowToast.getTextOfLatestToast());
        assertTrue(lock.checkPasscode("1234"));
        type(pin, "56785678");
        assertTrue(pin.isFinishing());
        // A matching pair replaces the passcode, so only the new PIN passes afterwards.
        assertTrue(lock.checkPasscode("5678"));
        assertFalse(lock.checkPasscode("1234"));
    }

    @Test
    public void deleteNeedsTheCurrentPin_thenNoLockAtLaunch() {
        AppLock lock = pinIsSet();
        Password password = openPassword();
        password.findViewById(R.id.delete_password).performClick();
        Intent request = shadowOf(password).getNextStartedActivity();
        CustomPinActivity pin = pinScreen(request, AppLock.DISABLE_PINLOCK);

        type(pin, "0000");
        assertEquals("Wrong PIN, please try again.", ShadowToast.getTextOfLatestToast());
        // A wrong current PIN leaves the passcode in place.
        assertTrue(lock.isPasscodeSet());
        type(pin, "1234");
        assertTrue(pin.isFinishing());
        assertFalse(lock.isPasscodeSet());
        shadowOf(password).receiveResult(request, Activity.RESULT_OK, null);
        // Once the Password screen gets RESULT_OK, the flag is stored false (the default is true)
        // and the Password screen closes.
        assertFalse(Utils.getPref(password, Utils.IS_PasswordSet, true));
        assertTrue(password.isFinishing());

        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        // With no PIN set, Splash starts nothing at once.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // After three seconds of main-looper time it starts the Slider screen, and nothing else.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(Slider_Screen.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
