/*
 * Robolectric tests that drive the collage selecter and the image picker together. Before each
 * test, four small JPEGs are written to external storage, and a content provider hands their paths
 * to every picture query. In each test, a tap on a selecter layout yields the intent that opens
 * the picker, and taps on the picker grid tick pictures. The done button's started activity and
 * the static selectedImageUris list then show what was picked. The selecter's back and close
 * behaviour is also checked.
 */
package com.rennoto.threedcollagemaker.multiselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.rennoto.threedcollagemaker.Activities.CollageEditingActivity;
import com.rennoto.threedcollagemaker.Activities.CollageSelecterActivity;
import com.rennoto.threedcollagemaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImagePickerActivityTest {

    /** The device's picture store, as the picker's MediaStore query sees it. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Static, so the provider instance Robolectric creates and the test methods read the same
         * list; tests index it by position, so its order must match the file-writing loop.
         */
        static final ArrayList<String> paths = new ArrayList<String>();

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Each row carries one value, so MatrixCursor.addRow throws unless the query's
            // projection has exactly one column.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String path : paths) cursor.addRow(new Object[]{path});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void writePictures() throws Exception {
        // Cleared first so each test sees only the four paths written for it, at positions 0 to 3.
        MediaProvider.paths.clear();
        for (int i = 0; i < 4; i++) {
            File file = new File(Environment.getExternalStorageDirectory(), "pic" + i + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            // A blank 40x30 bitmap compressed at JPEG quality 90 is enough to give the picker
            // decodable files.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            MediaProvider.paths.add(file.getAbsolutePath());
        }
        // "media" is MediaStore's authority, so the picker's MediaStore queries land on this
        // provider.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
    }

    /** Taps a layout on the selecter and opens the picker the way that tap does. */
    private ImagePickerActivity openPicker(int gridId, int position) {
        CollageSelecterActivity selecter = Robolectric.setupActivity(CollageSelecterActivity.class);
        ((GridView) selecter.findViewById(gridId)).performItemClick(null, position, position);
        // Reading the started intent also consumes it, so the assertion below sees the picker as
        // the target.
        Intent intent = shadowOf(selecter).getNextStartedActivity();
        assertEquals(ImagePickerActivity.class.getName(), intent.getComponent().getClassName());
        // Building the picker from that intent hands it whatever extras the selecter put there.
        return Robolectric.buildActivity(ImagePickerActivity.class, intent).setup().get();
    }

    private void tap(ImagePickerActivity picker, int... positions) {
        for (int position : positions) {
            ((GridView) picker.findViewById(R.id.gv_Images)).performItemClick(null, position, position);
        }
    }

    private List<String> done(ImagePickerActivity picker) {
        picker.findViewById(R.id.iv_Done).performClick();
        Intent intent = shadowOf(picker).getNextStartedActivity();
        assertEquals(CollageEditingActivity.class.getName(), intent.getComponent().getClassName());
        List<String> picked = new ArrayList<String>();
        // The static list keeps tap order, so the returned paths are compared in the order
        // pictures were ticked.
        for (Uri uri : ImagePickerActivity.selectedImageUris) picked.add(uri.toString());
        return picked;
    }

    @Test
    public void threePicturesInLayoutFiveOpenTheEditorWithThosePictures() {
        // Position 4 of the three-picture grid gives layout "three_5", the position plus one.
        ImagePickerActivity picker = openPicker(R.id.gv_Three, 4);
        tap(picker, 3, 0, 2);
        List<String> paths = MediaProvider.paths;
        // Expected order follows the taps 3, 0, 2, not the grid order.
        assertEquals(Arrays.asList(paths.get(3), paths.get(0), paths.get(2)), done(picker));
        assertEquals("three_5", CollageSelecterActivity.layoutName);
    }

    @Test
    public void doneWithOnePictureMissingStaysOnThePicker() {
        ImagePickerActivity picker = openPicker(R.id.gv_Three, 0);
        // Only two of the three required pictures are ticked, so done must start nothing and show
        // the count toast.
        tap(picker, 0, 1);
        picker.findViewById(R.id.iv_Done).performClick();
        assertNull(shadowOf(picker).getNextStartedActivity());
        assertEquals("Pick 3 pictures", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTapBeyondTheCountIsRefusedAndUntickingFreesTheSlot() {
        ImagePickerActivity picker = openPicker(R.id.gv_Two, 0);
        // The third tap exceeds the two-picture limit and is refused with a toast.
        tap(picker, 0, 1, 2);
        assertEquals("You can pick only 2 pictures", ShadowToast.getTextOfLatestToast());
        // Idling lets the grid lay out its child views before their tick icons are read.
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = (GridView) picker.findViewById(R.id.gv_Images);
        assertEquals(View.VISIBLE, grid.getChildAt(1).findViewById(R.id.iv_Tick).getVisibility());
        assertEquals(View.GONE, grid.getChildAt(2).findViewById(R.id.iv_Tick).getVisibility());
        List<String> paths = MediaProvider.paths;
        assertEquals(Arrays.asList(paths.get(0), paths.get(1)), done(picker));
        // Tapping 0 again unticks it and frees a slot, so 2 is added after 1, giving [1, 2]; done
        // takes the next started intent.
        tap(picker, 0, 2);
        assertEquals(Arrays.asList(paths.get(1), paths.get(2)), done(picker));
    }

    @Test
    public void backAsksFirstAndCloseLeaves() {
        CollageSelecterActivity selecter = Robolectric.setupActivity(CollageSelecterActivity.class);
        selecter.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling runs the dialog's dismissal before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(selecter.isFinishing());
        selecter.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(selecter.isFinishing());

        CollageSelecterActivity other = Robolectric.setupActivity(CollageSelecterActivity.class);
        // The close button finishes at once, with no confirmation dialog.
        other.findViewById(R.id.iv_Close_Selecter).performClick();
        assertTrue(other.isFinishing());
    }
}
