// Stand-in for the ad network SDK: listens to an interstitial ad (also shown, dismissed).
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
