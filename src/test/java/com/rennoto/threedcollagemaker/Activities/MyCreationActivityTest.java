/*
 * Checks that the saved-collages screen fills its grid only from the JPEG files placed directly in
 * the app folder on external storage, and that its close button finishes the activity. The test
 * writes real files, builds the activity through Robolectric's full lifecycle, and then reads the
 * bitmaps back from the grid's ImageViews, using each one's width to tell which file it came from.
 */
package com.rennoto.threedcollagemaker.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.rennoto.threedcollagemaker.AppInfo;
import com.rennoto.threedcollagemaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class MyCreationActivityTest {

    /**
     * Writes a black RGB JPEG with the given width and a fixed height of 20; the width is what
     * identifies each file when the grid's bitmaps are checked.
     */
    private static void saveJpeg(File file, int width) throws Exception {
        ImageIO.write(new BufferedImage(width, 20, BufferedImage.TYPE_INT_RGB), "jpg", file);
    }

    @Test
    public void listsSavedCollagesAndCloses() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), AppInfo.folderName);
        new File(folder, "Images").mkdirs();
        saveJpeg(new File(folder, "100.jpg"), 30);
        saveJpeg(new File(folder, "200.jpg"), 40);
        // The JPEG in the Images subfolder and the text file created next must both be left out,
        // so the grid below expects two children rather than four.
        saveJpeg(new File(folder, "Images/300.jpg"), 50);
        new File(folder, "notes.txt").createNewFile();

        MyCreationActivity activity = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        GridLayout grid = activity.findViewById(R.id.creationGrid);
        assertEquals(2, grid.getChildCount());
        // Widths of 40 and then 30 mean 200.jpg is placed ahead of 100.jpg.
        assertEquals(40, ((BitmapDrawable) ((ImageView) grid.getChildAt(0)).getDrawable()).getBitmap().getWidth());
        assertEquals(30, ((BitmapDrawable) ((ImageView) grid.getChildAt(1)).getDrawable()).getBitmap().getWidth());

        activity.findViewById(R.id.btn_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
