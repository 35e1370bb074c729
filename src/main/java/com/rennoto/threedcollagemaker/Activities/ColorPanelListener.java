/*
 * Handles a tap on the color tool by toggling the activity's color panel, showing the color button
 * as the active tool and closing the text-size, pattern, style and alignment panels. Each tap also
 * rebuilds the color grid. The grid gets a new ColorAdapter over the static
 * CollageEditingActivity.colors array and a ColorSelectedListener that holds this listener. A
 * later pick in the grid therefore reaches the activity through this object's activity field.
 */
package com.rennoto.threedcollagemaker.Activities;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.rennoto.threedcollagemaker.R;
import com.rennoto.threedcollagemaker.adapters.ColorAdapter;

class ColorPanelListener implements View.OnClickListener {
    /**
     * Shared with ColorSelectedListener, which reads it through its parent reference rather than
     * keeping its own copy.
     */
    final CollageEditingActivity activity;
    ColorPanelListener(final CollageEditingActivity activity) { this.activity = activity; }

    @Override
    public void onClick(final View view){
        if(this.activity.previewText.getText().toString().equalsIgnoreCase("")){
        }
        // 8 is View.GONE. A gone panel is made VISIBLE (0), and any other state, INVISIBLE
        // included, is set to GONE.
        if(this.activity.colorPanel.getVisibility() == 8){
            this.activity.colorPanel.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.push_up_out));
            this.activity.colorPanel.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.push_up_in));
            this.activity.colorPanel.setVisibility(0);
        }
        else {
            this.activity.colorPanel.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.push_up_in));
            this.activity.colorPanel.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.push_up_out));
            this.activity.colorPanel.setVisibility(8);
        }
        // Only the color button gets a hover image; the other five go back to their normal images,
        // so exactly one tool looks selected.
        this.activity.addTextButton.setImageResource(R.mipmap.btn_add_text);
        this.activity.colorButton.setImageResource(R.mipmap.btn_color_hover);
        this.activity.textSizeButton.setImageResource(R.mipmap.btn_text_size);
        this.activity.patternButton.setImageResource(R.mipmap.btn_pattern);
        this.activity.styleButton.setImageResource(R.mipmap.btn_style);
        this.activity.alignmentButton.setImageResource(R.mipmap.btn_alignment);
        this.activity.textSizePanel.setVisibility(View.GONE);
        this.activity.patternPanel.setVisibility(View.GONE);
        this.activity.stylePanel.setVisibility(View.GONE);
        this.activity.alignmentPanel.setVisibility(View.GONE);
        // The adapter and click listener are rebuilt on every tap, even the tap that hides the
        // panel.
        ColorAdapter colorAdapter = new ColorAdapter(activity, CollageEditingActivity.colors);
        this.activity.colorGrid.setAdapter(colorAdapter);
        this.activity.colorGrid.setOnItemClickListener(new ColorSelectedListener(this));
    }
}
