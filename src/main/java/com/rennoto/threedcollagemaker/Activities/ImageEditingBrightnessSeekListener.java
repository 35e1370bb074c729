/*
 * Links the brightness seek bar to ImageEditingActivity. Each change applies a brightness value to
 * photoView through applyBrightness and writes a signed label into brightnessLabel, with progress
 * 100 shown as zero.
 */
package com.rennoto.threedcollagemaker.Activities;

import android.widget.SeekBar;

class ImageEditingBrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {

    final ImageEditingActivity activity;

    ImageEditingBrightnessSeekListener(ImageEditingActivity editorActivity) {
        this.activity = editorActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // applyBrightness gets progress offset by 150, so progress 0 passes 150 and 100 passes
        // 250.
        int v = progress + 150;
        this.activity.applyBrightness(this.activity.photoView, v);
        // 100 is the midpoint of the 0–200 range and reads 0.
        if (progress == 100) {
            this.activity.brightnessLabel.setText("0");
        } else if (progress > 100) {
            int num = progress * 100 / 200;
            // The label is progress/2 - 50. For example, 150 gives 75 - 50 = 25.
            int num2 = (int) ((((float) progress) / 200.0f) * 100.0f);
            this.activity.brightnessLabel.setText("" + (num2 - 50));
        } else {
            // Below the midpoint the same formula gives a negative label; for example, progress 40
            // gives 20 - 50 = -30.
            int num = progress * 100 / 200;
            int num2 = (int) ((((float) progress) / 200.0f) * 100.0f);
            this.activity.brightnessLabel.setText("" + (num2 - 50));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
