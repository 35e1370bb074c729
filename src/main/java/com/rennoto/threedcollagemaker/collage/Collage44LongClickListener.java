/*
 * A long press drags the pressed view, using it as the shadow and passing a drag state holding it.
 * Returning true consumes the press.
 */
package com.rennoto.threedcollagemaker.collage;

import android.content.ClipData;
import android.view.View;

final class Collage44LongClickListener implements View.OnLongClickListener {
    final Collage44Fragment owner;

    Collage44LongClickListener(Collage44Fragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View v) {

        v.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(v), new Collage44DragState(owner, v), 0);
        return true;
    }
}
