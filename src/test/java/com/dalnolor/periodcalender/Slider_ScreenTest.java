package com.dalnolor.periodcalender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;

import com.dalnolor.periodcalender.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import me.relex.circleindicator.CircleIndicator;

@RunWith(RobolectricTestRunner.class)
public class Slider_ScreenTest {

    // J2: three slider pages with their dots; Start stores the first-run flags and opens User_Name.
    @Test
    public void startStoresFlagsAndOpensUserName() {
        Slider_Screen activity = Robolectric.buildActivity(Slider_Screen.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, ((CircleIndicator) activity.findViewById(R.id.indicator)).getChildCount());

        activity.findViewById(R.id.start).performClick();

        assertTrue(activity.getSharedPreferences("ActivityPREF", Context.MODE_PRIVATE).getBoolean("activity_executed", false));
        assertTrue(Utils.getPref(activity, Utils.autoperiodreminder, false));
        assertFalse(Utils.getPref(activity, Utils.Is_pregnancy, true));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(User_Name.class.getName(), next.getComponent().getClassName());
    }

    // J2: once Start has been pressed, a later launch forwards to User_Name and closes the slider.
    @Test
    public void laterLaunchSkipsToUserName() {
        Robolectric.buildActivity(Slider_Screen.class).setup().get().findViewById(R.id.start).performClick();

        Slider_Screen again = Robolectric.buildActivity(Slider_Screen.class).setup().get();

        // The closing slider asks for no permissions, so the forward is the last start.
        assertNull(shadowOf(again).getLastRequestedPermission());
        assertEquals(User_Name.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    // The permissions asked for on the first page: refused for good (no rationale left), they are
    // not asked for again.
    @Test
    public void permissionsRefusedForGoodAreNotAskedAgain() {
        Slider_Screen activity = Robolectric.buildActivity(Slider_Screen.class).setup().get();
        Object asked = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(asked);

        activity.onRequestPermissionsResult(activity.REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});

        assertSame(asked, shadowOf(activity).getLastRequestedPermission());
    }
}
