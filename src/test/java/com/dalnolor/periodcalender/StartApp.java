/*
 * Walks the app's screens from the launcher. It builds each activity the previous one started,
 * prints its visible view tree and lets the main looper run for a set time. It then follows the
 * next started intent and stops after five screens or when no class is named. Views print as
 * class, app resource name and text, indented by depth. Each screen ends with a line saying
 * whether it finished and what it opened or, for an implicit intent, which action it asked for.
 */
package com.dalnolor.periodcalender;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (README): launches the manifest's launcher activity inside Robolectric, lets
 * it run for the given seconds (-Dstart.seconds, 4 by default) and prints each screen it opens.
 * Not a test: run it with `mvn -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The wait comes from a system property in seconds and is 4 when the property is unset or
        // not a number.
        long seconds = Long.getLong("start.seconds", 4);
        // A null intent means nothing was started, and a null component means an implicit intent
        // with no class to build. The cap of five stops a cycle of screens from running forever.
        for (int screens = 0; intent != null && intent.getComponent() != null && screens < 5; screens++) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            print(activity);
            // Lets delayed work, such as a timed forward, run before the next start is read.
            ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
            // Only the oldest start not yet read is followed. Any later starts from the same
            // screen are ignored.
            intent = shadowOf(activity).getNextStartedActivity();
            System.out.println(activity.getLocalClassName() + (activity.isFinishing() ? " finished" : " stays")
                    + (intent == null ? "; no screen opened" : intent.getComponent() == null
                    ? "; asks: " + intent.getAction() : "; opens " + intent.getComponent().getShortClassName()));
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getLocalClassName());
        // Printing starts at the content frame, so the window's own decoration views are left out.
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
    }

    private static void print(View view, String indent) {
        // Hidden and gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids in the app's own package (top byte 0x7f) get a resource name. Views without an
        // id (-1) and framework ids print none.
        String id = view.getId() > 0 && view.getId() >>> 24 == 0x7f
                ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
