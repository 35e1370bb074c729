/*
 * A long press drags the pressed view, using it as the shadow and passing a drag state holding it.
 * Returning true consumes the press.
 */
package com.rennoto.threedcollagemaker.collage;

import android.content.ClipData;
import android.view.View;

final class Collage45LongClickListener implements View.OnLongClickListener {
    final Collage45Fragment owner;

    Collage45LongClickListener(Collage45Fragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View v) {

        v.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(v), new Collage45DragState(owner, v), 0);
        return true;
    }
}
