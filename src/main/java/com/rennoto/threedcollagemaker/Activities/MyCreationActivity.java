// SKELETON: compile-only placeholder, replaced by the real class
package com.rennoto.threedcollagemaker.Activities;

public class MyCreationActivity extends android.support.v7.a.u {
    com.facebook.ads.o interstitialAd;
}
