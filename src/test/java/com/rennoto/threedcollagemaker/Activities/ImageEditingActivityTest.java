/*
 * Robolectric tests for the single-picture editor that a collage cell opens. Each test writes a
 * 64x64 JPEG that is half red and half white, hands it over through the static
 * CollageEditingActivity.editingImageUri, and builds ImageEditingActivity. The tests read
 * photoView's rotation, its colour filter matrix, or its bitmap's pixels to check effects, rotate,
 * flip, the brightness, colour and blur bars, reset, gallery picks, and what close and back leave
 * in the static imageEdited and editingImageUri fields.
 */
package com.rennoto.threedcollagemaker.Activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.rennoto.threedcollagemaker.AppInfo;
import com.rennoto.threedcollagemaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode gives bitmaps real pixels, which the blur and colour checks read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageEditingActivityTest {

    // Opens the editor the way a collage cell does, on a 64x64 JPEG: left half red, right half white.
    private ImageEditingActivity open() throws Exception {
        // The red half covers x from 0 to 31 and white the rest, so pixels at x = 8 and x = 56 sit
        // well inside each half, and x = 28 sits near the edge.
        Bitmap picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        new Canvas(picture).drawRect(0, 0, 32, 64, red);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // The URI is a bare file path, matching what writePicture gives the collage editor.
        CollageEditingActivity.editingImageUri = Uri.parse(file.getPath());
        return Robolectric.buildActivity(ImageEditingActivity.class).setup().get();
    }

    private static Bitmap shown(ImageEditingActivity activity) {
        return ((BitmapDrawable) activity.photoView.getDrawable()).getBitmap();
    }

    /**
     * Copies the view's ColorMatrixColorFilter into a 20-float row-major array: index 0 scales red
     * by red and index 4 adds a constant to red. It throws if the view has no filter or a filter
     * of another kind.
     */
    private static float[] filterMatrix(ImageView view) {
        ColorMatrix matrix = new ColorMatrix();
        ((ColorMatrixColorFilter) view.getColorFilter()).getColorMatrix(matrix);
        return matrix.getArray();
    }

    private static String label(ImageEditingActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void opensOnThePictureFile() throws Exception {
        Bitmap bitmap = shown(open());
        assertEquals(64, bitmap.getWidth());
        // The JPEG keeps red at x = 8 (red above 235, green below 20) and white at x = 56 (green
        // above 235), so the bitmap was decoded, not left blank.
        assertTrue(Color.red(bitmap.getPixel(8, 32)) > 235 && Color.green(bitmap.getPixel(8, 32)) < 20);
        assertTrue(Color.green(bitmap.getPixel(56, 32)) > 235);
    }

    @Test
    public void effectTapFiltersThePictureAndOriginalClearsIt() throws Exception {
        ImageEditingActivity activity = open();
        activity.findViewById(R.id.ef3).performClick();
        // ef3 sets the red row's added constant to 255; the close test below shows that this
        // effect inverts the picture.
        assertEquals(255, filterMatrix(activity.photoView)[4], 0);
        activity.findViewById(R.id.ef_original).performClick();
        assertNull(activity.photoView.getColorFilter());

        // each thumbnail previews its own, distinct effect
        assertNull(((ImageView) activity.findViewById(R.id.ef_original)).getColorFilter());
        Set<String> matrices = new HashSet<>();
        for (int n = 1; n <= 22; n++) {
            int id = activity.getResources().getIdentifier("ef" + n, "id", activity.getPackageName());
            matrices.add(Arrays.toString(filterMatrix((ImageView) activity.findViewById(id))));
        }
        assertEquals(22, matrices.size());
    }

    @Test
    public void rotateStepsAQuarterTurnAndFlipMirrors() throws Exception {
        ImageEditingActivity activity = open();
        // Each tap adds 90 degrees; after four taps the rotation reads 360 rather than wrapping
        // back to 0.
        for (int angle = 90; angle <= 360; angle += 90) {
            activity.findViewById(R.id.ll_Rotate).performClick();
            assertEquals(angle, activity.photoView.getRotation(), 0);
        }
        activity.findViewById(R.id.ll_Flip).performClick();
        // Each flip adds 180 degrees to rotationY, so a second flip gives 360.
        assertEquals(180, activity.photoView.getRotationY(), 0);
        activity.findViewById(R.id.ll_Flip).performClick();
        assertEquals(360, activity.photoView.getRotationY(), 0);
    }

    @Test
    public void barsChangeThePictureAndTheirLabels() throws Exception {
        ImageEditingActivity activity = open();
        ((SeekBar) activity.findViewById(R.id.seek_brightness)).setProgress(150);
        // At progress 150 the label reads 25 and the red row's added constant is 45; reset puts
        // this bar back at 100 with label 0.
        assertEquals("25", label(activity, R.id.tv_brightness));
        assertEquals(45, filterMatrix(activity.photoView)[4], 0);

        ((SeekBar) activity.findViewById(R.id.seek_color)).setProgress(400);
        assertEquals("28", label(activity, R.id.tv_color));
        // The red scale is expected to be progress / 255, so 400 gives about 1.569, and the label
        // reads 28; reset restores this bar to 255.
        assertEquals(400f / 255, filterMatrix(activity.photoView)[0], 0.001);

        SeekBar blur = (SeekBar) activity.findViewById(R.id.sb_bluring);
        blur.setProgress(40);
        Bitmap blurred = shown(activity);
        // Blurring keeps the picture's size.
        assertEquals(64, blurred.getHeight());
        // red next to the edge now takes some of the white beside it
        assertTrue(Color.green(blurred.getPixel(28, 32)) > 40);
        blur.setProgress(3);
        // At progress 3 the view shows currentBitmap itself, the same object, so this small value
        // applies no blur.
        assertSame(activity.currentBitmap, shown(activity));
    }

    @Test
    public void resetRestoresEverything() throws Exception {
        ImageEditingActivity activity = open();
        activity.findViewById(R.id.ll_Rotate).performClick();
        activity.findViewById(R.id.ll_Flip).performClick();
        activity.findViewById(R.id.ef1).performClick();
        ((SeekBar) activity.findViewById(R.id.seek_brightness)).setProgress(150);
        ((SeekBar) activity.findViewById(R.id.seek_color)).setProgress(400);
        ((SeekBar) activity.findViewById(R.id.sb_bluring)).setProgress(40);

        activity.findViewById(R.id.ll_Reset).performClick();
        // Reset sets rotation and rotationY to 360, which shows the same as no turn, so both read
        // 360 even though one rotate and one flip gave 90 and 180.
        assertEquals(360, activity.photoView.getRotation(), 0);
        assertEquals(360, activity.photoView.getRotationY(), 0);
        assertNull(activity.photoView.getColorFilter());
        assertEquals(100, ((SeekBar) activity.findViewById(R.id.seek_brightness)).getProgress());
        assertEquals(255, ((SeekBar) activity.findViewById(R.id.seek_color)).getProgress());
        assertEquals(0, ((SeekBar) activity.findViewById(R.id.sb_bluring)).getProgress());
        assertEquals("0", label(activity, R.id.tv_brightness));
        assertEquals("0", label(activity, R.id.tv_color));
        // The blur is removed too: the pixel next to the edge is pure red again, with green below
        // 20.
        assertTrue(Color.green(shown(activity).getPixel(28, 32)) < 20);
    }

    @Test
    public void resetAfterAGalleryPickShowsThePickedPicture() throws Exception {
        ImageEditingActivity activity = open();
        Bitmap original = shown(activity);
        // Choose Photo starts a pick for result; answering with a content URI makes the editor
        // load and show a different bitmap object.
        activity.findViewById(R.id.ll_Choose_Photo).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        Bitmap pickedPicture = shown(activity);
        assertNotSame(original, pickedPicture);
        activity.findViewById(R.id.ef1).performClick();

        activity.findViewById(R.id.ll_Reset).performClick();
        // Reset drops the effect but keeps the picked picture, the same object, instead of going
        // back to the file the editor opened on.
        assertSame(pickedPicture, shown(activity));
        assertNull(activity.photoView.getColorFilter());
    }

    @Test
    public void closeSavesTheEditedPictureAsJpeg() throws Exception {
        ImageEditingActivity activity = open();
        CollageEditingActivity.imageEdited = false;
        activity.findViewById(R.id.ef3).performClick();
        // Closing saves the edited picture, returns RESULT_OK, finishes, sets imageEdited, and
        // replaces editingImageUri with the new file's path under the Images folder inside
        // AppInfo.folderName.
        activity.findViewById(R.id.iv_Close).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        assertTrue(CollageEditingActivity.imageEdited);
        String path = CollageEditingActivity.editingImageUri.toString();
        assertTrue(path.startsWith(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + AppInfo.folderName + "/Images/"));
        Bitmap saved = BitmapFactory.decodeFile(path);
        // the red half comes out inverted, as cyan
        int pixel = saved.getPixel(saved.getWidth() / 4, saved.getHeight() / 2);
        assertTrue(Color.red(pixel) < 40 && Color.green(pixel) > 215 && Color.blue(pixel) > 215);
    }

    @Test
    public void closeThatCannotSaveLeavesTheCollagePictureAndSaysSo() throws Exception {
        ImageEditingActivity activity = open();
        // a plain file where the folder should be
        new File(Environment.getExternalStorageDirectory(), AppInfo.folderName).createNewFile();

        activity.findViewById(R.id.iv_Close).performClick();

        // A failed save leaves imageEdited false, so the collage cell keeps its picture; the
        // screen still finishes, after a toast.
        assertFalse(CollageEditingActivity.imageEdited);
        assertEquals("Picture could not be saved", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backReturnsWithoutAnEdit() throws Exception {
        ImageEditingActivity activity = open();
        // imageEdited is set to true first, so clearing it proves the back button resets it; the
        // system Back below must reset it the same way.
        CollageEditingActivity.imageEdited = true;
        activity.findViewById(R.id.iv_back_Edit).performClick();
        assertFalse(CollageEditingActivity.imageEdited);
        assertTrue(activity.isFinishing());

        activity = open();
        CollageEditingActivity.imageEdited = true;
        activity.onBackPressed();
        assertFalse(CollageEditingActivity.imageEdited);
        assertTrue(activity.isFinishing());
    }
}
