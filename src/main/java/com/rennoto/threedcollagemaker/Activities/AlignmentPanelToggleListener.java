/*
 * Handles taps on the text dialog's alignment button. It flips alignmentPanel between gone and
 * visible with a slide animation, then puts the tool icons and the other panels into the
 * alignment-selected state. Both paths end in the same resets, so a second tap closes the panel
 * but leaves the alignment icon highlighted.
 */
package com.rennoto.threedcollagemaker.Activities;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.rennoto.threedcollagemaker.R;

/**
 * Alignment button handler. It toggles alignmentPanel, marks only the alignment button as
 * selected, and hides the text-size, pattern, color and style panels.
 */
class AlignmentPanelToggleListener implements View.OnClickListener {
   final CollageEditingActivity activity;

   /**
    * Keeps the activity whose dialog fields it changes. showTextDialog repoints those fields at
    * fresh views on each opening, and this listener reads them only at tap time.
    */
   AlignmentPanelToggleListener(CollageEditingActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      if(this.activity.previewText.getText().toString().equalsIgnoreCase("")) {
      }

      // 8 is View.GONE and 0 is View.VISIBLE. startAnimation replaces the running animation, so
      // push_up_in plays when opening and push_up_out when closing.
      if(this.activity.alignmentPanel.getVisibility() == 8) {
         this.activity.alignmentPanel.startAnimation(AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.push_up_out));
         this.activity.alignmentPanel.startAnimation(AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.push_up_in));
         this.activity.alignmentPanel.setVisibility(0);
      } else {
         this.activity.alignmentPanel.startAnimation(AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.push_up_in));
         this.activity.alignmentPanel.startAnimation(AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.push_up_out));
         this.activity.alignmentPanel.setVisibility(8);
      }

      // Every tool icon goes back to its plain image and only alignmentButton gets its hover
      // image, so the toolbar shows one selected tool.
      this.activity.addTextButton.setImageResource(R.mipmap.btn_add_text);
      this.activity.colorButton.setImageResource(R.mipmap.btn_color);
      this.activity.textSizeButton.setImageResource(R.mipmap.btn_text_size);
      this.activity.patternButton.setImageResource(R.mipmap.btn_pattern);
      this.activity.styleButton.setImageResource(R.mipmap.btn_style);
      this.activity.alignmentButton.setImageResource(R.mipmap.btn_alignment_hover);
      // The other four panels are hidden whether alignmentPanel was just opened or just closed, so
      // of these five panels only alignmentPanel can be visible afterwards.
      this.activity.textSizePanel.setVisibility(8);
      this.activity.patternPanel.setVisibility(8);
      this.activity.colorPanel.setVisibility(8);
      this.activity.stylePanel.setVisibility(8);
   }
}
