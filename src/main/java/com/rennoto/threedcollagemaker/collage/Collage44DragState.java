/*
 * Carries the dragged view and its owning fragment as a drag's local state.
 */
package com.rennoto.threedcollagemaker.collage;

import android.view.View;

class Collage44DragState {
    final Collage44Fragment owner;
    View view;

    Collage44DragState(Collage44Fragment owner, View v) {
        this.owner = owner;
        view = v;
    }
}
