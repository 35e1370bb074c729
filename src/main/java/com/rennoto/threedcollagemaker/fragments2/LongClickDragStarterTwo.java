/*
 * On long press, starts a drag with an empty plain-text clip, the view's own shadow and a
 * DragInfoTwo naming the source slot. It returns true to consume the press.
 */
package com.rennoto.threedcollagemaker.fragments2;

import android.content.ClipData;
import android.view.View;

final class LongClickDragStarterTwo
		implements View.OnLongClickListener {
	final Collage5Fragment2 owner;

	LongClickDragStarterTwo(Collage5Fragment2 owner) {
		this.owner = owner;
	}

	@Override
	public boolean onLongClick(View view) {
		view.startDrag(ClipData.newPlainText("", ""),
		   new View.DragShadowBuilder(view),
				   new DragInfoTwo(owner, view), 0);
		return true;
	}
}
