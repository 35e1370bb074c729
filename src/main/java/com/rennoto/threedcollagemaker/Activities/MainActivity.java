// SKELETON: compile-only placeholder, replaced by the real class
package com.rennoto.threedcollagemaker.Activities;

import android.widget.GridView;
import android.widget.LinearLayout;

public class MainActivity extends android.support.v7.a.u {
    GridView appGrid;
    LinearLayout adContainer;
    LinearLayout adView;
    com.facebook.ads.w nativeAd;
    boolean busy;
    String logTag = "MainActivity";
    void handleAction() { }
    void onAppsLoaded() { }
}
