/*
 * Dialog button handler that calls onDialogConfirmed only for the positive button. The negative,
 * neutral or any other which value falls to default and does nothing.
 */
package com.rennoto.threedcollagemaker.Activities;

import android.content.DialogInterface;

class SelecterExitDialogListener implements DialogInterface.OnClickListener {
   final CollageSelecterActivity activity;

   SelecterExitDialogListener(CollageSelecterActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      switch(which) {
      // positive button
      case DialogInterface.BUTTON_POSITIVE:
         this.activity.onDialogConfirmed();
         break;
      default:
         break;
      }
   }
}
