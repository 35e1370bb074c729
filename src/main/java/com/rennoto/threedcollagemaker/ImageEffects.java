package com.rennoto.threedcollagemaker;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * The image editor's effects. Each one sets a colour filter on the given ImageView, so the same
 * call previews the effect on a thumbnail and applies it to the picture being edited.
 */
public class ImageEffects {

    /**
     * Sets a 4x5 row-major colour matrix as iv's filter.
     */
    private static void applyMatrix(ImageView iv, float[] matrix) {
        iv.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    /**
     * Multiplies red, green and blue by their own factors.
     */
    private static void applyScale(ImageView iv, float red, float green, float blue) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setScale(red, green, blue, 1);
        iv.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    /**
     * Sets the saturation: 0 is grey, 1 leaves the colours, above 1 makes them stronger.
     */
    private static void applySaturation(ImageView iv, float saturation) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        iv.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    // original: no filter
    public static void applyOriginal(ImageView iv) {
        iv.clearColorFilter();
    }

    // grey
    public static void applyEffect1(ImageView iv) {
        applySaturation(iv, 0);
    }

    // sepia
    public static void applyEffect2(ImageView iv) {
        applyMatrix(iv, new float[]{0.39f, 0.77f, 0.19f, 0, 0, 0.35f, 0.69f, 0.17f, 0, 0, 0.27f, 0.53f, 0.13f, 0, 0, 0, 0, 0, 1, 0});
    }

    // inverted
    public static void applyEffect3(ImageView iv) {
        applyMatrix(iv, new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});
    }

    // red tint
    public static void applyEffect4(ImageView iv) {
        applyScale(iv, 1.3f, 0.8f, 0.8f);
    }

    // green tint
    public static void applyEffect5(ImageView iv) {
        applyScale(iv, 0.8f, 1.3f, 0.8f);
    }

    // blue tint
    public static void applyEffect6(ImageView iv) {
        applyScale(iv, 0.8f, 0.8f, 1.3f);
    }

    // high contrast
    public static void applyEffect7(ImageView iv) {
        applyMatrix(iv, new float[]{2, 0, 0, 0, -128, 0, 2, 0, 0, -128, 0, 0, 2, 0, -128, 0, 0, 0, 1, 0});
    }

    // faded, low contrast
    public static void applyEffect8(ImageView iv) {
        applyMatrix(iv, new float[]{0.6f, 0, 0, 0, 51, 0, 0.6f, 0, 0, 51, 0, 0, 0.6f, 0, 51, 0, 0, 0, 1, 0});
    }

    // brighter
    public static void applyEffect9(ImageView iv) {
        applyMatrix(iv, new float[]{1, 0, 0, 0, 60, 0, 1, 0, 0, 60, 0, 0, 1, 0, 60, 0, 0, 0, 1, 0});
    }

    // darker
    public static void applyEffect10(ImageView iv) {
        applyScale(iv, 0.6f, 0.6f, 0.6f);
    }

    // vivid
    public static void applyEffect11(ImageView iv) {
        applySaturation(iv, 2);
    }

    // muted
    public static void applyEffect12(ImageView iv) {
        applySaturation(iv, 0.4f);
    }

    // red and blue swapped
    public static void applyEffect13(ImageView iv) {
        applyMatrix(iv, new float[]{0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 0});
    }

    // channels rotated: red from green, green from blue, blue from red
    public static void applyEffect14(ImageView iv) {
        applyMatrix(iv, new float[]{0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 0});
    }

    // warm
    public static void applyEffect15(ImageView iv) {
        applyMatrix(iv, new float[]{1.2f, 0, 0, 0, 20, 0, 1.05f, 0, 0, 10, 0, 0, 0.8f, 0, 0, 0, 0, 0, 1, 0});
    }

    // purple tint
    public static void applyEffect16(ImageView iv) {
        applyScale(iv, 1.2f, 0.7f, 1.2f);
    }

    // yellow tint
    public static void applyEffect17(ImageView iv) {
        applyScale(iv, 1.2f, 1.2f, 0.6f);
    }

    // cyan tint
    public static void applyEffect18(ImageView iv) {
        applyScale(iv, 0.6f, 1.2f, 1.2f);
    }

    // black and white, high contrast
    public static void applyEffect19(ImageView iv) {
        applyMatrix(iv, new float[]{0.6f, 1.2f, 0.2f, 0, -128, 0.6f, 1.2f, 0.2f, 0, -128, 0.6f, 1.2f, 0.2f, 0, -128, 0, 0, 0, 1, 0});
    }

    // vintage: faded sepia
    public static void applyEffect20(ImageView iv) {
        applyMatrix(iv, new float[]{0.31f, 0.62f, 0.15f, 0, 30, 0.28f, 0.55f, 0.14f, 0, 30, 0.22f, 0.43f, 0.1f, 0, 30, 0, 0, 0, 1, 0});
    }

    // green monochrome
    public static void applyEffect21(ImageView iv) {
        applyMatrix(iv, new float[]{0, 0, 0, 0, 0, 0.3f, 0.59f, 0.11f, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0});
    }

    // red monochrome
    public static void applyEffect22(ImageView iv) {
        applyMatrix(iv, new float[]{0.3f, 0.59f, 0.11f, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0});
    }
}
