/*
 * Holds the owning fragment and the dragged cell as drag local state;
 * Collage4LayoutTwoFragment.onDrag reads view from it.
 */
package com.rennoto.threedcollagemaker.collage;

import android.view.View;

class DragState2 {
    /*package*/ final Collage4LayoutTwoFragment owner;
    /*package*/ View view;

    DragState2(Collage4LayoutTwoFragment owner, View view) {
        this.owner = owner;
        this.view = view;
    }
}
