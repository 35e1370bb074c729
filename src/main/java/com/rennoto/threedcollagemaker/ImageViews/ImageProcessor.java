// SKELETON: compile-only placeholder, replaced by the real class
package com.rennoto.threedcollagemaker.ImageViews;

import android.content.Context;
import android.graphics.Bitmap;

public class ImageProcessor {
    public static Bitmap scaleBitmap(Context context, Bitmap bitmap, int factor) { return bitmap; }
}
