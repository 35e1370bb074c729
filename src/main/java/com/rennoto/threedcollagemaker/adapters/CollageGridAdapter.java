/*
 * Fills a grid with one square ImageView per drawable resource id in items and reuses recycled
 * cells. The list is kept as passed in, not copied, so changes the caller makes to it appear once
 * the grid refreshes.
 */
package com.rennoto.threedcollagemaker.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Grid Adapter Showing Drawable Resources (Stickers, Layout Thumbnails)
 */
public class CollageGridAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<Integer> items;

    public CollageGridAdapter(Context context, ArrayList<Integer> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed resource id, not the drawable.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they don't follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            // 80 dp per cell. At density 1.5 that is 120 px square.
            int size = (int) (80 * context.getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        // This runs for new and recycled cells alike, so a reused cell shows the resource for this
        // position.
        imageView.setImageResource(items.get(position));
        return imageView;
    }
}
