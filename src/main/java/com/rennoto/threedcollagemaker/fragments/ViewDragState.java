package com.rennoto.threedcollagemaker.fragments;

import android.view.View;

/**
 * Local state of a cell drag in Collage3Fragment; view is the cell onDrag swaps with.
 */
class ViewDragState {
    final Collage3Fragment fragment;
    View view;

    ViewDragState(Collage3Fragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }
}
