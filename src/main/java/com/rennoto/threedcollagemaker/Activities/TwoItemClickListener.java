/*
 * In the selector, picking item p sets the static imageCount to 2 and layoutName to "two_(p+1)",
 * so position 2 gives "two_3". Both are set before startCollage is called.
 */
package com.rennoto.threedcollagemaker.Activities;

import android.view.View;
import android.widget.AdapterView;

class TwoItemClickListener implements AdapterView.OnItemClickListener {
   final CollageSelecterActivity activity;

   TwoItemClickListener(CollageSelecterActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView parent, View view, int position, long id) {
      CollageSelecterActivity.imageCount = 2;
      CollageSelecterActivity.layoutName = "two_" + (position + 1);
      this.activity.startCollage();
   }
}
