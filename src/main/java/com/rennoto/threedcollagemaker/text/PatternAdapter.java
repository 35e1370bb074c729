/*
 * Shows each drawable resource id from the given array as a square cell with its image stretched
 * to fill it; getItem returns the boxed id.
 */
package com.rennoto.threedcollagemaker.text;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Grid Adapter Showing The Text Pattern Thumbnails
 */
public class PatternAdapter extends BaseAdapter {

    private final Context context;
    private final int[] items;

    public PatternAdapter(Context context, int[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Size and scale type are set only when a cell is created, and they carry over when the
        // grid hands back a recycled one.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            // 40 is scaled by the density and truncated: density 1.5 gives 60 pixels, and 1.33
            // gives 53.
            int size = (int) (40 * context.getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        imageView.setImageResource(items[position]);
        return imageView;
    }
}
