/*
 * Fills a grid with one square plain View per colour in items, painted with that colour as its
 * background. Recycled views are reused and only repainted.
 */
package com.rennoto.threedcollagemaker.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

/**
 * Grid Adapter Showing One Swatch Per Text Color
 */
public class ColorAdapter extends BaseAdapter {

    private final Context context;
    private final int[] items;

    public ColorAdapter(Context context, int[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the colour int boxed as an Integer.
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View swatch = convertView;
        if (swatch == null) {
            swatch = new View(context);
            // 40 dp per swatch. At density 3.0 that is 120 px square.
            int size = (int) (40 * context.getResources().getDisplayMetrics().density);
            swatch.setLayoutParams(new AbsListView.LayoutParams(size, size));
        }
        // items holds packed ARGB ints, so a colour whose alpha byte is zero draws a transparent
        // swatch.
        swatch.setBackgroundColor(items[position]);
        return swatch;
    }
}
