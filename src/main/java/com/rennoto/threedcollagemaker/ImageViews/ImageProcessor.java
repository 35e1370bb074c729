package com.rennoto.threedcollagemaker.ImageViews;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs a picture for the image editor's blur bar.
 */
public class ImageProcessor {

    /**
     * Returns a blurred copy of bitmap at its own size: it is scaled down by factor and back up
     * with filtering, so a larger factor keeps less detail. Factor 1 returns bitmap itself.
     */
    public static Bitmap scaleBitmap(Context context, Bitmap bitmap, int factor) {
        if (factor == 1) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, width / factor), Math.max(1, height / factor), true);
        return Bitmap.createScaledBitmap(small, width, height, true);
    }
}
