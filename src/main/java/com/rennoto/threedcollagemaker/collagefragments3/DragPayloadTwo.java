/*
 * Carries the dragged view and its owning fragment from the long-press handler to the drop
 * handler.
 */
package com.rennoto.threedcollagemaker.collagefragments3;

import android.view.View;

final class DragPayloadTwo {
    final CollageSixTwoFragment owner;
    View view;

    DragPayloadTwo(final CollageSixTwoFragment owner, final View view) {
        this.owner = owner;
        this.view = view;
    }

}
