/*
 * Bundles a dragged slot view with its fragment; CollageFragment34's drop handler reads the view
 * field.
 */
package com.rennoto.threedcollagemaker.fragments;

import android.view.View;

class DragPayload34 {
    final CollageFragment34 fragment;
    View view;

    DragPayload34(CollageFragment34 fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }
}
