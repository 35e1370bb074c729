// Stand-in for the ad network SDK's interstitial ad. No ad service is reachable, so a load
// reports "no ad" through the listener's error callback, isAdLoaded() stays false and show()
// does nothing.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    /** Sets the listener. */
    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** Loads an ad. */
    public void loadAd() {
        if (listener != null) {
            listener.onError(this, new AdError(1001, "No fill"));
        }
    }

    /** Whether an ad is loaded. */
    public boolean isAdLoaded() {
        return false;
    }

    /** Shows the loaded ad. */
    public void show() {
    }
}
