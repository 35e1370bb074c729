package com.rennoto.threedcollagemaker.adapters;

import android.content.Context;

import java.util.ArrayList;

/**
 * Exit Screen Grid Adapter Showing Other Apps (splashAppNames), Each With The App Icon Placeholder
 */
public class ExitAppAdapter extends MainAppAdapter {

    public ExitAppAdapter(Context context, ArrayList<String> names) {
        super(context, names);
    }
}
