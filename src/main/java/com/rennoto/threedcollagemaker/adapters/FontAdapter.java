/*
 * Fills a grid with one TextView per font. Each one shows the same sample text in the typeface
 * loaded from the asset path at that position, and recycled views are reused.
 */
package com.rennoto.threedcollagemaker.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Grid Adapter Showing A Sample Of Each Font Asset
 */
public class FontAdapter extends BaseAdapter {

    private final Context context;
    private final String[] items;

    public FontAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the asset path string.
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only new views get the gravity, size and sample text. A recycled view keeps them and
        // only has its typeface swapped.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            // The value is in scaled pixels, the default unit of setTextSize.
            textView.setTextSize(20);
            textView.setText("Abc");
        }
        // A Typeface is built from the asset path on each bind, so every item must be a font file
        // path relative to the assets folder.
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), items[position]));
        return textView;
    }
}
