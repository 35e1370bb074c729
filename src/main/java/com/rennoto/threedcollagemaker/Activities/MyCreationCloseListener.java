/*
 * Finishes MyCreationActivity when its close button is clicked, removing that screen from the
 * task.
 */
package com.rennoto.threedcollagemaker.Activities;

import android.view.View;

/**
 * Close Button Click Listener
 */

class MyCreationCloseListener implements View.OnClickListener {

    final MyCreationActivity activity;

    MyCreationCloseListener(MyCreationActivity myCreationActivity) {
        activity = myCreationActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
