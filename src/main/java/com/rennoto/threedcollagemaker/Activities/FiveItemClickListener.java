/*
 * In the selector, picking item p sets the static imageCount to 5 and layoutName to "five_(p+1)",
 * so position 2 gives "five_3". Both are set before startCollage is called.
 */
package com.rennoto.threedcollagemaker.Activities;

import android.view.View;
import android.widget.AdapterView;

class FiveItemClickListener implements AdapterView.OnItemClickListener {
   final CollageSelecterActivity activity;

   FiveItemClickListener(CollageSelecterActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView parent, View view, int position, long id) {
      CollageSelecterActivity.imageCount = 5;
      CollageSelecterActivity.layoutName = "five_" + (position + 1);
      this.activity.startCollage();
   }
}
