package com.rennoto.threedcollagemaker.Activities;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Facebook Full Screen Interstitial Ad Load Listener
 */

class MyCreationAdListener implements InterstitialAdListener {

    final MyCreationActivity activity;

    MyCreationAdListener(MyCreationActivity myCreationActivity) {
        activity = myCreationActivity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // show() is called only when interstitialAd is non-null and isAdLoaded() returns true. Otherwise
        // nothing happens.
        if (activity.interstitialAd != null && activity.interstitialAd.isAdLoaded()) {
            // Show the ad
            activity.interstitialAd.show();
        }
    }

    @Override
    public void onError(Ad ad, AdError error) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }
}
