/*
 * Carries the long-pressed view and its Collage21Fragment through a drag as the drag's local
 * state.
 */
package com.rennoto.threedcollagemaker.collagefragments2;

import android.view.View;

class DragPayload21 {
	View view;
	final Collage21Fragment owner;

	DragPayload21(Collage21Fragment owner, View view) {
		this.owner = owner;
		this.view = view;
	}
}
