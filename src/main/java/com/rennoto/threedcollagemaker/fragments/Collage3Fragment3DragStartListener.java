/*
 * Turns a long press on a slot into a drag that carries the slot.
 */
package com.rennoto.threedcollagemaker.fragments;

import android.content.ClipData;
import android.view.View;

final class Collage3Fragment3DragStartListener implements View.OnLongClickListener {

    final Collage3Fragment3 owner;

    Collage3Fragment3DragStartListener(Collage3Fragment3 owner) {
        this.owner = owner;
    }

    @SuppressWarnings("deprecation")
	@Override
    public boolean onLongClick(View v) {
        // The empty ClipData is never read; onDrag uses only the local state. true consumes the
        // press.
        v.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(v),
                new Collage3Fragment3DragState(owner, v), 0);

        return true;
    }

}
