// SKELETON: compile-only placeholder, replaced by the real class
package com.rennoto.threedcollagemaker.Activities;

public class CollageSelecterActivity extends android.support.v7.a.u {
    public static String layoutName;
    public static int imageCount;
    void startCollage() { }
    void onDialogConfirmed() { }
}
