/*
 * Holds the dragged view and its fragment as a drag's local state, which Collage25Fragment reads
 * back on drop.
 */
package com.rennoto.threedcollagemaker.collagefragments2;

import android.view.View;

class DragPayload25 {
	View view;
	final Collage25Fragment owner;

	DragPayload25(Collage25Fragment owner, View view) {
		this.owner = owner;
		this.view = view;
	}
}
