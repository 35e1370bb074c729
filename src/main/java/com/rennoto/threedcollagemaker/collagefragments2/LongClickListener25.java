/*
 * Starts a drag of whichever view is long-pressed, passing a payload that holds that view and the
 * owning fragment as the drag's local state.
 */
package com.rennoto.threedcollagemaker.collagefragments2;

import android.content.ClipData;
import android.view.View;

final class LongClickListener25 implements View.OnLongClickListener {
	final Collage25Fragment owner;

	LongClickListener25(Collage25Fragment owner) {
		this.owner = owner;
	}

	@Override
	public boolean onLongClick(View v) {
		// The clip data is empty because the drop handler reads only the local state. Returning
		// true consumes the long press.
		v.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(v),
				new DragPayload25(owner, v), 0);
		return true;
	}
}
