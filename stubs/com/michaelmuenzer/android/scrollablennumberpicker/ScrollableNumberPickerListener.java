// A small stand-in for the michaelmuenzer ScrollableNumberPicker library's listener, written from
// its callers in this app.
package com.michaelmuenzer.android.scrollablennumberpicker;

public interface ScrollableNumberPickerListener {

    void onNumberPicked(int value);
}
