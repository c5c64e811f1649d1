/*
 * FragmentActivity base that finishes when a local broadcast with AppLockActivity.ACTION_CANCEL is
 * received, and forwards its resume, pause and user-interaction events to a single static
 * LifeCycleInterface listener. The cancel receiver is registered in onCreate and removed in
 * onDestroy. The listener is shared by every instance of this class but is separate from the
 * fields of the other Pin base classes. Callers set, clear or test it through the static methods;
 * while it is null, the events only reach the superclass.
 */
package com.dalnolor.periodcalender.Pin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;

import com.dalnolor.periodcalender.interfaces.LifeCycleInterface;
import com.dalnolor.periodcalender.managers.AppLockActivity;

public class PinFragmentActivity extends FragmentActivity {
    private static LifeCycleInterface mLifeCycleListener;
    private final BroadcastReceiver mPinCancelledReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive( Context context, Intent intent ) {
            finish();
        }
    };

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);

        final IntentFilter intentFilter = new IntentFilter(AppLockActivity.ACTION_CANCEL);
        // The broadcast stays inside the app's process. Without the matching unregister in
        // onDestroy, the receiver would keep a reference to the destroyed activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(mPinCancelledReceiver, intentFilter);
    }

    @Override
    protected void onResume() {
        // The listener hears the event before the superclass does.
        if (mLifeCycleListener != null) {
            mLifeCycleListener.onActivityResumed(this);
        }
        super.onResume();
    }

    @Override
    public void onUserInteraction() {
        if (mLifeCycleListener != null) {
            mLifeCycleListener.onActivityUserInteraction(this);
        }
        super.onUserInteraction();
    }

    @Override
    protected void onPause() {
        if (mLifeCycleListener != null) {
            mLifeCycleListener.onActivityPaused(this);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        LocalBroadcastManager.getInstance(this).unregisterReceiver(mPinCancelledReceiver);
    }

    /**
     * Stores the given listener in place of any earlier one; passing null clears it.
     */
    public static void setListener( LifeCycleInterface listener ) {
        if (mLifeCycleListener != null) {
            // there is already a listener! de-reference it
            mLifeCycleListener = null;
        }
        mLifeCycleListener = listener;
    }

    public static void clearListeners() {
        mLifeCycleListener = null;
    }

    /**
     * Reports whether a non-null listener is stored.
     */
    public static boolean hasListeners() {
        return mLifeCycleListener != null;
    }
}
