/*
 * Holds the owning fragment and the slot where a drag started.
 */
package com.rennoto.threedcollagemaker.fragments;

import android.view.View;

class Collage3Fragment2DragState {

    final Collage3Fragment2 owner;
    View view;

    Collage3Fragment2DragState(Collage3Fragment2 owner, View view) {
        this.owner = owner;
        this.view = view;
    }

}
