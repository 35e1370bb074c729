package com.rennoto.threedcollagemaker.Activities;

import android.view.View;

/**
 * Image Picker Dialog Close Button Click Listener
 */

class CollageEditingDismissListener implements View.OnClickListener {

    final CollageEditingActivity activity;

    CollageEditingDismissListener(CollageEditingActivity collage_editor) {
        this.activity = collage_editor;
    }

    /**
     * Only dismisses pickerDialog. pickerItems and the grid are left as they are.
     */
    @Override
    public void onClick(View v) {
        //Close Image Picker Dialog
        this.activity.pickerDialog.dismiss();
    }
}
