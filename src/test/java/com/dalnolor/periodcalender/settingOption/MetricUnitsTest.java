/*
 * Covers the units screen. Tapping a unit radio button writes both flags of that unit pair to
 * preferences at once, while typed weight and height are stored only when the back dialog's save
 * is pressed, and cancel leaves the stored values. It also checks that reopening fills the fields
 * and buttons from preferences, and that a field that was only focused, never clicked, is still
 * saved.
 */
package com.dalnolor.periodcalender.settingOption;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalnolor.periodcalender.R;
import com.dalnolor.periodcalender.TestSupport;
import com.dalnolor.periodcalender.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J27: units and body measurements. */
@RunWith(RobolectricTestRunner.class)
public class MetricUnitsTest {

    @Test
    public void unitsSaveAtOnceAndMeasurementsThroughBackDialog() {
        Context c = TestSupport.setupDone(2024, 1, 1, 28, 5);
        Activity a = Robolectric.buildActivity(MetricUnits.class).setup().get();
        a.findViewById(R.id.lb).performClick();
        a.findViewById(R.id.cm).performClick();
        EditText weight = a.findViewById(R.id.weight);
        weight.performClick();
        weight.setText("132");
        ((EditText) a.findViewById(R.id.height)).setText("165");
        a.findViewById(R.id.back).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogButtonsave).performClick();

        assertTrue(Utils.getPref(c, Utils.weight_lb, false));
        // The default passed is true, so only an explicitly written false passes; a missing key
        // would fail. The same holds for the inch check.
        assertFalse(Utils.getPref(c, Utils.weight_kg, true));
        assertTrue(Utils.getPref(c, Utils.height_cm, false));
        assertFalse(Utils.getPref(c, Utils.height_in, true));
        assertEquals("132", Utils.getPref(c, Utils.weight, ""));
        assertEquals("165", Utils.getPref(c, Utils.height, ""));
        assertTrue(a.isFinishing());
    }

    @Test
    public void aFieldTypedInWithoutAClickIsStillOffered_poundFactorExact() {
        Context c = TestSupport.setupDone(2024, 1, 1, 28, 5);
        Activity a = Robolectric.buildActivity(MetricUnits.class).setup().get();
        EditText height = a.findViewById(R.id.height);
        // Here the field is only focused, not clicked, so the save dialog must still include it.
        height.requestFocus(); // a first tap only focuses the field
        height.setText("165");
        a.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogButtonsave).performClick();
        assertEquals("165", Utils.getPref(c, Utils.height, ""));
        // The details text shows the exact pound-to-kilogram factor rather than a rounded one.
        assertTrue(((TextView) a.findViewById(R.id.weight_text_details)).getText().toString().contains("1 LB = 0.45359237 KG"));
    }

    @Test
    public void reopenShowsStoredValuesAndCancelDropsEdits() {
        Context c = TestSupport.setupDone(2024, 1, 1, 28, 5);
        Utils.setPref(c, Utils.weight_kg, true);
        Utils.setPref(c, Utils.weight, "60");
        Activity a = Robolectric.buildActivity(MetricUnits.class).setup().get();
        EditText weight = a.findViewById(R.id.weight);
        assertEquals("60", weight.getText().toString());
        assertTrue(((RadioButton) a.findViewById(R.id.kg)).isChecked());
        assertFalse(((RadioButton) a.findViewById(R.id.lb)).isChecked());

        weight.performClick();
        weight.setText("70");
        a.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogButtoncancel).performClick();
        // Cancel leaves the stored "60" even though the field was edited to "70".
        assertEquals("60", Utils.getPref(c, Utils.weight, ""));
        assertTrue(a.isFinishing());
    }
}
