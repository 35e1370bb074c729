// SKELETON: compile-only placeholder, replaced by the real class
package com.rennoto.threedcollagemaker.ImageViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class TouchImageView extends ImageView {
    public TouchImageView(Context context) { super(context); }
    public TouchImageView(Context context, AttributeSet attrs) { super(context, attrs); }
}
