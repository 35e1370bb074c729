package com.rennoto.threedcollagemaker.fragments;

import android.content.ClipData;
import android.view.View;

/**
 * Starts a drag from the long-pressed cell of a Collage3Fragment.
 */
final class DragStartListener implements View.OnLongClickListener {

    /*package*/ final Collage3Fragment owner;

    DragStartListener(Collage3Fragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View v) {
        // The drop handler reads the dragged view from the local state.
        v.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(v), new ViewDragState(owner, v), 0);
        return true;
    }
}
