package com.rennoto.threedcollagemaker.Activities;

import android.view.View;

/**
 * Button Click Listener Running The Main Activity's Action
 */

class MainActionListener implements View.OnClickListener {

    final MainActivity activity;

    MainActionListener(MainActivity main_app) {
        this.activity = main_app;
    }

    @Override
    public void onClick(View v) {
        // All behaviour lives in MainActivity.handleAction. This class only forwards the click.
        this.activity.handleAction();
    }
}
