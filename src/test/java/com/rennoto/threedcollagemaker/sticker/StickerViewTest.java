/*
 * Robolectric tests of StickerView's touch handling, with the sticker placed in a FrameLayout that
 * is a bare Activity's content. The refresh callback given to the constructor, the click listener
 * and the change listener each append to the shared calls list. Tests can therefore check both the
 * order of callbacks and the handle's visibility when refresh ran. touch() turns container
 * coordinates into screen coordinates, dispatches through the activity, then idles the main looper
 * so layout and posted work settle.
 */
package com.rennoto.threedcollagemaker.sticker;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.rennoto.threedcollagemaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StickerViewTest {
    Activity activity;
    FrameLayout container;
    StickerView sticker;
    /**
     * Records callbacks in the order they fire; the refresh entry also records the handle's
     * visibility at that moment.
     */
    final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        // the editor's refresh hides every sticker's controls, so they must be shown after it
        sticker = new StickerView(activity, () -> calls.add("refresh, handle " + sticker.findViewById(R.id.sticker_handle).getVisibility()));
        // The 64 px flower image makes the sticker 92 px square, which every touch coordinate
        // below assumes.
        sticker.setImageResource(R.drawable.flower);
        sticker.setOnClickListener(v -> calls.add("click"));
        sticker.setChangeListener(() -> calls.add("changed"));
        container.addView(sticker);
        activity.setContentView(container);
        // Idling completes layout so the sticker has its 92 px size before the tests touch it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches the screen at (x, y) of the container, where the 64 px image's sticker spans 0..92. */
    void touch(int action, float x, float y) {
        int[] at = new int[2];
        container.getLocationOnScreen(at);
        MotionEvent event = MotionEvent.obtain(0, 0, action, at[0] + x, at[1] + y, 0);
        activity.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void touchDownRefreshesBeforeShowingItsControlsAndATapClicks() {
        // Width 92 puts the body's centre at (46, 46).
        assertEquals(92, sticker.getWidth());
        touch(ACTION_DOWN, 46, 46);
        // The handle was still GONE inside refresh, so refresh ran before the controls were shown.
        assertEquals(asList("refresh, handle " + View.GONE), calls);
        assertEquals(View.VISIBLE, sticker.findViewById(R.id.sticker_handle).getVisibility());
        assertEquals(View.VISIBLE, sticker.findViewById(R.id.sticker_delete).getVisibility());
        touch(ACTION_UP, 46, 46);
        assertEquals(asList("refresh, handle " + View.GONE, "click"), calls);
    }

    @Test
    public void draggingTheBodyMovesItAndTellsTheListener() {
        touch(ACTION_DOWN, 46, 46);
        // Moving from (46, 46) to (96, 76) is a shift of (50, 30), which becomes the translation.
        touch(ACTION_MOVE, 96, 76);
        touch(ACTION_UP, 96, 76);
        assertEquals(50, sticker.getTranslationX(), 0.01);
        assertEquals(30, sticker.getTranslationY(), 0.01);
        // A drag reports a change but no click.
        assertEquals(asList("refresh, handle " + View.GONE, "changed"), calls);
    }

    @Test
    public void draggingTheHandleScalesAndRotatesAboutTheCentre() {
        // Controls are shown first so the handle can take the touch; refresh then records it
        // VISIBLE.
        sticker.setControlItemsHidden(false);
        shadowOf(Looper.getMainLooper()).idle();
        // the handle sits at the bottom right corner, 32 px right and below the centre (46, 46)
        touch(ACTION_DOWN, 78, 78);
        // The offset from the centre grows from (32, 32) to (64, 64): twice the length at the same
        // angle, so scale 2 and rotation 0.
        touch(ACTION_MOVE, 110, 110);
        assertEquals(2, sticker.getScaleX(), 0.01);
        assertEquals(2, sticker.getScaleY(), 0.01);
        assertEquals(0, sticker.getRotation(), 0.01);
        // The offset (-64, 64) has the same length as (64, 64) but lies 90 degrees further round,
        // so the scale stays 2 and the rotation becomes 90.
        touch(ACTION_MOVE, -18, 110);
        touch(ACTION_UP, -18, 110);
        assertEquals(90, sticker.getRotation(), 0.01);
        assertEquals(2, sticker.getScaleX(), 0.01);
        // Handle drags scale and rotate only, so the translation stays 0.
        assertEquals(0, sticker.getTranslationX(), 0.01);
        assertEquals(asList("refresh, handle " + View.VISIBLE, "changed"), calls);
    }

    @Test
    public void hiddenControlsAreGoneAndTheDeleteControlRemovesTheSticker() {
        sticker.setControlItemsHidden(false);
        sticker.setControlItemsHidden(true);
        assertEquals(View.GONE, sticker.findViewById(R.id.sticker_handle).getVisibility());
        assertEquals(View.GONE, sticker.findViewById(R.id.sticker_delete).getVisibility());
        sticker.setControlItemsHidden(false);
        shadowOf(Looper.getMainLooper()).idle();
        // A tap near the top left corner lands on the delete control, and the container is then
        // empty.
        touch(ACTION_DOWN, 10, 10);
        touch(ACTION_UP, 10, 10);
        assertEquals(0, container.getChildCount());
    }
}
