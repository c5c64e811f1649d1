package com.dalnolor.periodcalender.settingOption.reminder;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * The service ScheduleClient binds. It hands out a plain Binder and does no work of its own.
 */
public class ScheduleService extends Service {

    private final IBinder mBinder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }
}
