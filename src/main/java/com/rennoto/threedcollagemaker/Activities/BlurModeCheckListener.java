/*
 * Applies the blur style picked in a radio group to the preview text. The none button clears the
 * mask filter; each other button passes its matching BlurMaskFilter.Blur style to applyBlur.
 */
package com.rennoto.threedcollagemaker.Activities;

import android.graphics.BlurMaskFilter;
import android.view.View;
import android.widget.RadioGroup;

import com.rennoto.threedcollagemaker.R;

class BlurModeCheckListener implements RadioGroup.OnCheckedChangeListener {
   final CollageEditingActivity activity;

   BlurModeCheckListener(CollageEditingActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onCheckedChanged(RadioGroup group, int checkedId) {
      // The none case does not go through applyBlur. It sets the software layer itself and removes
      // the filter. An id matching no button changes nothing.
      if(checkedId == R.id.rb_none) {
         this.activity.previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
         this.activity.previewText.getPaint().setMaskFilter(null);
      }

      if(checkedId == R.id.rb_inner) {
         this.activity.applyBlur(this.activity.previewText, BlurMaskFilter.Blur.INNER);
      }

      if(checkedId == R.id.rb_normal) {
         this.activity.applyBlur(this.activity.previewText, BlurMaskFilter.Blur.NORMAL);
      }

      if(checkedId == R.id.rb_outer) {
         this.activity.applyBlur(this.activity.previewText, BlurMaskFilter.Blur.OUTER);
      }

      if(checkedId == R.id.rb_solid) {
         this.activity.applyBlur(this.activity.previewText, BlurMaskFilter.Blur.SOLID);
      }

   }
}
