/*
 * Fills a grid with the saved collages. onCreate sets the layout, hides the action bar, starts
 * loading an interstitial ad, wires the close button and then fills creationGrid from external
 * storage. loadCreations must run after creationGrid is found, because it adds views to that
 * field. A folder that is missing or can't be read leaves the grid empty.
 */
package com.rennoto.threedcollagemaker.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.facebook.ads.InterstitialAd;
import com.squareup.picasso.Picasso;
import com.rennoto.threedcollagemaker.AppInfo;
import com.rennoto.threedcollagemaker.R;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

/**
 * Shows the saved collages in a grid, with a close button and an interstitial ad.
 */
public class MyCreationActivity extends Activity {

    InterstitialAd interstitialAd;
    private GridLayout creationGrid;

    private void loadInterstitialAd() {
        this.interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial));
        this.interstitialAd.setAdListener(new MyCreationAdListener(this));
        this.interstitialAd.loadAd();
    }

    /**
     * Adds one picture for each JPEG directly in AppInfo.folderName, newest name first. Edited
     * single pictures sit in its Images folder and are not collages.
     */
    private void loadCreations() {
        File[] files = new File(Environment.getExternalStorageDirectory(), AppInfo.folderName).listFiles();
        // listFiles returns null when the folder does not exist or cannot be listed, so there is
        // nothing to add.
        if (files == null) {
            return;
        }
        // File's natural order compares path names, so the reverse order lists names from last to
        // first in string order.
        Arrays.sort(files, Collections.reverseOrder());
        // This is a 100 dp cell in pixels. For example, density 2.0 gives 200 px, and Picasso
        // decodes each picture to that size rather than at full size.
        int size = (int) (100 * getResources().getDisplayMetrics().density);
        for (File file : files) {
            // Subfolders such as Images and any other files are skipped. The match is
            // case-sensitive, so a name ending in .JPG is not shown.
            if (file.isFile() && file.getName().endsWith(".jpg")) {
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Picasso.with(this).load(file).resize(size, size).placeholder(R.drawable.image).error(R.drawable.image).into(imageView);
                this.creationGrid.addView(imageView, size, size);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        getActionBar().hide();
        loadInterstitialAd();
        findViewById(R.id.btn_close).setOnClickListener(new MyCreationCloseListener(this));
        this.creationGrid = (GridLayout) findViewById(R.id.creationGrid);
        loadCreations();
    }
}
