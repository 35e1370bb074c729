/*
 * Holds the dragged view and its fragment for the drop handler.
 */
package com.rennoto.threedcollagemaker.collage;

import android.view.View;

class DragData {
    View view;
    final CollageFragment owner;

    DragData(CollageFragment owner, View view) {
        this.owner = owner;
        this.view = view;
    }
}
