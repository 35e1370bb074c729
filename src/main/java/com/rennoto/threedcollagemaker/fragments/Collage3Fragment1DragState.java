/*
 * Pairs the owning fragment with the slot view where a drag began.
 */
package com.rennoto.threedcollagemaker.fragments;

import android.view.View;

class Collage3Fragment1DragState {

    final Collage3Fragment1 owner;
    View view;

    Collage3Fragment1DragState(Collage3Fragment1 owner, View view) {
        this.owner = owner;
        this.view = view;
    }

}
