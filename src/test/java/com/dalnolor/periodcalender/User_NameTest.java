/*
 * Drives the name screen. Done with an empty field must show a toast, start nothing and leave the
 * screen's first-run flag unset. After text is entered, the same button stores the name and starts
 * Selection.
 */
package com.dalnolor.periodcalender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.dalnolor.periodcalender.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class User_NameTest {

    // J3: an empty name is refused with a toast; a name is stored and Selection opens.
    @Test
    public void emptyNameRefusedThenNameStoredAndSelectionOpens() {
        User_Name activity = Robolectric.buildActivity(User_Name.class).setup().get();

        activity.findViewById(R.id.name_done).performClick();
        // The toast text must match exactly, including the final full stop.
        assertEquals("Please Enter Your Name.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A refused name leaves the flag at its default of false, so this screen would still be
        // shown on the next launch.
        assertFalse(activity.getSharedPreferences("ActivityPREF2", 0).getBoolean("activity_executed2", false));

        ((EditText) activity.findViewById(R.id.user_name)).setText("Anna");
        activity.findViewById(R.id.name_done).performClick();

        // The stored name is the field's text as typed.
        assertEquals("Anna", Utils.getPref(activity, Utils.username, ""));
        assertEquals(Selection.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
