/*
 * Opens CollageSelecterActivity when clicked. The main activity stays in the back stack beneath
 * it.
 */
package com.rennoto.threedcollagemaker.Activities;

import android.content.Intent;
import android.view.View;

/**
 * Collage Button Click Listener
 */

class MainOpenCollageListener implements View.OnClickListener {

    final MainActivity activity;

    MainOpenCollageListener(MainActivity main_app) {
        this.activity = main_app;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity.getApplicationContext(), CollageSelecterActivity.class));
    }
}
