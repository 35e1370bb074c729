// SKELETON: compile-only placeholder, replaced by the real class
package com.rennoto.threedcollagemaker.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class FontAdapter extends BaseAdapter {
    public FontAdapter(Context context, String[] items) { }
    public int getCount() { return 0; }
    public Object getItem(int position) { return null; }
    public long getItemId(int position) { return position; }
    public View getView(int position, View convertView, ViewGroup parent) { return null; }
}
