// Stand-in for the ad network SDK's interstitial ad "o". No ad service is reachable, so a load
// reports "no ad" through the listener's error callback, b() (loaded) stays false and c() (show)
// does nothing.
package com.facebook.ads;

import android.content.Context;

public class o implements a_2 {
    private v listener;

    public o(Context context, String placementId) {
    }

    /** Sets the listener. */
    public void a(v listener) {
        this.listener = listener;
    }

    /** Loads an ad. */
    public void a() {
        if (listener != null) {
            listener.a(this, new h(1001, "No fill"));
        }
    }

    /** Whether an ad is loaded. */
    public boolean b() {
        return false;
    }

    /** Shows the loaded ad. */
    public void c() {
    }
}
