/*
 * Starts a drag of the long-pressed view, passing a DragData that holds the owning CollageFragment
 * and that view as local state, which the fragment's drop handler reads to swap images; the clip
 * data is empty text.
 */
package com.rennoto.threedcollagemaker.collage;

import android.content.ClipData;
import android.view.View;

final class CollageLongClickListener implements View.OnLongClickListener {

    final CollageFragment owner;

    CollageLongClickListener(CollageFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View v) {
        ClipData data = ClipData.newPlainText("", "");
        View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
        DragData dragData = new DragData(this.owner, v);

        v.startDrag(data, shadowBuilder, dragData, 0);
        return true;
    }

}
