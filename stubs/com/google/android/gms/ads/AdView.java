// A small stand-in for the Google Mobile Ads AdView, written from its callers in this app.
// Ads are not rebuilt: it is an empty frame, and loadAd makes no network call.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads nothing: the banner stays empty.
     */
    public void loadAd(AdRequest request) {
    }
}
