package com.dalnolor.periodcalender.interfaces;

import android.app.Activity;

/**
 * What the Pin activities report to their static listener: resume, pause and user interaction.
 */
public interface LifeCycleInterface {

    void onActivityResumed(Activity activity);

    void onActivityUserInteraction(Activity activity);

    void onActivityPaused(Activity activity);
}
