package com.rennoto.threedcollagemaker.Activities;

import android.view.View;
import android.widget.AdapterView;

/**
 * Turns a tap in a layout grid into a layout name with the "two_" prefix. It stores that name in
 * the static CollageSelecterActivity.layoutName and then asks the activity to change layout.
 */
class TwoLayoutItemClickListener implements AdapterView.OnItemClickListener{
    final CollageEditingActivity activity;
    TwoLayoutItemClickListener(final CollageEditingActivity activity) { this.activity = activity; }

    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id){
        // Positions are zero-based and names are one-based: position 0 gives "two_1", position 2
        // gives "two_3". The name is set before changeLayout runs.
        CollageSelecterActivity.layoutName = "two_" + (position + 1);
        this.activity.changeLayout();
    }
}
