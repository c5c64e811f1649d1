/*
 * Runs the PIN pad as a small state machine. onCreate reads the flow type from the intent and
 * picks the first step. onClick collects digits and, at four, hands the PIN to onPinEntered, which
 * acts on the pair of step and type. mStep, mNewPin and mPinCode carry the state between taps, and
 * showStep and showDots redraw the title and dots after each change. A successful flow reads or
 * writes the AppLock held by LockManager, sets RESULT_OK and finishes; a refused entry only shows
 * a toast and keeps the screen open.
 */
package com.dalnolor.periodcalender.managers;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnolor.periodcalender.Pin.PinActivity;
import com.dalnolor.periodcalender.R;
import com.dalnolor.periodcalender.utils.Utils;

/**
 * The 4-digit PIN pad. The AppLock.EXTRA_TYPE extra picks the flow: ENABLE_PINLOCK takes a new PIN
 * twice and the e-mail address, DISABLE_PINLOCK and CHANGE_PIN first check the current PIN,
 * UNLOCK_PIN checks it and lets the app go on. The subclass gives the layout.
 */
public abstract class AppLockActivity extends PinActivity implements View.OnClickListener {

    public static final String ACTION_CANCEL = "com.dalnolor.periodcalender.managers.AppLockActivity.ACTION_CANCEL";

    private static final int PIN_LENGTH = 4;
    /**
     * Steps of a flow: STEP_CURRENT checks the stored PIN, STEP_NEW takes a new one, STEP_CONFIRM
     * takes it again.
     */
    private static final int STEP_CURRENT = 0;
    private static final int STEP_NEW = 1;
    private static final int STEP_CONFIRM = 2;
    /**
     * Ids of the ten digit keys; onClick appends the label text of the tapped key, not its
     * position in this array.
     */
    private static final int[] DIGIT_IDS = {R.id.pin_0, R.id.pin_1, R.id.pin_2, R.id.pin_3, R.id.pin_4,
            R.id.pin_5, R.id.pin_6, R.id.pin_7, R.id.pin_8, R.id.pin_9};

    private int mType;
    private int mStep;
    /**
     * Digits typed so far; it is emptied as soon as it reaches PIN_LENGTH.
     */
    private String mPinCode = "";
    /**
     * The PIN taken in STEP_NEW, which the entry in STEP_CONFIRM must equal.
     */
    private String mNewPin;
    private TextView mTitle;
    private TextView mDots;
    private EditText mEmail;

    /**
     * The layout of the PIN pad: pin_title, pin_dots, pin_email, pin_0 to pin_9 and pin_delete.
     */
    public abstract int getContentView();

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());

        mTitle = findViewById(R.id.pin_title);
        mDots = findViewById(R.id.pin_dots);
        mEmail = findViewById(R.id.pin_email);
        for (int id : DIGIT_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        findViewById(R.id.pin_delete).setOnClickListener(this);

        // A missing extra means the unlock flow.
        mType = getIntent().getIntExtra(AppLock.EXTRA_TYPE, AppLock.UNLOCK_PIN);
        // Enabling has no stored PIN to check, so it starts at STEP_NEW; every other type starts
        // by checking the current PIN.
        mStep = mType == AppLock.ENABLE_PINLOCK ? STEP_NEW : STEP_CURRENT;
        mEmail.setVisibility(mType == AppLock.ENABLE_PINLOCK ? View.VISIBLE : View.GONE);
        showStep();
    }

    @Override
    public void onClick( View v ) {
        if (v.getId() == R.id.pin_delete) {
            if (mPinCode.length() > 0) {
                mPinCode = mPinCode.substring(0, mPinCode.length() - 1);
            }
        } else if (mPinCode.length() < PIN_LENGTH) {
            // Any clicked view other than pin_delete is one of the DIGIT_IDS keys, and its label
            // is the digit to append.
            mPinCode += ((TextView) v).getText().toString();
        }
        showDots();
        // The buffer is emptied before onPinEntered runs, so the next step starts from no digits
        // even when the PIN is refused; the second showDots then shows four hollow dots.
        if (mPinCode.length() == PIN_LENGTH) {
            String pin = mPinCode;
            mPinCode = "";
            onPinEntered(pin);
            showDots();
        }
    }

    private void onPinEntered( String pin ) {
        AppLock appLock = LockManager.getInstance().getAppLock();
        if (mStep == STEP_CURRENT) {
            // A wrong PIN keeps the step unchanged, so the user simply types again.
            if (!appLock.checkPasscode(pin)) {
                refuse("Wrong PIN, please try again.");
            } else if (mType == AppLock.DISABLE_PINLOCK) {
                appLock.setPasscode(null);
                setResult(RESULT_OK);
                finish();
            } else if (mType == AppLock.CHANGE_PIN) {
                // Once the old PIN is proved, CHANGE_PIN goes on like enabling, through STEP_NEW
                // and STEP_CONFIRM.
                mStep = STEP_NEW;
                showStep();
            } else {
                // UNLOCK_PIN, and any other type, stamps the last-active time and lets the caller
                // go on.
                appLock.setLastActiveMillis();
                setResult(RESULT_OK);
                finish();
            }
        } else if (mStep == STEP_NEW) {
            mNewPin = pin;
            mStep = STEP_CONFIRM;
            showStep();
        } else if (!pin.equals(mNewPin)) {
            // On a mismatch the first entry is discarded and the new PIN is asked for from the
            // start.
            refuse("The PINs do not match, please enter the new PIN again.");
            mNewPin = null;
            mStep = STEP_NEW;
            showStep();
        } else if (mType == AppLock.ENABLE_PINLOCK && mEmail.getText().toString().trim().length() == 0) {
            refuse("Please enter your e-mail address.");
        } else {
            if (mType == AppLock.ENABLE_PINLOCK) {
                // Trimmed, the same value the blank check tested.
                Utils.setPref(this, Utils.emailid, mEmail.getText().toString().trim());
            }
            appLock.setPasscode(pin);
            appLock.setLastActiveMillis();
            setResult(RESULT_OK);
            finish();
        }
    }

    private void refuse( String message ) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void showStep() {
        if (mStep == STEP_CURRENT) {
            mTitle.setText("Enter your PIN");
        } else if (mStep == STEP_NEW) {
            mTitle.setText("Enter a new PIN");
        } else {
            mTitle.setText("Enter the new PIN again");
        }
    }

    private void showDots() {
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < PIN_LENGTH; i++) {
            // One filled circle per typed digit and a hollow one for the rest: two digits give
            // filled, filled, hollow, hollow. The trim drops the trailing space.
            dots.append(i < mPinCode.length() ? "\u25CF " : "\u25CB ");
        }
        mDots.setText(dots.toString().trim());
    }

    /**
     * Back on the unlock screen closes every Pin activity, so the locked app is not shown.
     */
    @Override
    public void onBackPressed() {
        // The other flows just close this screen.
        if (mType == AppLock.UNLOCK_PIN) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ACTION_CANCEL));
        }
        super.onBackPressed();
    }
}
