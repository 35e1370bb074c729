/*
 * In the selector, picking item p sets the static imageCount to 1 and layoutName to "one_(p+1)",
 * so position 2 gives "one_3". Both are set before startCollage is called.
 */
package com.rennoto.threedcollagemaker.Activities;

import android.view.View;
import android.widget.AdapterView;

class OneItemClickListener implements AdapterView.OnItemClickListener {
   final CollageSelecterActivity activity;

   OneItemClickListener(CollageSelecterActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView parent, View view, int position, long id) {
      CollageSelecterActivity.imageCount = 1;
      CollageSelecterActivity.layoutName = "one_" + (position + 1);
      this.activity.startCollage();
   }
}
