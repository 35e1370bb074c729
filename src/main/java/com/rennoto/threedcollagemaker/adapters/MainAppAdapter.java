package com.rennoto.threedcollagemaker.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rennoto.threedcollagemaker.R;

import java.util.ArrayList;

/**
 * Home Screen Grid Adapter Showing Other Apps (moreAppNames), Each With The App Icon Placeholder
 */
public class MainAppAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<String> names;

    public MainAppAdapter(Context context, ArrayList<String> names) {
        this.context = context;
        // A copy, so a later load that clears the shared list leaves this grid as it is
        this.names = new ArrayList<>(names);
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
        return view;
    }
}
