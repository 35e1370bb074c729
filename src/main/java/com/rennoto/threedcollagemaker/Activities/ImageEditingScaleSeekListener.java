/*
 * Rescales the photo as a seek bar moves. The progress is turned into an integer scaleFactor
 * stored on the activity, and photoView is given ImageProcessor.scaleBitmap's result for
 * currentBitmap at that factor.
 */
package com.rennoto.threedcollagemaker.Activities;

import android.widget.SeekBar;

import com.rennoto.threedcollagemaker.ImageViews.ImageProcessor;

class ImageEditingScaleSeekListener implements SeekBar.OnSeekBarChangeListener {

    final ImageEditingActivity activity;

    ImageEditingScaleSeekListener(ImageEditingActivity editorActivity) {
        this.activity = editorActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Integer division steps the factor once every four units. Progress 0 to 3 gives 1 after
        // the +1 below, 4 to 7 gives 2, and 10 gives 3, so the factor is never below 1.
        this.activity.scaleFactor = progress / 4;
        this.activity.scaleFactor += 1;

        this.activity.photoView.setImageBitmap(ImageProcessor.scaleBitmap(this.activity.getApplicationContext(), this.activity.currentBitmap, this.activity.scaleFactor));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
