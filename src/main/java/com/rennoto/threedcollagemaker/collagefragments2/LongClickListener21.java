package com.rennoto.threedcollagemaker.collagefragments2;

import android.content.ClipData;
import android.view.View;

final class LongClickListener21 implements View.OnLongClickListener {
	final Collage21Fragment owner;

	LongClickListener21(Collage21Fragment owner) {
		this.owner = owner;
	}

	@Override
	public boolean onLongClick(View v) {
		// The clip data is empty, and the drop reads the source view from the DragPayload21 local
		// state.
		v.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(v),
				new DragPayload21(owner, v), 0);
		return true;
	}
}
