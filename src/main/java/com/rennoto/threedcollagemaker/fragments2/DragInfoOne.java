/*
 * Drag local state naming the Collage5Fragment1 and the slot view where the drag began.
 */
package com.rennoto.threedcollagemaker.fragments2;

import android.view.View;

class DragInfoOne {
	final Collage5Fragment1 owner;
	View view;

	DragInfoOne(Collage5Fragment1 owner, View view) {
		this.owner = owner;
		this.view = view;
	}
}
