/*
 * Carries the dragged view and its owning fragment as a drag's local state.
 */
package com.rennoto.threedcollagemaker.collage;

import android.view.View;

class Collage45DragState {
    final Collage45Fragment owner;
    View view;

    Collage45DragState(Collage45Fragment owner, View v) {
        this.owner = owner;
        view = v;
    }
}
