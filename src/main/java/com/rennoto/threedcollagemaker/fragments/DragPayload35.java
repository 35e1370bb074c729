/*
 * Bundles a dragged slot view with its fragment; CollageFragment35's drop handler reads the view
 * field.
 */
package com.rennoto.threedcollagemaker.fragments;

import android.view.View;

class DragPayload35 {
    final CollageFragment35 fragment;
    View view;

    DragPayload35(CollageFragment35 fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }
}
