/*
 * Handles a tap on the style tool by toggling the activity's style panel, showing the style button
 * as active and closing the text-size, pattern, color and alignment panels. Each tap refills the
 * font grid with a new FontAdapter over the activity's fontPaths and a FontSelectedListener that
 * holds this listener. A pick in that grid loads the asset at the same index in fontPaths. This
 * listener never checks the panel's state before rebuilding the grid.
 */
package com.rennoto.threedcollagemaker.Activities;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.rennoto.threedcollagemaker.R;
import com.rennoto.threedcollagemaker.adapters.FontAdapter;

class FontPanelListener implements View.OnClickListener {
    /**
     * Read by FontSelectedListener through its parent reference.
     */
    final CollageEditingActivity activity;
    FontPanelListener(final CollageEditingActivity activity) { this.activity = activity; }

    @Override
    public void onClick(final View view) {
        if(this.activity.previewText.getText().toString().equalsIgnoreCase("")){
        }
        // 8 is View.GONE, so only a gone panel opens; a visible or invisible one is set to GONE.
        if(this.activity.stylePanel.getVisibility() == 8){
            this.activity.stylePanel.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.push_up_out));
            this.activity.stylePanel.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.push_up_in));
            this.activity.stylePanel.setVisibility(View.VISIBLE);
        }
        else {
            this.activity.stylePanel.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.push_up_in));
            this.activity.stylePanel.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.push_up_out));
            this.activity.stylePanel.setVisibility(8);
        }
        // Only the style button gets its hover image, so exactly one tool looks selected.
        this.activity.addTextButton.setImageResource(R.mipmap.btn_add_text);
        this.activity.colorButton.setImageResource(R.mipmap.btn_color);
        this.activity.textSizeButton.setImageResource(R.mipmap.btn_text_size);
        this.activity.patternButton.setImageResource(R.mipmap.btn_pattern);
        this.activity.styleButton.setImageResource(R.mipmap.btn_style_hover);
        this.activity.alignmentButton.setImageResource(R.mipmap.btn_alignment);
        this.activity.textSizePanel.setVisibility(View.GONE);
        this.activity.patternPanel.setVisibility(View.GONE);
        this.activity.colorPanel.setVisibility(View.GONE);
        this.activity.alignmentPanel.setVisibility(View.GONE);
        // The adapter is rebuilt over fontPaths on every tap, even when the panel is being hidden.
        FontAdapter fontAdapter = new FontAdapter(activity, this.activity.fontPaths);
        this.activity.fontGrid.setAdapter(fontAdapter);
        this.activity.fontGrid.setOnItemClickListener(new FontSelectedListener(this));
    }
}
