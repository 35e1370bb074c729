package com.rennoto.threedcollagemaker.ImageViews;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * An ImageView whose picture the user zooms with a pinch and pans with a drag. Until the first
 * pinch or drag the picture shows as the layout's scale type; from then on it is drawn through
 * its own matrix, which starts from the image matrix shown at that moment. A tap still clicks and
 * a long press still long-clicks.
 */
public class TouchImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener {

    private final ScaleGestureDetector scaleDetector;
    private final int touchSlop;
    private Matrix touchMatrix;
    // true once the current touch has panned or zoomed the picture; such a touch is no click
    private boolean moved;
    private float lastX;
    private float lastY;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, this);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * On the first gesture, switches to matrix drawing from the picture's place at that moment.
     */
    private Matrix touchMatrix() {
        if (touchMatrix == null) {
            touchMatrix = new Matrix(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
        return touchMatrix;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                moved = false;
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // the drag goes on from the finger that stays down
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    float dx = event.getX() - lastX;
                    float dy = event.getY() - lastY;
                    if (moved || Math.hypot(dx, dy) > touchSlop) {
                        moved = true;
                        touchMatrix().postTranslate(dx, dy);
                        setImageMatrix(touchMatrix);
                        lastX = event.getX();
                        lastY = event.getY();
                    }
                }
                break;
        }
        if (moved || event.getPointerCount() > 1) {
            // the view's own tap and long-press handling is cancelled
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        moved = true;
        touchMatrix().postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
        setImageMatrix(touchMatrix);
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
