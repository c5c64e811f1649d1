package com.dalnolor.periodcalender.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether a network is up, which decides whether the ad banner shows. isConnected() takes
 * no Context, so the Application class hands over the app context through init() at start.
 * Nobody registers this receiver, so onReceive does nothing.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    @Override
    public void onReceive(Context context, Intent intent) {

    }

    /**
     * True when there is an active network that is connected or connecting. Before init() there
     * is no context to ask, and this returns false.
     */
    public static boolean isConnected() {
        if (appContext == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }
}
