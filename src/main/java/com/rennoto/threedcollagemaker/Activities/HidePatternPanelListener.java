/*
 * Handles the close control of the pattern panel by playing the push animation and setting the
 * panel to GONE.
 */
package com.rennoto.threedcollagemaker.Activities;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.rennoto.threedcollagemaker.R;

class HidePatternPanelListener implements View.OnClickListener {
    final CollageEditingActivity activity;
    HidePatternPanelListener(final CollageEditingActivity activity) { this.activity = activity; }

    @Override
    public void onClick(final View view) {
        this.activity.patternPanel.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.push_up_in));
        this.activity.patternPanel.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.push_up_out));
        // 8 is View.GONE, so the panel stops taking up layout space rather than only becoming
        // invisible.
        this.activity.patternPanel.setVisibility(8);
    }
}
