/*
 * In the selector, picking item p sets the static imageCount to 3 and layoutName to "three_(p+1)",
 * so position 2 gives "three_3". Both are set before startCollage is called.
 */
package com.rennoto.threedcollagemaker.Activities;

import android.view.View;
import android.widget.AdapterView;

class ThreeItemClickListener implements AdapterView.OnItemClickListener {
   final CollageSelecterActivity activity;

   ThreeItemClickListener(CollageSelecterActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView parent, View view, int position, long id) {
      CollageSelecterActivity.imageCount = 3;
      CollageSelecterActivity.layoutName = "three_" + (position + 1);
      this.activity.startCollage();
   }
}
