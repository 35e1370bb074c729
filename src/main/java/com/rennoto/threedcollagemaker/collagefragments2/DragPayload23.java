/*
 * Holds the dragged view and its fragment as a drag's local state, which Collage23Fragment reads
 * back on drop.
 */
package com.rennoto.threedcollagemaker.collagefragments2;

import android.view.View;

class DragPayload23 {
	View view;
	final Collage23Fragment owner;

	DragPayload23(Collage23Fragment owner, View view) {
		this.owner = owner;
		this.view = view;
	}
}
