/*
 * Records the fragment and the slot view where a drag began.
 */
package com.rennoto.threedcollagemaker.fragments;

import android.view.View;

class Collage3Fragment3DragState {

    final Collage3Fragment3 owner;
    View view;

    Collage3Fragment3DragState(Collage3Fragment3 owner, View view) {
        this.owner = owner;
        this.view = view;
    }

}
