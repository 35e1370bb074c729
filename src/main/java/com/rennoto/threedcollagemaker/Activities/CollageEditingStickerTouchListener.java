package com.rennoto.threedcollagemaker.Activities;

import android.view.View;

import com.rennoto.threedcollagemaker.sticker.StickerView;

/**
 * StickerView View Click Event Handler
 */

class CollageEditingStickerTouchListener implements View.OnClickListener {

    final CollageEditingPickerItemListener parent;

    CollageEditingStickerTouchListener(CollageEditingPickerItemListener collageEditingPickerItemListener) {
        this.parent = collageEditingPickerItemListener;
    }

    /**
     * Acts on the clicked sticker v.
     */
    @Override
    public void onClick(View v) {
        //Show StickerView View Controls
        ((StickerView) v).setControlItemsHidden(false);
    }
}
