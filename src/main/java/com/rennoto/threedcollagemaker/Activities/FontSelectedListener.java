/*
 * Loads a picked font from the app assets and applies it to both the preview text and the drawn
 * text.
 */
package com.rennoto.threedcollagemaker.Activities;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

class FontSelectedListener implements AdapterView.OnItemClickListener {
    final FontPanelListener parent;
    FontSelectedListener(FontPanelListener parent) {this.parent = parent;}

    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id){
        // Position indexes fontPaths, the same array the FontAdapter was built over, so cell 2
        // loads the asset path at fontPaths[2].
        this.parent.activity.selectedTypeface = Typeface.createFromAsset(this.parent.activity.getAssets(), this.parent.activity.fontPaths[position]);
        // The typeface is also kept in selectedTypeface so the activity can reuse it later.
        this.parent.activity.previewText.setTypeface(this.parent.activity.selectedTypeface);
        this.parent.activity.drawText(this.parent.activity.currentText, this.parent.activity.textMode, this.parent.activity.textWidth, this.parent.activity.textHeight);
    }
}
