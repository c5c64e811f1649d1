// A small stand-in for the Google Mobile Ads AdRequest, written from its callers in this app.
// It carries no targeting and is only handed to the AdView stand-in.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
