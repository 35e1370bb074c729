/*
 * In the selector, picking item p sets the static imageCount to 4 and layoutName to "four_(p+1)",
 * so position 2 gives "four_3". Both are set before startCollage is called.
 */
package com.rennoto.threedcollagemaker.Activities;

import android.view.View;
import android.widget.AdapterView;

class FourItemClickListener implements AdapterView.OnItemClickListener {
   final CollageSelecterActivity activity;

   FourItemClickListener(CollageSelecterActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView parent, View view, int position, long id) {
      CollageSelecterActivity.imageCount = 4;
      CollageSelecterActivity.layoutName = "four_" + (position + 1);
      this.activity.startCollage();
   }
}
