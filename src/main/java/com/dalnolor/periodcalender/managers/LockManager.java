package com.dalnolor.periodcalender.managers;

import android.content.Context;

/**
 * Holds the one AppLock of the app. The Application creates and enables it in onCreate, before
 * any activity starts, so getAppLock has a lock to return.
 */
public class LockManager {

    private static LockManager mInstance;
    private AppLock mAppLock;

    public static LockManager getInstance() {
        if (mInstance == null) {
            mInstance = new LockManager();
        }
        return mInstance;
    }

    /**
     * Replaces any earlier lock with a new one that shows activityClass to unlock.
     */
    public void enableAppLock(Context context, Class<? extends AppLockActivity> activityClass) {
        mAppLock = new AppLock(context, activityClass);
        mAppLock.enable();
    }

    public AppLock getAppLock() {
        return mAppLock;
    }
}
