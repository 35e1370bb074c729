/*
 * Carries the long-pressed view and its Collage22Fragment through a drag as the drag's local
 * state.
 */
package com.rennoto.threedcollagemaker.collagefragments2;

import android.view.View;

class DragPayload22 {
	View view;
	final Collage22Fragment owner;

	DragPayload22(Collage22Fragment owner, View view) {
		this.owner = owner;
		this.view = view;
	}
}
