// SKELETON: compile-only placeholder, replaced by the real class
package com.rennoto.threedcollagemaker.sticker;

import android.content.Context;
import android.widget.FrameLayout;

public class StickerView extends FrameLayout {
    public StickerView(Context context, StickerCallback callback) { super(context); }
    public void setImageResource(int res) { }
    public void setImageBitmap(android.graphics.Bitmap bitmap) { }
    public void setControlItemsHidden(boolean hidden) { }
}
