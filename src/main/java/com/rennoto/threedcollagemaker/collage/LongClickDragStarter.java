/*
 * Starts a drag from a long-pressed cell, handing a DragState with the owning fragment and that
 * cell.
 */
package com.rennoto.threedcollagemaker.collage;

import android.content.ClipData;
import android.view.View;

final class LongClickDragStarter implements View.OnLongClickListener {

    /*package*/ final Collage4LayoutOneFragment owner;

    LongClickDragStarter(Collage4LayoutOneFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true consumes the long press, so no click follows it.
        v.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(v), new DragState(owner, v), 0);
        return true;
    }
}
