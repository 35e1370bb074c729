/*
 * Finishes ExitActivity when its close button is clicked, removing the exit screen from the task.
 */
package com.rennoto.threedcollagemaker.Activities;

import android.view.View;

/**
 * Close Button Click Listener
 */

class ExitCloseListener implements View.OnClickListener {

    final ExitActivity activity;

    ExitCloseListener(ExitActivity exit_app) {
        this.activity = exit_app;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
