package com.rennoto.threedcollagemaker.Activities;

import android.view.View;

/**
 * StickerView View Click Event Handler
 */

class CollageEditingStickerTouchListener implements View.OnClickListener {

    final CollageEditingPickerItemListener parent;

    CollageEditingStickerTouchListener(CollageEditingPickerItemListener collageEditingPickerItemListener) {
        this.parent = collageEditingPickerItemListener;
    }

    /**
     * Acts on activity.currentSticker as it is at click time, not on the clicked view v.
     */
    @Override
    public void onClick(View v) {
        //Show StickerView View Controls
        this.parent.activity.currentSticker.setControlItemsHidden(false);
    }
}
