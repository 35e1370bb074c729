/*
 * Passes every touch on the view it is attached to into the given GestureDetector, so that
 * detector's listener decides which gestures are handled.
 */
package com.rennoto.threedcollagemaker.Activities;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class GestureTouchListener implements View.OnTouchListener {
    final CollageEditingActivity activity;
    final GestureDetector gestureDetector;
    GestureTouchListener(final CollageEditingActivity activity, final GestureDetector gestureDetector) { this.activity = activity; this.gestureDetector = gestureDetector; }

    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        // The detector's result becomes the listener's return value; a false result lets the
        // view's own onTouchEvent handle the event.
        return this.gestureDetector.onTouchEvent(motionEvent);
    }
}
