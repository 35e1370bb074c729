package com.rennoto.threedcollagemaker.sticker;

/**
 * Told by a StickerView when the user touches it, so the editor can refresh the other stickers.
 */
public interface StickerCallback {

    void refresh();
}
