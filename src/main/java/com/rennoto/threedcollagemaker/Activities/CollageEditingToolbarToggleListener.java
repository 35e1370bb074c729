/*
 * Shows or hides the activity's toolbar view on each click, with a slide animation. A toolbar that
 * is GONE becomes VISIBLE; any other state becomes GONE. Afterwards the soft keyboard is hidden
 * through the activity's static closeInput, whichever branch ran.
 */
package com.rennoto.threedcollagemaker.Activities;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.rennoto.threedcollagemaker.R;

/**
 * Menu Button Click Listener
 */

class CollageEditingToolbarToggleListener implements View.OnClickListener {

    final CollageEditingActivity activity;

    CollageEditingToolbarToggleListener(CollageEditingActivity collage_editor) {
        this.activity = collage_editor;
    }

    @Override
    public void onClick(View v) {
        // Only GONE counts as hidden here. An INVISIBLE toolbar takes the else branch and ends up
        // GONE, not shown.
        if (this.activity.toolbarView.getVisibility() == View.GONE) {
            //Animate and Show Menu Options
            this.activity.toolbarView.startAnimation(AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.push_up_out));
            this.activity.toolbarView.startAnimation(AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.push_up_in));
            // Visibility is set right after the animations are started, so the toolbar is part of
            // the layout while push_up_in plays.
            this.activity.toolbarView.setVisibility(View.VISIBLE);
        } else {
        //Animate and Hide Menu Options
        this.activity.toolbarView.startAnimation(AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.push_up_in));
        this.activity.toolbarView.startAnimation(AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.push_up_out));
        this.activity.toolbarView.setVisibility(View.GONE);
        }
        // closeInput runs on every click, whichever branch was taken.
        //Hide soft keyboard
        CollageEditingActivity.closeInput(this.activity.toolbarView);
    }
}
