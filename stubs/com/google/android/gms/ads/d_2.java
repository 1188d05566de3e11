// Stand-in for the ad service's request builder, written from MainActivity's call
// adView.a(new d_2().a()): a() builds the request that AdView.a takes.
package com.google.android.gms.ads;

public class d_2 {
    public Request a() {
        return new Request();
    }

    /** The built request; it holds nothing. */
    public static class Request {
    }
}
