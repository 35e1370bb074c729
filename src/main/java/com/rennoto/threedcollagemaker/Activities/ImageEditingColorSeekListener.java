/*
 * Recolours the photo as a seek bar moves. Each progress value goes straight to the activity's
 * applyColorScale for the photo view, and colorLabel shows that value rescaled to a signed number
 * centred on zero.
 */
package com.rennoto.threedcollagemaker.Activities;

import android.widget.SeekBar;

class ImageEditingColorSeekListener implements SeekBar.OnSeekBarChangeListener {

    final ImageEditingActivity activity;

    ImageEditingColorSeekListener(ImageEditingActivity editorActivity) {
        this.activity = editorActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int v = progress;

        this.activity.applyColorScale(this.activity.photoView, v);
        // Every branch labels progress as (progress / 510 * 100), truncated, minus 50. For
        // example, 0 gives -50, 255 gives 0 and 510 gives 50.
        if (progress == 255) {
            this.activity.colorLabel.setText("0");
        } else if (progress > 255) {
            int num = progress * 100 / 510;
            int num2 = (int) ((((float) progress) / 510.0f) * 100.0f);
            this.activity.colorLabel.setText("" + (num2 - 50));
        } else {
            int num = progress * 100 / 510;
            int num2 = (int) ((((float) progress) / 510.0f) * 100.0f);
            this.activity.colorLabel.setText("" + (num2 - 50));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
