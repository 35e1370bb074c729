/*
 * Click handler that finishes the collage selector activity.
 */
package com.rennoto.threedcollagemaker.Activities;

import android.view.View;

class SelecterCloseListener implements View.OnClickListener {
   final CollageSelecterActivity activity;

   SelecterCloseListener(CollageSelecterActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.finish();
   }
}
