/*
 * StickerCallback that forwards each refresh request from a sticker to the editor's
 * updateStickers.
 */
package com.rennoto.threedcollagemaker.Activities;

import com.rennoto.threedcollagemaker.sticker.StickerCallback;

class EditorRefreshCallback implements StickerCallback {
   final CollageEditingActivity activity;

   EditorRefreshCallback(CollageEditingActivity activity) {
      this.activity = activity;
   }

   @Override
   public void refresh() {
      this.activity.updateStickers();
   }
}
