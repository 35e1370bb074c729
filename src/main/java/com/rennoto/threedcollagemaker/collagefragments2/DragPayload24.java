/*
 * Holds the dragged view and its fragment as a drag's local state, which Collage24Fragment reads
 * back on drop.
 */
package com.rennoto.threedcollagemaker.collagefragments2;

import android.view.View;

class DragPayload24 {
	View view;
	final Collage24Fragment owner;

	DragPayload24(Collage24Fragment owner, View view) {
		this.owner = owner;
		this.view = view;
	}
}
