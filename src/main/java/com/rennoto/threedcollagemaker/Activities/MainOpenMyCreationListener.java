/*
 * Opens MyCreationActivity when clicked, starting it from the application context held by the main
 * activity.
 */
package com.rennoto.threedcollagemaker.Activities;

import android.content.Intent;
import android.view.View;

/**
 * My Creation Button Click Listener
 */

class MainOpenMyCreationListener implements View.OnClickListener {

    final MainActivity activity;

    MainOpenMyCreationListener(MainActivity main_app) {
        this.activity = main_app;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity.getApplicationContext(), MyCreationActivity.class));
    }
}
