/*
 * Maps seek bar progress to the preview text size and stores that size in the editor's textSize.
 */
package com.rennoto.threedcollagemaker.Activities;

import android.widget.SeekBar;

class TextSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
   final CollageEditingActivity activity;

   TextSizeSeekListener(CollageEditingActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      // 30 is the smallest text size
      this.activity.textSize = progress + 30;
      // Progress 0 gives size 30 and progress 20 gives 50. The float overload of setTextSize reads
      // the value in sp.
      this.activity.previewText.setTextSize(this.activity.textSize);
   }

   @Override
   public void onStartTrackingTouch(SeekBar seekBar) {
   }

   @Override
   public void onStopTrackingTouch(SeekBar seekBar) {
   }
}
