package com.rennoto.threedcollagemaker.adapters;

import android.content.Context;

import java.util.ArrayList;

/**
 * Exit Screen Grid Adapter Showing Other Apps (splashAppNames), Each With Its Icon From splashAppIcons
 */
public class ExitAppAdapter extends MainAppAdapter {

    public ExitAppAdapter(Context context, ArrayList<String> names, ArrayList<String> icons) {
        super(context, names, icons);
    }
}
