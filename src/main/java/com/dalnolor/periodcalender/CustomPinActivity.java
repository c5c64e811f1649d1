package com.dalnolor.periodcalender;

import com.dalnolor.periodcalender.managers.AppLockActivity;

/**
 * The app's PIN screen: settingOption.Password starts it to enable, change or delete the PIN, and
 * the AppLock starts it to unlock.
 */
public class CustomPinActivity extends AppLockActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_custom_pin;
    }
}
