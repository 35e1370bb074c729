/*
 * Holds a main-screen app adapter and, when run, sets it on the activity's appGrid. It is packaged
 * as a Runnable so the view change can be passed to the thread that may touch views.
 */
package com.rennoto.threedcollagemaker.Activities;

import com.rennoto.threedcollagemaker.adapters.MainAppAdapter;

/**
 * Populate Apps Grid UI Thread Task
 */

class MainAdapterSetter implements Runnable {

    final MainActivity activity;
    final MainAppAdapter adapter;

    MainAdapterSetter(MainActivity main_app, MainAppAdapter main_app_adapter) {
        this.activity = main_app;
        this.adapter = main_app_adapter;
    }

    @Override
    public void run() {
        activity.appGrid.setAdapter(adapter);
    }
}
