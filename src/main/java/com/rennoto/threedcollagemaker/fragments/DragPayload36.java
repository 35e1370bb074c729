/*
 * Bundles a dragged slot view with its fragment; CollageFragment36's drop handler reads the view
 * field.
 */
package com.rennoto.threedcollagemaker.fragments;

import android.view.View;

class DragPayload36 {
    final CollageFragment36 fragment;
    View view;

    DragPayload36(CollageFragment36 fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }
}
