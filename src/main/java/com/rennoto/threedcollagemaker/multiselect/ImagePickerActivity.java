// SKELETON: compile-only placeholder, replaced by the real class
package com.rennoto.threedcollagemaker.multiselect;

import android.net.Uri;

import java.util.ArrayList;

public class ImagePickerActivity extends android.support.v7.a.u {
    public static ArrayList<Uri> selectedImageUris = new ArrayList<>();
}
