package com.rennoto.threedcollagemaker.collagefragments2;

import android.content.ClipData;
import android.view.View;

final class LongClickListener22 implements View.OnLongClickListener {
	final Collage22Fragment owner;

	LongClickListener22(Collage22Fragment owner) {
		this.owner = owner;
	}

	@Override
	public boolean onLongClick(View v) {
		// The clip data is empty, and the drop reads the source view from the DragPayload22 local
		// state.
		v.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(v),
				new DragPayload22(owner, v), 0);
		return true;
	}
}
