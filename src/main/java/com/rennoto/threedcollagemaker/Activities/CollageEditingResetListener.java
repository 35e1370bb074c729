/*
 * Resets the picker grid on each click. It clears the activity's pickerItems, lets resetItems
 * refill the list, then attaches a new CollageGridAdapter built over it to the grid passed in at
 * construction.
 */
package com.rennoto.threedcollagemaker.Activities;

import android.view.View;
import android.widget.GridView;

import com.rennoto.threedcollagemaker.adapters.CollageGridAdapter;

/**
 * Picker Button Click Listener
 */

class CollageEditingResetListener implements View.OnClickListener {

    final CollageEditingActivity activity;
    final GridView gridView;

    CollageEditingResetListener(CollageEditingActivity collage_editor, GridView view) {
        this.activity = collage_editor;
        this.gridView = view;
    }

    @Override
    public void onClick(View v) {
        //Reset pickerItems Array And Refill It
        this.activity.pickerItems.clear();
        this.activity.resetItems();
        // The order matters: clear, refill, then wrap, so the new adapter never sees the old
        // items.
        this.activity.gridAdapter = new CollageGridAdapter(this.activity.getApplicationContext(), this.activity.pickerItems);
        this.gridView.setAdapter(this.activity.gridAdapter);
    }
}
