// Stand-in for the ad service's request, written from MainActivity's call
// adView.loadAd(new AdRequest.Builder().build()). The request holds nothing.
package com.google.android.gms.ads;

public class AdRequest {
    /** Builds the request that AdView.loadAd takes. */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
