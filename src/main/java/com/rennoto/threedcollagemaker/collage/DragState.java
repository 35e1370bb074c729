/*
 * Carries the owning fragment and the dragged cell as a drag's local state; onDrag reads view from
 * it.
 */
package com.rennoto.threedcollagemaker.collage;

import android.view.View;

class DragState {
    /*package*/ final Collage4LayoutOneFragment owner;
    /*package*/ View view;

    DragState(Collage4LayoutOneFragment owner, View view) {
        this.owner = owner;
        this.view = view;
    }
}
