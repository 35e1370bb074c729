/*
 * Handles the close control of the style panel by playing the push animation and setting the panel
 * to GONE.
 */
package com.rennoto.threedcollagemaker.Activities;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.rennoto.threedcollagemaker.R;

class HideStylePanelListener implements View.OnClickListener {
    final CollageEditingActivity activity;
    HideStylePanelListener(final CollageEditingActivity activity) { this.activity = activity; }

    @Override
    public void onClick(final View view) {
        this.activity.stylePanel.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.push_up_in));
        this.activity.stylePanel.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.push_up_out));
        // 8 is View.GONE, the exact value FontPanelListener checks for, so the next tap on the
        // style tool reopens this panel.
        this.activity.stylePanel.setVisibility(8);
    }
}
