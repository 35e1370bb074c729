/*
 * Toggles the pattern panel in the text editor. Each click shows the panel if it is gone and hides
 * it otherwise, marks the pattern button with its hover icon and restores the plain icons of the
 * other buttons. It also hides the alignment, size, color and style panels. Every click, hiding
 * included, binds a new PatternAdapter over patternThumbs and a PatternItemClickListener that
 * holds this listener to reach the activity.
 */
package com.rennoto.threedcollagemaker.Activities;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.rennoto.threedcollagemaker.R;
import com.rennoto.threedcollagemaker.text.PatternAdapter;

class PatternPanelToggleListener implements View.OnClickListener {
   final CollageEditingActivity activity;

   PatternPanelToggleListener(CollageEditingActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      if(this.activity.previewText.getText().toString().equalsIgnoreCase("")) {
      }

      // 8 is View.GONE and 0 is View.VISIBLE, so a gone panel is shown and a visible one is
      // hidden.
      if(this.activity.patternPanel.getVisibility() == 8) {
         // Of two animations started in a row, the later one stays attached to the view:
         // push_up_in when showing, push_up_out when hiding.
         this.activity.patternPanel.startAnimation(AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.push_up_out));
         this.activity.patternPanel.startAnimation(AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.push_up_in));
         this.activity.patternPanel.setVisibility(0);
      } else {
         this.activity.patternPanel.startAnimation(AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.push_up_in));
         this.activity.patternPanel.startAnimation(AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.push_up_out));
         this.activity.patternPanel.setVisibility(8);
      }

      // All six toolbar icons are reset, and only the pattern button gets the hover image.
      this.activity.addTextButton.setImageResource(R.mipmap.btn_add_text);
      this.activity.colorButton.setImageResource(R.mipmap.btn_color);
      this.activity.textSizeButton.setImageResource(R.mipmap.btn_text_size);
      this.activity.patternButton.setImageResource(R.mipmap.btn_pattern_hover);
      this.activity.styleButton.setImageResource(R.mipmap.btn_style);
      this.activity.alignmentButton.setImageResource(R.mipmap.btn_alignment);
      // Hiding the other four panels leaves the pattern panel as the only one open.
      this.activity.alignmentPanel.setVisibility(8);
      this.activity.textSizePanel.setVisibility(8);
      this.activity.colorPanel.setVisibility(8);
      this.activity.stylePanel.setVisibility(8);
      CollageEditingActivity editor = this.activity;
      PatternAdapter adapter = new PatternAdapter(editor, editor.patternThumbs);
      this.activity.patternList.setAdapter(adapter);
      this.activity.patternList.setOnItemClickListener(new PatternItemClickListener(this));
   }
}
