/*
 * Closes the editor's text dialog when the back key is released.
 */
package com.rennoto.threedcollagemaker.Activities;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogBackKeyListener implements DialogInterface.OnKeyListener {
   final CollageEditingActivity activity;

   DialogBackKeyListener(CollageEditingActivity activity) {
      this.activity = activity;
   }

   @Override
   public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
      boolean handled;
      // dismiss when the back key is released
      if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
         this.activity.textDialog.dismiss();
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }
}
