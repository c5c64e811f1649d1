package com.dalnolor.periodcalender.managers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.preference.PreferenceManager;

import com.dalnolor.periodcalender.Pin.PinActivity;
import com.dalnolor.periodcalender.Pin.PinCompatActivity;
import com.dalnolor.periodcalender.Pin.PinFragmentActivity;
import com.dalnolor.periodcalender.enums.Algorithm;
import com.dalnolor.periodcalender.interfaces.LifeCycleInterface;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * The app's PIN lock. The PIN is kept in the default SharedPreferences as a salted hash, tagged
 * with the enums.Algorithm that made it. Once enabled, a Pin activity that resumes while a PIN is
 * set, and after TIMEOUT_MILLIS without activity, brings up the unlock screen.
 */
public class AppLock implements LifeCycleInterface {

    /**
     * The int extra that tells the PIN screen what to do, and its values.
     */
    public static final String EXTRA_TYPE = "type";
    public static final int ENABLE_PINLOCK = 0;
    public static final int DISABLE_PINLOCK = 1;
    public static final int CHANGE_PIN = 2;
    public static final int UNLOCK_PIN = 4;

    private static final String PASSCODE_KEY = "pin_passcode";
    private static final String PASSCODE_SALT_KEY = "pin_passcode_salt";
    private static final String PASSCODE_ALGORITHM_KEY = "pin_passcode_algorithm";
    private static final long TIMEOUT_MILLIS = 10000;

    private final SharedPreferences mSharedPreferences;
    private final Class<? extends AppLockActivity> mActivityClass;
    // 0 until a Pin activity has been used or the PIN entered, so the first resume locks.
    private long mLastActiveMillis;

    public AppLock(Context context, Class<? extends AppLockActivity> activityClass) {
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        mActivityClass = activityClass;
    }

    public void enable() {
        PinActivity.setListener(this);
        PinCompatActivity.setListener(this);
        PinFragmentActivity.setListener(this);
    }

    /**
     * Stores a new PIN under a new salt; null removes the PIN.
     */
    public void setPasscode(String passcode) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        if (passcode == null) {
            editor.remove(PASSCODE_KEY);
            editor.remove(PASSCODE_SALT_KEY);
            editor.remove(PASSCODE_ALGORITHM_KEY);
        } else {
            byte[] saltBytes = new byte[16];
            new SecureRandom().nextBytes(saltBytes);
            String salt = toHex(saltBytes);
            editor.putString(PASSCODE_SALT_KEY, salt);
            editor.putString(PASSCODE_ALGORITHM_KEY, Algorithm.SHA256.getValue());
            editor.putString(PASSCODE_KEY, hash(Algorithm.SHA256, salt, passcode));
        }
        editor.commit();
    }

    public boolean checkPasscode(String passcode) {
        String stored = mSharedPreferences.getString(PASSCODE_KEY, null);
        if (stored == null || passcode == null) {
            return false;
        }
        Algorithm algorithm = Algorithm.getFromText(mSharedPreferences.getString(PASSCODE_ALGORITHM_KEY, null));
        String salt = mSharedPreferences.getString(PASSCODE_SALT_KEY, "");
        return stored.equals(hash(algorithm, salt, passcode));
    }

    public boolean isPasscodeSet() {
        return mSharedPreferences.contains(PASSCODE_KEY);
    }

    /**
     * Called by the PIN screen once the right PIN is entered, so the screen below does not lock
     * again when it resumes.
     */
    public void setLastActiveMillis() {
        mLastActiveMillis = SystemClock.elapsedRealtime();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity instanceof AppLockActivity || !isPasscodeSet()) {
            return;
        }
        if (mLastActiveMillis == 0 || SystemClock.elapsedRealtime() - mLastActiveMillis >= TIMEOUT_MILLIS) {
            Intent intent = new Intent(activity, mActivityClass);
            intent.putExtra(EXTRA_TYPE, UNLOCK_PIN);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onActivityUserInteraction(Activity activity) {
        if (!(activity instanceof AppLockActivity)) {
            setLastActiveMillis();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (!(activity instanceof AppLockActivity)) {
            setLastActiveMillis();
        }
    }

    private static String hash(Algorithm algorithm, String salt, String passcode) {
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm == Algorithm.SHA256 ? "SHA-256" : "SHA-1");
            return toHex(digest.digest((salt + passcode).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append(String.format("%02x", b));
        }
        return builder.toString();
    }
}
