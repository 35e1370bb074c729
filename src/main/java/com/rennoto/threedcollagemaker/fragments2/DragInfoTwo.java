/*
 * Drag local state naming the Collage5Fragment2 and the slot view where the drag began.
 */
package com.rennoto.threedcollagemaker.fragments2;

import android.view.View;

class DragInfoTwo {
	final Collage5Fragment2 owner;
	View view;

	DragInfoTwo(Collage5Fragment2 owner, View view) {
		this.owner = owner;
		this.view = view;
	}
}
