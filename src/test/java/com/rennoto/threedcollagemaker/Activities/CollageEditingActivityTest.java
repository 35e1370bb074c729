/*
 * Robolectric tests that drive the collage editor on solid-colour JPEGs written by
 * EditorTestSupport. They check each cell's shown colour and tag against the shared
 * ImagePickerActivity.selectedImageUris list. The tests cover drag swaps between cells, per-cell
 * editing through ImageEditingActivity, layout changes, the menu toggle, saving, and the share
 * screen. Much of the editor's state lives in static fields of CollageEditingActivity and
 * CollageSelecterActivity, so tests set those fields before acting and read them afterwards.
 * Native graphics mode makes bitmaps hold real pixels that getPixel and JPEG decoding can read
 * back.
 */
package com.rennoto.threedcollagemaker.Activities;

import static com.rennoto.threedcollagemaker.Activities.EditorTestSupport.assertColourNear;
import static com.rennoto.threedcollagemaker.Activities.EditorTestSupport.idle;
import static com.rennoto.threedcollagemaker.Activities.EditorTestSupport.openEditor;
import static com.rennoto.threedcollagemaker.Activities.EditorTestSupport.pixelAtCentreOf;
import static com.rennoto.threedcollagemaker.Activities.EditorTestSupport.tapMenu;
import static com.rennoto.threedcollagemaker.Activities.EditorTestSupport.writePicture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennoto.threedcollagemaker.AppInfo;
import com.rennoto.threedcollagemaker.R;
import com.rennoto.threedcollagemaker.collage.Collage43Fragment;
import com.rennoto.threedcollagemaker.collage.CollageFragment;
import com.rennoto.threedcollagemaker.multiselect.ImagePickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageEditingActivityTest {

    /**
     * Four colours far apart in every channel, so a cell showing the wrong picture fails
     * assertColourNear even after JPEG loss.
     */
    static final int RED = 0xFFE00000, GREEN = 0xFF00C000, BLUE = 0xFF0000E0, YELLOW = 0xFFF0F000;
    /**
     * Cell view ids in cell order; cell(editor, n) indexes this array with n - 1, so numbers run
     * from 1 to 4.
     */
    static final int[] CELLS = {R.id.iv_Image1, R.id.iv_Image2, R.id.iv_Image3, R.id.iv_Image4};

    static ImageView cell(Activity editor, int number) {
        return (ImageView) editor.findViewById(CELLS[number - 1]);
    }

    /**
     * Reads the centre pixel of the cell's bitmap rather than a corner, so edge scaling or JPEG
     * ringing does not affect the result; this throws if the cell's drawable is not a
     * BitmapDrawable.
     */
    static int shownColour(ImageView cell) {
        Bitmap bitmap = ((BitmapDrawable) cell.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /**
     * For each given colour, cell i + 1 must carry the URI at list index i as its tag and show
     * that colour, so the views and the shared list are checked to agree position by position.
     */
    static void assertCellsShow(Activity editor, int... colours) {
        for (int i = 0; i < colours.length; i++) {
            assertEquals(ImagePickerActivity.selectedImageUris.get(i), cell(editor, i + 1).getTag());
            assertColourNear(colours[i], shownColour(cell(editor, i + 1)));
        }
    }

    @Test
    public void fourPictureCollageShowsEachPickedPictureInItsCell() throws Exception {
        CollageEditingActivity editor = openEditor("four_3", RED, GREEN, BLUE, YELLOW);

        assertCellsShow(editor, RED, GREEN, BLUE, YELLOW);
    }

    @Test
    public void longPressDragOfOneCellOntoAnotherSwapsPicturesAndTags() throws Exception {
        CollageEditingActivity editor = openEditor("four_3", RED, GREEN, BLUE, YELLOW);
        Uri first = ImagePickerActivity.selectedImageUris.get(0);
        Uri second = ImagePickerActivity.selectedImageUris.get(1);

        // The long click must be consumed (return true) for the drag to start.
        assertTrue(cell(editor, 1).performLongClick());
        // Robolectric has no drag surface, so the drop carries the state the long click would give
        Fragment fragment = editor.getFragmentManager().findFragmentById(R.id.fl_Collage);
        // The drag-state class is reached by name through reflection; it is built from the
        // fragment and the dragged source cell, the same pair the long click would hand to the
        // drag.
        Object dragState = ReflectionHelpers.callConstructor(Class.forName("com.rennoto.threedcollagemaker.collage.Collage43DragState"),
                ClassParameter.from(Collage43Fragment.class, fragment), ClassParameter.from(View.class, cell(editor, 1)));
        DragEvent drop = DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).setLocalState(dragState).build();
        // Dispatching the drop straight to cell 2 stands in for the user releasing over it; a true
        // result means that cell's drag listener accepted it.
        assertTrue(cell(editor, 2).dispatchDragEvent(drop));

        assertColourNear(GREEN, shownColour(cell(editor, 1)));
        assertColourNear(RED, shownColour(cell(editor, 2)));
        assertEquals(second, cell(editor, 1).getTag());
        assertEquals(first, cell(editor, 2).getTag());
        // the shared list swaps too, so an edit or a new layout keeps both pictures where they are shown
        assertCellsShow(editor, GREEN, RED, BLUE, YELLOW);
    }

    @Test
    public void tappingACellEditsItsPictureAndTheResultComesBackIntoThatCell() throws Exception {
        CollageEditingActivity editor = openEditor("four_3", RED, GREEN, BLUE, YELLOW);

        // Tapping cell 2 records that cell's URI in the static editingImageUri, and the assertions
        // below expect ImageEditingActivity to be started for result with request code 20.
        cell(editor, 2).performClick();
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(ImageEditingActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(20, started.requestCode);
        assertEquals(ImagePickerActivity.selectedImageUris.get(1), CollageEditingActivity.editingImageUri);

        // what ImageEditingActivity leaves behind when the user closes it with a saved picture
        Uri edited = writePicture(0xFFFF00FF);
        // Setting editingImageUri and imageEdited by hand reproduces the static handoff the result
        // handler reads, because no real ImageEditingActivity runs here.
        CollageEditingActivity.editingImageUri = edited;
        CollageEditingActivity.imageEdited = true;
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, new Intent());

        assertEquals(edited, cell(editor, 2).getTag());
        assertColourNear(0xFFFF00FF, shownColour(cell(editor, 2)));
        assertColourNear(RED, shownColour(cell(editor, 1)));
        // The handler clears imageEdited after taking the picture, so a later result without an
        // edit does not replace a cell again.
        assertFalse(CollageEditingActivity.imageEdited);
    }

    @Test
    public void changingTheLayoutShowsTheSamePicturesInTheNewArrangement() throws Exception {
        CollageEditingActivity editor = openEditor("four_3", RED, GREEN, BLUE, YELLOW);
        int[] stacked = new int[2];
        // Cell 3's window position under four_3 is recorded so it can be compared after the
        // switch.
        cell(editor, 3).getLocationInWindow(stacked);

        tapMenu(editor, R.id.bt_Layout);
        // The layout dialog's content view holds the GridView as its first child; the dialog
        // offers six layouts for four pictures.
        GridView layouts = (GridView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(6, layouts.getAdapter().getCount());
        // Position 5, the last of the six, is expected to select the layout named four_6 and
        // replace the fragment with a CollageFragment.
        layouts.performItemClick(null, 5, 5);
        idle();

        assertEquals("four_6", CollageSelecterActivity.layoutName);
        assertTrue(editor.getFragmentManager().findFragmentById(R.id.fl_Collage) instanceof CollageFragment);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertCellsShow(editor, RED, GREEN, BLUE, YELLOW);
        int[] sideBySide = new int[2];
        cell(editor, 3).getLocationInWindow(sideBySide);
        // Under four_6, cell 3 lies further right than under four_3, which shows the arrangement
        // really changed while the pictures kept their order.
        assertTrue(sideBySide[0] > stacked[0]);
    }

    @Test
    public void theMenuOpensAndCloses() throws Exception {
        CollageEditingActivity editor = openEditor("four_3", RED, GREEN, BLUE, YELLOW);
        View menuButton = editor.findViewById(R.id.bt_Menu);

        menuButton.performClick();
        // Each tap on the menu button toggles toolbarView between VISIBLE and GONE.
        assertEquals(View.VISIBLE, editor.toolbarView.getVisibility());
        menuButton.performClick();
        assertEquals(View.GONE, editor.toolbarView.getVisibility());
    }

    @Test
    public void saveWritesTheCollageAsJpegAndShareShowsItWithItsPath() throws Exception {
        CollageEditingActivity editor = openEditor("four_3", RED, GREEN, BLUE, YELLOW);

        tapMenu(editor, R.id.bt_Save);

        File saved = new File(CollageEditingActivity.savedImagePath);
        // The file is written directly under AppInfo.folderName in external storage, and its name
        // ends in .jpg.
        assertEquals(new File(Environment.getExternalStorageDirectory(), AppInfo.folderName), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".jpg"));
        Bitmap jpeg = BitmapFactory.decodeFile(saved.getPath());
        // The JPEG has exactly the collage area's width and height, so pixelAtCentreOf can map
        // cell positions onto it one to one.
        assertEquals(editor.collageArea.getWidth(), jpeg.getWidth());
        assertEquals(editor.collageArea.getHeight(), jpeg.getHeight());
        int[] colours = {RED, GREEN, BLUE, YELLOW};
        for (int i = 0; i < 4; i++) {
            assertColourNear(colours[i], pixelAtCentreOf(jpeg, editor, cell(editor, i + 1)));
        }

        // Saving also starts ShareActivity; building that activity from the same intent checks it
        // shows the saved path and the very same static finalBitmap object.
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        ShareActivity shareActivity = Robolectric.buildActivity(ShareActivity.class, share).setup().get();
        assertEquals(saved.getPath(), ((TextView) shareActivity.findViewById(R.id.ic_path)).getText().toString());
        assertSame(CollageEditingActivity.finalBitmap, ((BitmapDrawable) ((ImageView) shareActivity.findViewById(R.id.finalimg)).getDrawable()).getBitmap());
    }

    @Test
    public void saveThatCannotWriteSaysSoAndStaysInTheEditor() throws Exception {
        CollageEditingActivity editor = openEditor("four_3", RED, GREEN, BLUE, YELLOW);
        // a plain file where the folder should be
        new File(Environment.getExternalStorageDirectory(), AppInfo.folderName).createNewFile();
        // Clearing the static path first proves a failed save leaves it unset rather than
        // recording a file that was never written.
        CollageEditingActivity.savedImagePath = null;

        tapMenu(editor, R.id.bt_Save);

        assertEquals("Collage could not be saved", ShadowToast.getTextOfLatestToast());
        // On failure the editor shows a toast and starts nothing, so the user stays on the
        // collage.
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertNull(CollageEditingActivity.savedImagePath);
    }

    @Test
    public void shareButtonsSendTheSavedFileOrSayTheAppIsMissingAndHomeGoesHome() throws Exception {
        // writePicture returns a URI parsed from a plain absolute path, so toString gives back
        // that path.
        File saved = new File(writePicture(RED).toString());
        CollageEditingActivity.savedImagePath = saved.getPath();
        // ShareActivity is built without an intent; it reads the file to share from the static
        // savedImagePath.
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();

        share.findViewById(R.id.iv_whatsapp).performClick();
        Intent send = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.whatsapp", send.getPackage());
        // The send intent carries a file URI for the saved path in EXTRA_STREAM, and its package
        // is set to com.whatsapp.
        assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));

        // With activity checking on, Robolectric throws when no activity resolves an intent, so
        // this button's target package counts as not installed.
        shadowOf(share.getApplication()).checkActivities(true);
        share.findViewById(R.id.iv_facebook).performClick();
        assertEquals("Facebook doesn't installed", ShadowToast.getTextOfLatestToast());
        // The share screen answers the missing app with a toast and starts nothing.
        assertNull(shadowOf(share).getNextStartedActivity());

        share.findViewById(R.id.home).performClick();
        Intent home = shadowOf(share).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Home starts MainActivity with the ToHome extra set to true, and the share screen
        // finishes itself.
        assertTrue(home.getBooleanExtra("ToHome", false));
        assertTrue(share.isFinishing());
    }
}
