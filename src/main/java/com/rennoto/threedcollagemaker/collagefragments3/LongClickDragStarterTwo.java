/*
 * On a long press, starts a drag of that view with a DragPayloadTwo as local state for the drop
 * handler.
 */
package com.rennoto.threedcollagemaker.collagefragments3;

import android.content.ClipData;
import android.view.View;

final class LongClickDragStarterTwo implements View.OnLongClickListener {
    final CollageSixTwoFragment owner;

    LongClickDragStarterTwo(final CollageSixTwoFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(final View v) {
        v.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(v), new DragPayloadTwo(owner, v), 0);
        // Returning true consumes the long press, so releasing does not also fire a click.
        return true;
    }
}
