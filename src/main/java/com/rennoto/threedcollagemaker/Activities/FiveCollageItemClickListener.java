/*
 * In the editor, picking item p sets the static layoutName to "five_(p+1)", so position 0 gives
 * "five_1", and then calls changeLayout; imageCount is not touched.
 */
package com.rennoto.threedcollagemaker.Activities;

import android.view.View;
import android.widget.AdapterView;

class FiveCollageItemClickListener implements AdapterView.OnItemClickListener {
   final CollageEditingActivity activity;

   FiveCollageItemClickListener(CollageEditingActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView parent, View view, int position, long id) {
      CollageSelecterActivity.layoutName = "five_" + (position + 1);
      this.activity.changeLayout();
   }
}
