/*
 * On a long press, starts a drag whose shadow is the pressed view and whose local state is a
 * DragPayload35 naming that view. Returning true consumes the long press.
 */
package com.rennoto.threedcollagemaker.fragments;

import android.content.ClipData;
import android.view.View;

final class DragStartListener35 implements View.OnLongClickListener {
    final CollageFragment35 fragment;

    DragStartListener35(CollageFragment35 fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        v.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(v), new DragPayload35(this.fragment, v), 0);
        return true;
    }
}
