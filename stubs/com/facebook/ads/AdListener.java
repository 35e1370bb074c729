// Stand-in for the ad network SDK: listens to an ad (loaded, error, clicked).
package com.facebook.ads;

public interface AdListener {
    void onAdLoaded(Ad ad);

    void onError(Ad ad, AdError error);

    void onAdClicked(Ad ad);
}
