/*
 * Checks how TouchImageView turns touches into image-matrix changes or clicks, inside a 200x200
 * cell that shows a 50x100 bitmap with centerCrop. Each test sends synthetic MotionEvents through
 * touch, which advances a shared clock by 10 ms per event and drains the main looper. The view's
 * image matrix is then compared with one built from the layout's starting matrix. A drag must add
 * the finger's offset and a pinch must scale about the fingers' midpoint, neither may fire a
 * click, and a plain tap and a held press must reach their normal listeners.
 */
package com.rennoto.threedcollagemaker.ImageViews;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TouchImageViewTest {

    private TouchImageView view;
    private int clicks;
    private int longClicks;
    /**
     * Event time in milliseconds: it starts at 0 and each touch adds 10, so every event is later
     * than the one before it.
     */
    private long time;

    // A collage cell: 200x200, centerCrop, with click and long-click listeners.
    @Before
    public void setUp() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        view = new TouchImageView(activity);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setImageBitmap(Bitmap.createBitmap(50, 100, Bitmap.Config.ARGB_8888));
        view.setOnClickListener(v -> clicks++);
        // The prefix increment makes this return true, so the long click is consumed and the lift
        // that follows does not also produce a click.
        view.setOnLongClickListener(v -> ++longClicks > 0);
        activity.setContentView(view, new ViewGroup.LayoutParams(200, 200));
        // An explicit layout at 200x200 makes centerCrop compute its matrix now, and the tests use
        // that matrix as their starting point.
        view.layout(0, 0, 200, 200);
    }

    // Sends one touch event with a finger at each x, y pair.
    private void touch(int action, float... xy) {
        // Coordinates come as x, y pairs, so an odd number of floats drops the last one; for
        // example, five floats give two pointers.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
        }
        time += 10;
        // Every event shares down time 0, and pointer ids follow argument order, so finger 0 is
        // always the first pair.
        view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, count, properties, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0));
        shadowOf(getMainLooper()).idle();
    }

    private void assertMatrix(Matrix expected) {
        float[] want = new float[9];
        float[] got = new float[9];
        expected.getValues(want);
        view.getImageMatrix().getValues(got);
        // All nine entries, including the perspective row, must match within 0.01.
        assertArrayEquals(want, got, 0.01f);
    }

    @Test
    public void dragPansFromThePlaceTheLayoutGaveAndIsNoClick() {
        Matrix expected = new Matrix(view.getImageMatrix());
        // centerCrop scales by max(200/50, 200/100) = 4, giving a 200x400 image shifted up by 100
        // to centre it, so the start is not the identity.
        assertFalse(expected.isIdentity());
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_MOVE, 140, 130);
        touch(MotionEvent.ACTION_UP, 140, 130);

        // The finger moved from (100,100) to (140,130), so the expected matrix gains a (40,30)
        // translation, and the scale type must have switched to MATRIX to hold it.
        expected.postTranslate(40, 30);
        assertEquals(ImageView.ScaleType.MATRIX, view.getScaleType());
        assertMatrix(expected);
        assertEquals(0, clicks);
    }

    @Test
    public void pinchZoomsAboutItsFocusAndIsNoClick() {
        Matrix expected = new Matrix(view.getImageMatrix());
        touch(MotionEvent.ACTION_DOWN, 0, 100);
        touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 0, 100, 200, 100);
        touch(MotionEvent.ACTION_MOVE, -50, 100, 250, 100);
        touch(MotionEvent.ACTION_MOVE, -100, 100, 300, 100);
        touch(MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, -100, 100, 300, 100);
        touch(MotionEvent.ACTION_UP, -100, 100);
        // Idling a full second lets any pending tap or long-press timeouts run, so a stray click
        // would still be counted.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The finger spacing goes 200, 300 and then 400 across the moves, but the expected factor
        // of 400/300 counts only the change after the first move, about the fixed midpoint
        // (100,100).
        expected.postScale(400f / 300, 400f / 300, 100, 100);
        assertMatrix(expected);
        assertEquals(0, clicks + longClicks);
    }

    @Test
    public void tapClicksAndLongPressLongClicks() {
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_UP, 100, 100);
        assertEquals(1, clicks);
        // A tap must not switch the scale type away from centerCrop.
        assertEquals(ImageView.ScaleType.CENTER_CROP, view.getScaleType());

        touch(MotionEvent.ACTION_DOWN, 100, 100);
        // Holding past the long-press timeout fires the long click before the finger lifts, and
        // the click count stays at 1.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        touch(MotionEvent.ACTION_UP, 100, 100);
        assertEquals(1, longClicks);
        assertEquals(1, clicks);
    }
}
