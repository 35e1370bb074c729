/*
 * Drag local state that names the view a drag started from and the fragment that started it.
 */
package com.rennoto.threedcollagemaker.collagefragments3;

import android.view.View;

final class DragPayloadOne {
    final CollageSixOneFragment owner;
    View view;

    DragPayloadOne(final CollageSixOneFragment owner, final View view) {
        this.owner = owner;
        this.view = view;
    }

}
