package com.rennoto.threedcollagemaker.Activities;

import com.rennoto.threedcollagemaker.sticker.StickerChangeListener;

/**
 * StickerView View Layout Change Handler
 */

class CollageEditingChangeListener implements StickerChangeListener {

    final CollageEditingActivity activity;

    CollageEditingChangeListener(CollageEditingActivity collage_editor) {
        this.activity = collage_editor;
    }


    /**
     * Any sticker layout change redraws the canvas through updateStickers. No change details are
     * passed.
     */
    @Override
    public void onLayoutChanged() {
        //Refresh Canvas Layout
        this.activity.updateStickers();
    }
}
