package com.rennoto.threedcollagemaker.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.GridView;

import com.facebook.ads.InterstitialAd;
import com.rennoto.threedcollagemaker.R;
import com.rennoto.threedcollagemaker.adapters.ExitAppAdapter;
import com.rennoto.threedcollagemaker.utils.AppConstants;

/**
 * Exit screen: a grid of other apps loaded from the server, home and close buttons and an
 * interstitial ad.
 */
public class ExitActivity extends Activity {

    GridView appList;
    boolean busy;
    InterstitialAd interstitialAd;

    /**
     * Called on the loading thread once the splashApp lists are filled.
     */
    void populateApps() {
        runOnUiThread(new ExitAdapterSetter(this, new ExitAppAdapter(this, AppConstants.splashAppNames, AppConstants.splashAppIcons)));
    }

    private void loadInterstitialAd() {
        this.interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial));
        this.interstitialAd.setAdListener(new ExitAdListener(this));
        this.interstitialAd.loadAd();
    }

    @Override
    public void onBackPressed() {
        // Dropped while busy, so the second Back of a double tap on the home screen doesn't close
        // this screen at once.
        if (!busy) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        getActionBar().hide();
        busy = true;
        new Handler(Looper.getMainLooper()).postDelayed(new ExitClearFlagTask(this), 1000);
        loadInterstitialAd();

        this.appList = (GridView) findViewById(R.id.appList);
        this.appList.setOnItemClickListener(new ExitItemClickListener(this));
        findViewById(R.id.btn_home).setOnClickListener(new ExitHomeListener(this));
        findViewById(R.id.btn_close).setOnClickListener(new ExitCloseListener(this));

        // SplashAppsCallback appends, so each load starts from empty lists
        AppConstants.splashAppIcons.clear();
        AppConstants.splashAppNames.clear();
        AppConstants.splashAppLinks.clear();
        new Thread(new ExitLoadAppsTask(this)).start();
    }
}
