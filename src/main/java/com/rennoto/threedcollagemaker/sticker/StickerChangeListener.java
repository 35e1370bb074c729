package com.rennoto.threedcollagemaker.sticker;

/**
 * Told by a StickerView when its layout changes.
 */
public interface StickerChangeListener {

    void onLayoutChanged();
}
