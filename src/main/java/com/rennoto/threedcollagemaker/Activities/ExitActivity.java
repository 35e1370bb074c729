// SKELETON: compile-only placeholder, replaced by the real class
package com.rennoto.threedcollagemaker.Activities;

import android.widget.GridView;

public class ExitActivity extends android.support.v7.a.u {
    GridView appList;
    boolean busy;
    com.facebook.ads.o interstitialAd;
    void populateApps() { }
}
