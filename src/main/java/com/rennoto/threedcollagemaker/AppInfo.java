package com.rennoto.threedcollagemaker;

import android.graphics.Bitmap;

/**
 * App-wide names and the last text bitmap made in the editor.
 */
public class AppInfo {

    // Folder under external storage that holds saved collages (and edited pictures in Images/)
    public static String folderName = "CollageMaker";
    public static String appName = "Collage Maker";
    public static String creatorName = "Collage Maker";
    public static Bitmap textBitmap;
}
