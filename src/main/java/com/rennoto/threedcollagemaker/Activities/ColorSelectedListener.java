/*
 * Applies a color picked in the color grid to the preview text, then redraws the current text with
 * the activity's stored mode, width and height.
 */
package com.rennoto.threedcollagemaker.Activities;

import android.view.View;
import android.widget.AdapterView;

class ColorSelectedListener implements AdapterView.OnItemClickListener {
    final ColorPanelListener parent;
    ColorSelectedListener(ColorPanelListener parent) {this.parent = parent;}
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        // A shader on the paint takes precedence over the plain text color, so it is cleared
        // first.
        this.parent.activity.previewText.getPaint().setShader(null);
        // Position indexes the same static array the ColorAdapter was built from, so cell 3 gives
        // colors[3].
        this.parent.activity.previewText.setTextColor(CollageEditingActivity.colors[position]);
        this.parent.activity.drawText(this.parent.activity.currentText, this.parent.activity.textMode, this.parent.activity.textWidth, this.parent.activity.textHeight);
    }
}
