/*
 * In the editor, picking item p sets the static layoutName to "four_(p+1)", so position 0 gives
 * "four_1", and then calls changeLayout; imageCount is not touched.
 */
package com.rennoto.threedcollagemaker.Activities;

import android.view.View;
import android.widget.AdapterView;

class FourCollageItemClickListener implements AdapterView.OnItemClickListener {
   final CollageEditingActivity activity;

   FourCollageItemClickListener(CollageEditingActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView parent, View view, int position, long id) {
      CollageSelecterActivity.layoutName = "four_" + (position + 1);
      this.activity.changeLayout();
   }
}
