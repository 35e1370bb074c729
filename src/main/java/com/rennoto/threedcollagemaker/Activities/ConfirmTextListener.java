/*
 * Handles the confirm button of the add-text panel. It dismisses the keyboard, swaps the input
 * panel for the text controls and then draws the typed text, or shows a toast if nothing was
 * typed.
 */
package com.rennoto.threedcollagemaker.Activities;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.rennoto.threedcollagemaker.R;

class ConfirmTextListener implements View.OnClickListener {
    final CollageEditingActivity activity;
    ConfirmTextListener(final CollageEditingActivity activity) { this.activity = activity; }

    @Override
    public void onClick(final View view) {
        CollageEditingActivity.closeInput(this.activity.keyboardAnchor);
        this.activity.addTextPanel.setVisibility(8);
        this.activity.textControls.setVisibility(0);
        this.activity.addTextPanel.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.push_up_in));
        this.activity.addTextPanel.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.push_up_out));
        // On empty input, currentText keeps its previous value and nothing is redrawn.
        if (this.activity.textInput.getText().toString().equals("")){
            Toast.makeText(this.activity.context, "add text first", Toast.LENGTH_SHORT).show();
        }
        else {
            // The typed text is stored in currentText so later color and font picks can redraw it.
            this.activity.currentText = this.activity.textInput.getText().toString();
            activity.drawText(activity.currentText, activity.textMode, this.activity.textWidth, this.activity.textHeight);
        }
        // The input is cleared in both branches, so the next opening of the panel starts empty.
        this.activity.textInput.setText("");
    }
}
