package com.rennoto.threedcollagemaker.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.rennoto.threedcollagemaker.R;

import java.util.ArrayList;

/**
 * Home Screen Grid Adapter Showing Other Apps (moreAppNames), Each With Its Icon From moreAppIcons,
 * And The App Icon While That Loads Or When It Can't Be Had
 */
public class MainAppAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<String> names;
    private final ArrayList<String> icons;

    public MainAppAdapter(Context context, ArrayList<String> names, ArrayList<String> icons) {
        this.context = context;
        // Copies, so a later load that clears the shared lists leaves this grid as it is
        this.names = new ArrayList<>(names);
        this.icons = new ArrayList<>(icons);
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.app_item, parent, false);
        }
        ((TextView) view.findViewById(R.id.tv_app_name)).setText(names.get(position));
        Picasso.with(context).load(icons.get(position)).placeholder(R.mipmap.appicon).error(R.mipmap.appicon)
                .into((ImageView) view.findViewById(R.id.iv_app_icon));
        return view;
    }
}
