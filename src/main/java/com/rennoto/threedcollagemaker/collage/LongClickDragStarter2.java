/*
 * Begins a drag from a long-pressed cell, attaching a DragState2 with the owning fragment and that
 * cell.
 */
package com.rennoto.threedcollagemaker.collage;

import android.content.ClipData;
import android.view.View;

final class LongClickDragStarter2 implements View.OnLongClickListener {

    /*package*/ final Collage4LayoutTwoFragment owner;

    LongClickDragStarter2(Collage4LayoutTwoFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true consumes the long press, so no tap is delivered after it.
        v.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(v), new DragState2(owner, v), 0);
        return true;
    }
}
