package com.dalnolor.periodcalender;

import android.app.Application;

import com.dalnolor.periodcalender.managers.LockManager;
import com.dalnolor.periodcalender.utils.ConnectivityReceiver;

/**
 * Creates and enables the PIN lock before the first activity starts, and gives
 * ConnectivityReceiver the application context.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        LockManager.getInstance().enableAppLock(this, CustomPinActivity.class);
        ConnectivityReceiver.init(this);
    }
}
