/*
 * Handles the close control of the alignment panel by playing the panel's push animation and
 * setting the panel to GONE.
 */
package com.rennoto.threedcollagemaker.Activities;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.rennoto.threedcollagemaker.R;

class HideAlignmentPanelListener implements View.OnClickListener {
    final CollageEditingActivity activity;
    HideAlignmentPanelListener(final CollageEditingActivity activity) { this.activity = activity; }

    @Override
    public void onClick(final View view) {
        this.activity.alignmentPanel.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.push_up_in));
        this.activity.alignmentPanel.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.push_up_out));
        // 8 is View.GONE, so the panel stops taking up layout space, not just drawing.
        this.activity.alignmentPanel.setVisibility(8);
    }
}
