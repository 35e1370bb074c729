package com.rennoto.threedcollagemaker.Activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.facebook.ads.NativeAd;
import com.rennoto.threedcollagemaker.R;
import com.rennoto.threedcollagemaker.adapters.MainAppAdapter;
import com.rennoto.threedcollagemaker.gcm_notification.RegistrationIntentService;
import com.rennoto.threedcollagemaker.utils.AppConstants;

/**
 * Home screen: make a collage, my creations, the privacy page, a native ad and a grid of other
 * apps loaded from the server. Back leads to the exit screen.
 */
public class MainActivity extends Activity {

    GridView appGrid;
    LinearLayout adContainer;
    LinearLayout adView;
    NativeAd nativeAd;
    boolean busy;
    String logTag = "MainActivity";
    private BroadcastReceiver tokenReceiver;

    /**
     * Opens the privacy page. busy drops a second tap until MainClearFlagTask runs, so a double
     * tap opens one page.
     */
    void handleAction() {
        if (busy) {
            return;
        }
        busy = true;
        startActivity(new Intent(this, WebActivity.class));
        new Handler(Looper.getMainLooper()).postDelayed(new MainClearFlagTask(this), 1000);
    }

    /**
     * Called on the loading thread once the moreApp lists are filled.
     */
    void onAppsLoaded() {
        runOnUiThread(new MainAdapterSetter(this, new MainAppAdapter(this, AppConstants.moreAppNames, AppConstants.moreAppIcons)));
    }

    private void loadNativeAd() {
        this.nativeAd = new NativeAd(this, getString(R.string.fb_native));
        this.nativeAd.setAdListener(new MainNativeAdListener(this));
        this.nativeAd.loadAd();
    }

    @Override
    public void onBackPressed() {
        // The exit screen's close button leaves the app and its home button comes back here.
        startActivity(new Intent(this, ExitActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getActionBar().hide();

        findViewById(R.id.btn_collage).setOnClickListener(new MainOpenCollageListener(this));
        findViewById(R.id.btn_my_creation).setOnClickListener(new MainOpenMyCreationListener(this));
        findViewById(R.id.btn_privacy).setOnClickListener(new MainActionListener(this));
        this.adContainer = (LinearLayout) findViewById(R.id.native_ad_container);
        this.appGrid = (GridView) findViewById(R.id.appGrid);
        this.appGrid.setOnItemClickListener(new MainItemClickListener(this));
        loadNativeAd();

        // MainAppListCallback appends, so each load starts from empty lists
        AppConstants.moreAppIcons.clear();
        AppConstants.moreAppNames.clear();
        AppConstants.moreAppLinks.clear();
        new Thread(new MainLoadAppsTask(this)).start();

        this.tokenReceiver = new MainDeviceTokenReceiver(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(this.tokenReceiver, new IntentFilter("registrationComplete"));
        startService(new Intent(this, RegistrationIntentService.class));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.tokenReceiver);
        super.onDestroy();
    }
}
