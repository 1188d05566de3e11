// Stand-in for the ad service's banner view, written from MainActivity's calls: a plain View that a
// layout can inflate. It fetches and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain View here, while the library's AdView is a ViewGroup that holds the ad.
 */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the request that AdRequest.Builder builds; no ad is loaded. */
    public void loadAd(AdRequest request) {
    }
}
