/*
 * Handles the text-size button by working directly on CollageEditingActivity's shared views. It
 * flips textSizePanel between gone and visible, then resets the six button icons and hides the
 * other four panels. Every click runs the same reset, so afterwards at most one of these five
 * panels is visible, and a second click closes the panel it opened.
 */
package com.rennoto.threedcollagemaker.Activities;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.rennoto.threedcollagemaker.R;

/**
 * Text-size button handler. It toggles textSizePanel, marks only the text-size button as selected,
 * and hides the alignment, pattern, color and style panels.
 */
class TextSizePanelToggleListener implements View.OnClickListener {
   final CollageEditingActivity activity;

   /**
    * Keeps the editor so that each click can reach its panels and buttons.
    */
   TextSizePanelToggleListener(CollageEditingActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      if(this.activity.previewText.getText().toString().equalsIgnoreCase("")) {
      }

      // 8 is View.GONE and 0 is View.VISIBLE. Only the last startAnimation call plays: push_up_in
      // on show, push_up_out on hide.
      if(this.activity.textSizePanel.getVisibility() == 8) {
         this.activity.textSizePanel.startAnimation(AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.push_up_out));
         this.activity.textSizePanel.startAnimation(AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.push_up_in));
         this.activity.textSizePanel.setVisibility(0);
      } else {
         this.activity.textSizePanel.startAnimation(AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.push_up_in));
         this.activity.textSizePanel.startAnimation(AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.push_up_out));
         this.activity.textSizePanel.setVisibility(8);
      }

      // The hover icon marks the text-size button and the other five get their plain icons. This
      // happens on every click, even one that just closed the panel.
      this.activity.addTextButton.setImageResource(R.mipmap.btn_add_text);
      this.activity.colorButton.setImageResource(R.mipmap.btn_color);
      this.activity.textSizeButton.setImageResource(R.mipmap.btn_text_size_hover);
      this.activity.patternButton.setImageResource(R.mipmap.btn_pattern);
      this.activity.styleButton.setImageResource(R.mipmap.btn_style);
      this.activity.alignmentButton.setImageResource(R.mipmap.btn_alignment);
      // The other panels are hidden without animation. Setting GONE on a panel that is already
      // hidden changes nothing on screen.
      this.activity.alignmentPanel.setVisibility(8);
      this.activity.patternPanel.setVisibility(8);
      this.activity.colorPanel.setVisibility(8);
      this.activity.stylePanel.setVisibility(8);
   }
}
