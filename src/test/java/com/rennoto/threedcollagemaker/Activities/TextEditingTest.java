/*
 * Exercises the editor's text dialog: typing and confirming text into previewText, the tool panels
 * that restyle it, turning it into a sticker, and refusing empty text. openTextDialog must run
 * first, because it sets the shared editor and dialog fields that type and pick use. type fills
 * textInput, presses confirm and idles, while pick opens a tool's panel and clicks a grid position
 * inside it. The checks read the preview's Paint directly, since typeface, size, shader and mask
 * filter all show on it.
 */
package com.rennoto.threedcollagemaker.Activities;

import static com.rennoto.threedcollagemaker.Activities.EditorTestSupport.idle;
import static com.rennoto.threedcollagemaker.Activities.EditorTestSupport.openEditor;
import static com.rennoto.threedcollagemaker.Activities.EditorTestSupport.tapMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.rennoto.threedcollagemaker.AppInfo;
import com.rennoto.threedcollagemaker.R;
import com.rennoto.threedcollagemaker.sticker.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextEditingTest {

    /**
     * These are set by openTextDialog and reused by the helpers; JUnit creates a fresh instance
     * for each test, so nothing carries over between tests.
     */
    CollageEditingActivity editor;
    Dialog dialog;

    void openTextDialog() throws Exception {
        editor = openEditor("one_1", 0xFFFFFFFF);
        tapMenu(editor, R.id.bt_Text);
        dialog = ShadowDialog.getLatestDialog();
    }

    void type(String text) {
        // Confirm reads textInput, so the text has to be set there before the click; idling
        // afterwards lets posted UI work finish.
        editor.textInput.setText(text);
        dialog.findViewById(R.id.bt_Confirm_Text).performClick();
        idle();
    }

    void pick(int toolId, int gridId, int position) {
        // The tool button is clicked first so that its panel and grid are showing before the item
        // click.
        dialog.findViewById(toolId).performClick();
        ((GridView) dialog.findViewById(gridId)).performItemClick(null, position, position);
    }

    @Test
    public void typedTextShowsInThePreviewOnConfirm() throws Exception {
        openTextDialog();

        type("Hello");

        assertEquals("Hello", editor.previewText.getText().toString());
        assertEquals(View.GONE, editor.addTextPanel.getVisibility());
        assertEquals(View.VISIBLE, editor.textControls.getVisibility());
        // Confirming clears the input box after copying its text to the preview.
        assertEquals("", editor.textInput.getText().toString());
    }

    @Test
    public void colourFontSizePatternBlurAndAlignmentEachChangeThePreview() throws Exception {
        openTextDialog();
        type("Hello");
        Paint paint = editor.previewText.getPaint();

        pick(R.id.iv_Color, R.id.gv_Colors, 4);
        assertEquals(View.VISIBLE, editor.colorPanel.getVisibility());
        // Position 4 of the colour grid maps to the fifth entry of CollageEditingActivity.colors.
        assertEquals(CollageEditingActivity.colors[4], editor.previewText.getCurrentTextColor());

        Object before = paint.getTypeface();
        pick(R.id.iv_Style, R.id.gv_Fonts, 1);
        // Opening the font tool hides the colour panel.
        assertEquals(View.GONE, editor.colorPanel.getVisibility());
        assertNotSame(before, paint.getTypeface());
        // The new Typeface is kept in selectedTypeface, and it is the very object the paint holds.
        assertSame(editor.selectedTypeface, paint.getTypeface());

        dialog.findViewById(R.id.iv_Text_Size).performClick();
        ((SeekBar) dialog.findViewById(R.id.sb_Text_Size)).setProgress(20);
        // A seek-bar progress of 20 must yield a paint text size of 50, within 0.01.
        assertEquals(50f, paint.getTextSize(), 0.01f);

        pick(R.id.iv_Pattern, R.id.gv_Patterns, 2);
        // A pattern is applied as a BitmapShader on the paint, not as a text colour.
        assertTrue(paint.getShader() instanceof BitmapShader);

        dialog.findViewById(R.id.iv_Alignment).performClick();
        RadioGroup blur = (RadioGroup) dialog.findViewById(R.id.rg_Blur);
        // The blur choice toggles the paint's MaskFilter: outer sets one, and none clears it back
        // to null.
        blur.check(R.id.rb_outer);
        assertNotNull(paint.getMaskFilter());
        blur.check(R.id.rb_none);
        assertNull(paint.getMaskFilter());
        dialog.findViewById(R.id.bt_Align_Right).performClick();
        // Only the horizontal bits of gravity are compared, so any vertical gravity on the preview
        // does not affect the check.
        assertEquals(Gravity.RIGHT, editor.previewText.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        // Restyling and aligning must leave the text itself unchanged.
        assertEquals("Hello", editor.previewText.getText().toString());
        dialog.findViewById(R.id.bt_Hide_Alignment).performClick();
        assertEquals(View.GONE, editor.alignmentPanel.getVisibility());
    }

    @Test
    public void doneAddsAStickerWhoseBitmapIsTheText() throws Exception {
        openTextDialog();
        type("Hello");

        // Done is expected to turn the preview into AppInfo.textBitmap, add it as a sticker and
        // close the dialog.
        dialog.findViewById(R.id.bt_Done_Text).performClick();
        idle();

        assertFalse(dialog.isShowing());
        assertEquals(1, editor.stickerContainer.getChildCount());
        StickerView sticker = (StickerView) editor.stickerContainer.getChildAt(0);
        Bitmap shown = ((BitmapDrawable) ((ImageView) sticker.findViewById(R.id.sticker_image)).getDrawable()).getBitmap();
        Bitmap text = AppInfo.textBitmap;
        // sameAs compares size, config and every pixel, so the sticker shows exactly the stored
        // text bitmap.
        assertTrue(shown.sameAs(text));
        // trimmed to the drawn letters: smaller than the preview, ink on its first and last columns
        assertTrue(text.getWidth() < editor.previewText.getWidth());
        assertTrue(columnHasInk(text, 0));
        assertTrue(columnHasInk(text, text.getWidth() - 1));
    }

    /**
     * Returns true as soon as any pixel in column x is non-zero, scanning rows from the top; a
     * fully transparent column returns false.
     */
    static boolean columnHasInk(Bitmap bitmap, int x) {
        for (int y = 0; y < bitmap.getHeight(); y++) {
            if (bitmap.getPixel(x, y) != 0) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void emptyTextIsRefusedWithAToastAndAddsNothing() throws Exception {
        openTextDialog();

        type("");
        // Confirming empty text only raises a toast and leaves the preview empty.
        assertEquals("add text first", ShadowToast.getTextOfLatestToast());
        assertEquals("", editor.previewText.getText().toString());

        dialog.findViewById(R.id.bt_Done_Text).performClick();
        assertEquals("add text first to continue", ShadowToast.getTextOfLatestToast());
        assertEquals(0, editor.stickerContainer.getChildCount());
        // Done on empty text keeps the dialog open; only the back key closes it here.
        assertTrue(dialog.isShowing());

        // Only a BACK key-up is dispatched, with no key-down before it.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(dialog.isShowing());
    }
}
