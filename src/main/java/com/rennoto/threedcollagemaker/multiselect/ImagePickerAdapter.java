/*
 * Binds each path of the picker's list to a grid cell: a 150 by 150 thumbnail from the file, and a
 * tick mark shown only when the path is in the ticked list. Both lists belong to the picker and
 * are read live, so calling notifyDataSetChanged after a tap is enough to redraw the ticks.
 */
package com.rennoto.threedcollagemaker.multiselect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.rennoto.threedcollagemaker.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid Adapter Showing The Device's Pictures, Each Ticked One Marked
 */
public class ImagePickerAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<String> paths;
    private final ArrayList<String> tickedPaths;

    public ImagePickerAdapter(Context context, ArrayList<String> paths, ArrayList<String> tickedPaths) {
        this.context = context;
        this.paths = paths;
        this.tickedPaths = tickedPaths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_image_picker, parent, false);
        }
        String path = paths.get(position);
        // The loader decodes the file down to thumbnail size, never the full picture.
        Picasso.with(context).load(new File(path)).resize(150, 150).placeholder(R.drawable.image).error(R.drawable.image).into((ImageView) view.findViewById(R.id.iv_Thumb));
        // Visibility is set both ways on every bind, so a recycled cell does not keep the tick of
        // the path it showed before.
        view.findViewById(R.id.iv_Tick).setVisibility(tickedPaths.contains(path) ? View.VISIBLE : View.GONE);
        return view;
    }
}
