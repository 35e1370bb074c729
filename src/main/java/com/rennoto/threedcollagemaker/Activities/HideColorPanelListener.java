/*
 * Handles the close control of the color panel by playing the push animation and setting the panel
 * to GONE.
 */
package com.rennoto.threedcollagemaker.Activities;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.rennoto.threedcollagemaker.R;

class HideColorPanelListener implements View.OnClickListener {
    final CollageEditingActivity activity;
    HideColorPanelListener(final CollageEditingActivity activity) { this.activity = activity; }

    @Override
    public void onClick(final View view) {
        this.activity.colorPanel.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.push_up_in));
        this.activity.colorPanel.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.push_up_out));
        // 8 is View.GONE, the exact value ColorPanelListener checks for, so the next tap on the
        // color tool reopens the panel.
        this.activity.colorPanel.setVisibility(8);
    }
}
