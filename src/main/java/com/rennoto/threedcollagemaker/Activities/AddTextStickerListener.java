/*
 * Turns the text typed into the editor's preview into a sticker. It renders the preview's drawing
 * cache into a bitmap and trims it. It then wraps the bitmap in a new StickerView with a random
 * non-negative id, adds it to the sticker container and closes the text dialog. The bitmap and the
 * new sticker are kept in shared state (AppInfo.textBitmap and the activity's currentSticker,
 * stickerId and stickerIds).
 */
package com.rennoto.threedcollagemaker.Activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.rennoto.threedcollagemaker.AppInfo;
import com.rennoto.threedcollagemaker.sticker.StickerView;

import java.util.Random;

class AddTextStickerListener implements View.OnClickListener {
   final CollageEditingActivity activity;

   AddTextStickerListener(CollageEditingActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      // Empty text adds nothing; a duration of 0 is Toast.LENGTH_SHORT.
      if(this.activity.previewText.getText().toString().equals("")) {
         Toast.makeText(this.activity.context, "add text first to continue", 0).show();
      } else {
         ImageView imageView = new ImageView(this.activity.getApplicationContext());
         // The cache is built first so that getDrawingCache returns the preview as it is now
         // drawn.
         this.activity.previewText.buildDrawingCache();
         imageView.setImageBitmap(this.activity.previewText.getDrawingCache());
         imageView.setVisibility(8);
         AppInfo.textBitmap = CollageEditingActivity.viewToBitmap(imageView);
         AppInfo.textBitmap = this.activity.trimBitmap(AppInfo.textBitmap);
         CollageEditingActivity editor = this.activity;
         editor.currentSticker = new StickerView(editor.getApplicationContext(), this.activity.stickerCallback);
         int height = AppInfo.textBitmap.getHeight();
         int width = AppInfo.textBitmap.getWidth();
         // The extra 20 is added before conversion: a 100x40 bitmap gives toPixels(100) by
         // toPixels(60).
         FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(CollageEditingActivity.toPixels(width, this.activity.getApplicationContext()), CollageEditingActivity.toPixels(height + 20, this.activity.getApplicationContext()));
         this.activity.currentSticker.setImageBitmap(AppInfo.textBitmap);
         Random random = new Random();
         this.activity.stickerId = random.nextInt();
         // turn a negative random id into its positive counterpart
         if(this.activity.stickerId < 0) {
            // Subtracting twice the value negates it: -7 - (-14) = 7.
            this.activity.stickerId = this.activity.stickerId - this.activity.stickerId * 2;
         }

         this.activity.currentSticker.setId(this.activity.stickerId);
         // The id is recorded in stickerIds before the view is attached and updateStickers runs.
         this.activity.stickerIds.add(Integer.valueOf(this.activity.stickerId));
         this.activity.stickerContainer.addView(this.activity.currentSticker, params);
         this.activity.updateStickers();
         this.activity.currentSticker.setControlItemsHidden(false);
         this.activity.textDialog.dismiss();
      }
   }
}
