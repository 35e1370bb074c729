/*
 * Turns a tap in a layout grid into a layout name with the "one_" prefix. It stores that name in
 * the static CollageSelecterActivity.layoutName and then asks the activity to change layout.
 */
package com.rennoto.threedcollagemaker.Activities;

import android.view.View;
import android.widget.AdapterView;

class OneLayoutItemClickListener implements AdapterView.OnItemClickListener {
    final CollageEditingActivity activity;
    OneLayoutItemClickListener(final CollageEditingActivity activity) { this.activity = activity; }

    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id){
        // Positions are zero-based and names are one-based: position 0 gives "one_1", position 4
        // gives "one_5". The name is set before changeLayout runs.
        CollageSelecterActivity.layoutName = "one_" + (position + 1);
        this.activity.changeLayout();
    }
}
