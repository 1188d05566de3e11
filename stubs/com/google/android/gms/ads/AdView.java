// Stand-in for the ad service's banner view, written from MainActivity's calls: a plain View that a
// layout can inflate. It fetches and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the request that d_2 builds; no ad is loaded. */
    public void a(d_2.Request request) {
    }
}
