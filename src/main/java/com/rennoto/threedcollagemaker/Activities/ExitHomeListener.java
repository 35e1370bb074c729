/*
 * Returns to the main screen on click. It starts MainActivity and then finishes the exit screen,
 * so that screen is not left in the back stack.
 */
package com.rennoto.threedcollagemaker.Activities;

import android.content.Intent;
import android.view.View;

/**
 * Home Button Click Listener
 */

class ExitHomeListener implements View.OnClickListener {

    final ExitActivity activity;

    ExitHomeListener(ExitActivity exit_app) {
        this.activity = exit_app;
    }

    @Override
    public void onClick(View v) {
        Intent mainIntent = new Intent(this.activity.getApplicationContext(), MainActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if MainActivity is already in the task, the activities
        // above it are cleared rather than a second copy being stacked.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(mainIntent);
        this.activity.finish();
    }
}
