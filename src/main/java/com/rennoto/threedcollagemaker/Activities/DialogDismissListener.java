/*
 * Click handler that dismisses the dialog given at construction.
 */
package com.rennoto.threedcollagemaker.Activities;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
   final Dialog dialog;
   final CollageEditingActivity editor;

   DialogDismissListener(CollageEditingActivity editor, Dialog dialog) {
      this.editor = editor;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      this.dialog.dismiss();
   }
}
