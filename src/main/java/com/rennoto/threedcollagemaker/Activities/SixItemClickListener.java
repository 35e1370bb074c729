/*
 * In the selector, picking item p sets the static imageCount to 6 and layoutName to "six_(p+1)",
 * so position 2 gives "six_3". Both are set before startCollage is called.
 */
package com.rennoto.threedcollagemaker.Activities;

import android.view.View;
import android.widget.AdapterView;

class SixItemClickListener implements AdapterView.OnItemClickListener {
   final CollageSelecterActivity activity;

   SixItemClickListener(CollageSelecterActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView parent, View view, int position, long id) {
      CollageSelecterActivity.imageCount = 6;
      CollageSelecterActivity.layoutName = "six_" + (position + 1);
      this.activity.startCollage();
   }
}
