package com.rennoto.threedcollagemaker.Activities;

import com.facebook.ads.a_2;

/**
 * Facebook Full Screen Interstitial Ad Load Listener
 */

class MyCreationAdListener implements com.facebook.ads.v {

    final MyCreationActivity activity;

    MyCreationAdListener(MyCreationActivity myCreationActivity) {
        activity = myCreationActivity;
    }

    @Override
    public void a(a_2 ad) {
        // c() is called only when interstitialAd is non-null and b() returns true. Otherwise
        // nothing happens.
        if (activity.interstitialAd != null && activity.interstitialAd.b()) {
            // Show the ad
            activity.interstitialAd.c();
        }
    }

    @Override
    public void a(a_2 ad, com.facebook.ads.h error) {

    }

    @Override
    public void b(a_2 ad) {

    }

    @Override
    public void c(a_2 ad) {

    }

    @Override
    public void d(a_2 ad) {

    }
}
