/*
 * Carries the dragged view and its owning fragment as a drag's local state.
 */
package com.rennoto.threedcollagemaker.collage;

import android.view.View;

class Collage43DragState {
    final Collage43Fragment owner;
    View view;

    Collage43DragState(Collage43Fragment owner, View v) {
        this.owner = owner;
        view = v;
    }
}
