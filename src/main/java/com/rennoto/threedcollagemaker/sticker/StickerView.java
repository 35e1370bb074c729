/*
 * Builds a sticker from the sticker_view layout and runs one-finger gestures through a single
 * onTouch, which serves both the body and the handle. ACTION_DOWN records the touch point, its
 * distance and angle from the sticker's centre, and the current scale and rotation. Handle moves
 * are measured against those starting values, and body moves against the previous point. A press
 * that never leaves the touch slop ends as a click, while a real move tells the change listener.
 */
package com.rennoto.threedcollagemaker.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.rennoto.threedcollagemaker.R;

/**
 * An image over the collage that the user drags to move, and turns and resizes about its centre
 * with the handle. The delete control removes it from its parent.
 */
public class StickerView extends FrameLayout implements View.OnTouchListener, View.OnClickListener {

    final StickerCallback callback;
    final ImageView imageView;
    final View deleteButton;
    final View handle;
    final int touchSlop;
    StickerChangeListener changeListener;
    /**
     * downX and downY anchor the slop test; lastX and lastY hold the previous point, which gives
     * each body move its step.
     */
    float downX, downY, lastX, lastY;
    double startDistance, startAngle;
    float startScale, startRotation;
    /**
     * Turns true once the finger passes the slop and stays true for the rest of the gesture.
     */
    boolean moved;

    public StickerView(Context context, StickerCallback callback) {
        super(context);
        this.callback = callback;
        // addView(sticker) takes these; the parent's default would stretch it over the collage
        setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(R.layout.sticker_view, this, true);
        this.imageView = (ImageView) findViewById(R.id.sticker_image);
        this.deleteButton = findViewById(R.id.sticker_delete);
        this.handle = findViewById(R.id.sticker_handle);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.deleteButton.setOnClickListener(this);
        this.handle.setOnTouchListener(this);
    }

    public void setImageResource(int resId) {
        this.imageView.setImageResource(resId);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.imageView.setImageBitmap(bitmap);
    }

    public void setChangeListener(StickerChangeListener listener) {
        this.changeListener = listener;
    }

    public void setControlItemsHidden(boolean hidden) {
        int visibility = hidden ? View.GONE : View.VISIBLE;
        this.deleteButton.setVisibility(visibility);
        this.handle.setVisibility(visibility);
    }

    /**
     * The delete control was clicked.
     */
    @Override
    public void onClick(View v) {
        ((ViewGroup) getParent()).removeView(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The body routes its own touches here with v set to this, so its moves take the
        // translation branch.
        return onTouch(this, event);
    }

    /**
     * Touches on the body move the sticker; touches on the handle scale and rotate it. Screen
     * coordinates are used, since the sticker itself moves under the finger.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float x = event.getRawX();
        float y = event.getRawY();
        int[] parentLocation = new int[2];
        ((View) getParent()).getLocationOnScreen(parentLocation);
        // the pivot is the centre, so translation alone moves it
        float centerX = parentLocation[0] + getLeft() + getTranslationX() + getWidth() / 2f;
        // Example: a parent at screen y 50, top 100, no translation and height 200 give centerY 50
        // + 100 + 0 + 100 = 250.
        float centerY = parentLocation[1] + getTop() + getTranslationY() + getHeight() / 2f;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.callback.refresh();
                setControlItemsHidden(false);
                this.downX = this.lastX = x;
                this.downY = this.lastY = y;
                this.moved = false;
                this.startDistance = Math.hypot(x - centerX, y - centerY);
                this.startAngle = Math.atan2(y - centerY, x - centerX);
                this.startScale = getScaleX();
                this.startRotation = getRotation();
                break;
            case MotionEvent.ACTION_MOVE:
                // With a slop of 16 pixels, a drift of 10 pixels from the down point is ignored
                // and moved stays false.
                if (!this.moved && Math.hypot(x - this.downX, y - this.downY) <= this.touchSlop) {
                    break;
                }
                this.moved = true;
                if (v == this.handle) {
                    // Scale is the start scale times the ratio of distances, not a running
                    // product: start scale 1, start distance 100 and current distance 150 give
                    // 1.5.
                    float scale = (float) (this.startScale * Math.hypot(x - centerX, y - centerY) / this.startDistance);
                    setScaleX(scale);
                    setScaleY(scale);
                    // The change of angle in radians is turned into degrees: moving from straight
                    // right of the centre to straight below it adds 90.
                    setRotation(this.startRotation + (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX) - this.startAngle));
                } else {
                    setTranslationX(getTranslationX() + x - this.lastX);
                    setTranslationY(getTranslationY() + y - this.lastY);
                }
                this.lastX = x;
                this.lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                if (!this.moved) {
                    // performClick runs on the sticker itself, even when the press was on the
                    // handle.
                    performClick();
                } else if (this.changeListener != null) {
                    this.changeListener.onLayoutChanged();
                }
                break;
        }
        // Returning true for every action keeps the rest of the gesture coming to this view.
        return true;
    }
}
