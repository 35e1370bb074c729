/*
 * Drives the collage editor's sticker picker dialog and the StickerView children it adds to
 * stickerContainer, with native graphics so real pixels can be read. pickSticker is the shared
 * route: it taps the sticker menu, switches the dialog to a set, clicks a grid position, idles the
 * looper and returns the newest sticker. controls and shownColour then inspect that sticker's
 * delete control and image. The tests cover switching sets, keeping one sticker's controls shown
 * at a time, deleting, and saving with controls hidden while the JPEG keeps the sticker's colour.
 */
package com.rennoto.threedcollagemaker.Activities;

import static com.rennoto.threedcollagemaker.Activities.EditorTestSupport.assertColourNear;
import static com.rennoto.threedcollagemaker.Activities.EditorTestSupport.idle;
import static com.rennoto.threedcollagemaker.Activities.EditorTestSupport.openEditor;
import static com.rennoto.threedcollagemaker.Activities.EditorTestSupport.pixelAtCentreOf;
import static com.rennoto.threedcollagemaker.Activities.EditorTestSupport.tapMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.rennoto.threedcollagemaker.R;
import com.rennoto.threedcollagemaker.sticker.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerEditingTest {

    /** Opens the sticker picker, shows a set and picks the sticker at position. */
    static StickerView pickSticker(CollageEditingActivity editor, int setButtonId, int position) {
        tapMenu(editor, R.id.bt_Sticker);
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(setButtonId).performClick();
        GridView grid = (GridView) picker.findViewById(R.id.gv_Stickers);
        // performItemClick with a null view still passes the position to the grid's item-click
        // listener, and the position is all the picker uses here.
        grid.performItemClick(null, position, position);
        // idle runs the queued main-looper work, so the dialog has been dismissed and the sticker
        // inserted before the checks run.
        idle();
        assertFalse(picker.isShowing());
        // The new sticker is taken to be the last child of stickerContainer, so each later pick
        // sits on top of the earlier ones.
        return (StickerView) editor.stickerContainer.getChildAt(editor.stickerContainer.getChildCount() - 1);
    }

    /**
     * The delete control's visibility is the signal for whether a sticker's editing controls are
     * shown (VISIBLE) or hidden (GONE).
     */
    static int controls(StickerView sticker) {
        return sticker.findViewById(R.id.sticker_delete).getVisibility();
    }

    /**
     * Samples the middle pixel of the sticker image's bitmap; the tests compare it to the set's
     * colour with assertColourNear.
     */
    static int shownColour(StickerView sticker) {
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) sticker.findViewById(R.id.sticker_image)).getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void pickingTheSecondStickerOfASetAddsItWithItsControlsShown() throws Exception {
        CollageEditingActivity editor = openEditor("one_1", 0xFFFFFFFF);

        StickerView sticker = pickSticker(editor, R.id.bt_Squares, 1);

        assertEquals(1, editor.stickerContainer.getChildCount());
        // Position 1 in the Squares set gives sticker_square_2, so positions count from zero
        // within a set.
        assertEquals(R.drawable.sticker_square_2, editor.selectedResId);
        assertColourNear(0xFF8E24AA, shownColour(sticker));
        assertEquals(View.VISIBLE, controls(sticker));
    }

    @Test
    public void eachSetButtonShowsItsOwnStickersAndTheDialogOpensOnTheFirst() throws Exception {
        CollageEditingActivity editor = openEditor("one_1", 0xFFFFFFFF);
        tapMenu(editor, R.id.bt_Sticker);
        Dialog picker = ShadowDialog.getLatestDialog();
        GridView grid = (GridView) picker.findViewById(R.id.gv_Stickers);
        // The grid already shows the circles set before any set button is pressed.
        assertEquals(R.drawable.sticker_circle_1, grid.getAdapter().getItem(0));

        int[] buttons = {R.id.bt_Circles, R.id.bt_Squares, R.id.bt_Triangles, R.id.bt_Diamonds, R.id.bt_Stars};
        int[] firsts = {R.drawable.sticker_circle_1, R.drawable.sticker_square_1, R.drawable.sticker_triangle_1,
                R.drawable.sticker_diamond_1, R.drawable.sticker_star_1};
        for (int i = 0; i < buttons.length; i++) {
            picker.findViewById(buttons[i]).performClick();
            assertEquals(firsts[i], grid.getAdapter().getItem(0));
        }
        picker.findViewById(R.id.bt_Close_Picker).performClick();
        assertFalse(picker.isShowing());
    }

    @Test
    public void tappingTheFirstStickerShowsItsControlsAndHidesTheSecondOnes() throws Exception {
        CollageEditingActivity editor = openEditor("one_1", 0xFFFFFFFF);
        StickerView first = pickSticker(editor, R.id.bt_Circles, 0);
        // Adding a second sticker moves the controls to it, which leaves the first sticker's
        // controls GONE.
        StickerView second = pickSticker(editor, R.id.bt_Stars, 1);
        assertEquals(View.GONE, controls(first));
        assertEquals(View.VISIBLE, controls(second));

        long now = SystemClock.uptimeMillis();
        // A DOWN and then an UP at the same centre point, 50 ms apart, act as a tap that must
        // reselect the first sticker.
        first.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, first.getWidth() / 2f, first.getHeight() / 2f, 0));
        first.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, first.getWidth() / 2f, first.getHeight() / 2f, 0));

        assertEquals(View.VISIBLE, controls(first));
        assertEquals(View.GONE, controls(second));
    }

    @Test
    public void theDeleteControlRemovesASticker() throws Exception {
        CollageEditingActivity editor = openEditor("one_1", 0xFFFFFFFF);
        StickerView first = pickSticker(editor, R.id.bt_Circles, 0);
        pickSticker(editor, R.id.bt_Triangles, 0);

        // Deleting the first sticker leaves the triangle, and the removed view must no longer be
        // attached to the window.
        first.findViewById(R.id.sticker_delete).performClick();

        assertEquals(1, editor.stickerContainer.getChildCount());
        assertFalse(first.isAttachedToWindow());
    }

    @Test
    public void aSavedCollageHoldsTheStickersPixelsWithoutItsControls() throws Exception {
        CollageEditingActivity editor = openEditor("one_1", 0xFFFFFFFF);
        StickerView sticker = pickSticker(editor, R.id.bt_Circles, 0);

        tapMenu(editor, R.id.bt_Save);

        // After saving, the controls must be hidden, which fits this test's point that the file
        // holds the sticker without them.
        assertEquals(View.GONE, controls(sticker));
        Bitmap jpeg = BitmapFactory.decodeFile(CollageEditingActivity.savedImagePath);
        // The expected red is the circle sticker's colour; a near match is checked instead of
        // equality because JPEG encoding is lossy.
        assertColourNear(0xFFE53935, pixelAtCentreOf(jpeg, editor, sticker.findViewById(R.id.sticker_image)));
    }
}
