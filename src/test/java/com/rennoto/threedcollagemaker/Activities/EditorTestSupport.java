/*
 * Helpers shared by the editor tests. writePicture makes small solid-colour JPEGs in external
 * storage. openEditor fills the static picker and layout state that CollageEditingActivity reads
 * on creation, then builds the activity. Other helpers drain the main looper, press menu buttons,
 * locate a view's pixel in a saved collage, and compare colours loosely enough for JPEG loss.
 */
package com.rennoto.threedcollagemaker.Activities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.rennoto.threedcollagemaker.R;
import com.rennoto.threedcollagemaker.multiselect.ImagePickerActivity;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/** Opens the editor the way the picker does, on small solid-colour JPEGs. */
class EditorTestSupport {

    /**
     * The name joins the colour's hex form with System.nanoTime(), so two pictures of the same
     * colour get separate files; the result is a Uri without a scheme, only the absolute path.
     */
    static Uri writePicture(int color) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/" + Integer.toHexString(color) + System.nanoTime() + ".jpg");
        file.getParentFile().mkdirs();
        // A 60x60 ARGB_8888 bitmap filled with one colour, saved at JPEG quality 100, so its
        // centre stays close to that colour.
        Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return Uri.parse(file.getAbsolutePath());
    }

    /**
     * Each call replaces selectedImageUris with a new list and sets imageCount to the number of
     * colours, so state left by an earlier test cannot leak into the editor.
     */
    static CollageEditingActivity openEditor(String layoutName, int... colors) throws IOException {
        CollageSelecterActivity.layoutName = layoutName;
        CollageSelecterActivity.imageCount = colors.length;
        ImagePickerActivity.selectedImageUris = new ArrayList<>();
        for (int color : colors) {
            ImagePickerActivity.selectedImageUris.add(writePicture(color));
        }
        CollageEditingActivity editor = Robolectric.buildActivity(CollageEditingActivity.class).setup().get();
        // Runs work the activity posted during setup, such as loading pictures into cells, before
        // the test looks at them.
        idle();
        return editor;
    }

    /** Taps a button in the editor's menu, opening the menu first. */
    static void tapMenu(CollageEditingActivity editor, int buttonId) {
        // If the toolbar is already open, tapping the menu button again would close it, so the
        // button is pressed only when the toolbar is hidden.
        if (editor.toolbarView.getVisibility() != View.VISIBLE) {
            editor.findViewById(R.id.bt_Menu).performClick();
            idle();
        }
        editor.findViewById(buttonId).performClick();
        idle();
    }

    static void idle() {
        // Runs every task queued on the main looper, including ones that queue further tasks,
        // without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The pixel of the collage area's bitmap at the centre of a view inside it. */
    static int pixelAtCentreOf(Bitmap collage, CollageEditingActivity editor, View view) {
        // Starts from the view's own bounds, then offsetDescendantRectToMyCoords shifts them into
        // collageArea coordinates; a view at 100,50 inside the area that is 80 wide maps to a
        // centre x of 140.
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        editor.collageArea.offsetDescendantRectToMyCoords(view, rect);
        return collage.getPixel(rect.centerX(), rect.centerY());
    }

    /** JPEG keeps colours only roughly. */
    static void assertColourNear(int expected, int actual) {
        // Each RGB channel must differ by less than 12 and alpha is ignored; for example, expected
        // red 0xE0 (224) read back as 215 passes, since the difference is 9.
        assertTrue(String.format("expected #%08X, got #%08X", expected, actual),
                Math.abs(Color.red(expected) - Color.red(actual)) < 12
                        && Math.abs(Color.green(expected) - Color.green(actual)) < 12
                        && Math.abs(Color.blue(expected) - Color.blue(actual)) < 12);
    }
}
