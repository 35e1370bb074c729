/*
 * Handles a tap on the add-text tool. The tap only works while the preview text is empty. It then
 * toggles the add-text panel, shows the add-text button as active and closes the text-size,
 * pattern, alignment and style panels. Once some text has been placed, the tap does nothing at
 * all, so a second text can't be started from this button.
 */
package com.rennoto.threedcollagemaker.Activities;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.rennoto.threedcollagemaker.R;

class TextToolClickListener implements View.OnClickListener {
    final CollageEditingActivity activity;
    TextToolClickListener(final CollageEditingActivity activity) { this.activity = activity; }

    @Override
    public void onClick(final View view) {
        // An empty string here means no text has been confirmed yet; any other value skips the
        // whole block, including the button image updates.
        if (this.activity.previewText.getText().toString().equalsIgnoreCase("")) {
            // 8 is View.GONE, so only a gone panel opens, with VISIBLE (0).
            if (this.activity.addTextPanel.getVisibility() == 8) {
                this.activity.addTextPanel.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.push_up_out));
                this.activity.addTextPanel.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.push_up_in));
                this.activity.addTextPanel.setVisibility(0);
            }
            else {
                this.activity.addTextPanel.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.push_up_in));
                this.activity.addTextPanel.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.push_up_out));
                this.activity.addTextPanel.setVisibility(8);
                // Closing the panel also dismisses the soft keyboard, using the add-text button as
                // the view handed to closeInput.
                CollageEditingActivity.closeInput(this.activity.addTextButton);
            }
            // The add-text button gets its hover image even when the panel is being closed.
            this.activity.addTextButton.setImageResource(R.mipmap.btn_add_text_hover);
            this.activity.colorButton.setImageResource(R.mipmap.btn_color);
            this.activity.textSizeButton.setImageResource(R.mipmap.btn_text_size);
            this.activity.patternButton.setImageResource(R.mipmap.btn_pattern);
            this.activity.styleButton.setImageResource(R.mipmap.btn_style);
            this.activity.alignmentButton.setImageResource(R.mipmap.btn_alignment);
            this.activity.textSizePanel.setVisibility(View.GONE);
            this.activity.patternPanel.setVisibility(View.GONE);
            this.activity.alignmentPanel.setVisibility(View.GONE);
            this.activity.stylePanel.setVisibility(View.GONE);
        }
    }
}
