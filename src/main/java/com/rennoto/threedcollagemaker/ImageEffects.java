// SKELETON: compile-only placeholder, replaced by the real class
package com.rennoto.threedcollagemaker;

import android.widget.ImageView;

public class ImageEffects {
    public static void applyOriginal(ImageView v) { }
    public static void applyEffect1(ImageView v) { }
    public static void applyEffect2(ImageView v) { }
    public static void applyEffect3(ImageView v) { }
    public static void applyEffect4(ImageView v) { }
    public static void applyEffect5(ImageView v) { }
    public static void applyEffect6(ImageView v) { }
    public static void applyEffect7(ImageView v) { }
    public static void applyEffect8(ImageView v) { }
    public static void applyEffect9(ImageView v) { }
    public static void applyEffect10(ImageView v) { }
    public static void applyEffect11(ImageView v) { }
    public static void applyEffect12(ImageView v) { }
    public static void applyEffect13(ImageView v) { }
    public static void applyEffect14(ImageView v) { }
    public static void applyEffect15(ImageView v) { }
    public static void applyEffect16(ImageView v) { }
    public static void applyEffect17(ImageView v) { }
    public static void applyEffect18(ImageView v) { }
    public static void applyEffect19(ImageView v) { }
    public static void applyEffect20(ImageView v) { }
    public static void applyEffect21(ImageView v) { }
    public static void applyEffect22(ImageView v) { }
}
