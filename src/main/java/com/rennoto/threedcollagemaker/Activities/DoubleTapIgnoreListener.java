/*
 * Gesture callback that reports every double tap as consumed and does nothing else with it; the
 * other callbacks keep the SimpleOnGestureListener defaults.
 */
package com.rennoto.threedcollagemaker.Activities;

import android.view.GestureDetector;
import android.view.MotionEvent;

class DoubleTapIgnoreListener extends GestureDetector.SimpleOnGestureListener {
    final CollageEditingActivity activity;
    DoubleTapIgnoreListener(final CollageEditingActivity activity) { this.activity = activity; }

    /**
     * Returning true tells the GestureDetector the double tap was handled.
     */
    public boolean onDoubleTap(final MotionEvent motionEvent) {
        return true;
    }
}
