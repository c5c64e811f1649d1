/*
 * Stand-in for the data-binding runtime's TextViewBindingAdapter, which no registry serves here.
 * Written from its callers in this app: sets a TextView's text when it differs.
 */
package android.databinding.adapters;

import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        CharSequence value = text == null ? "" : text;
        if (!value.toString().equals(view.getText().toString())) {
            view.setText(value);
        }
    }
}
