/*
 * Holds an exit-screen app adapter and, when run, sets it on the activity's appList grid. It is
 * packaged as a Runnable so the change can be handed to whatever thread may touch the view.
 */
package com.rennoto.threedcollagemaker.Activities;

import com.rennoto.threedcollagemaker.adapters.ExitAppAdapter;

/**
 * Populate Apps Grid UI Thread Task
 */

class ExitAdapterSetter implements Runnable {

    final ExitActivity activity;
    final ExitAppAdapter adapter;

    ExitAdapterSetter(ExitActivity exit_app, ExitAppAdapter exit_app_adapter) {
        this.activity = exit_app;
        this.adapter = exit_app_adapter;
    }

    @Override
    public void run() {
        this.activity.appList.setAdapter(this.adapter);
    }
}
