package com.rennoto.threedcollagemaker.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.rennoto.threedcollagemaker.utils.AppConstants;

/**
 * App Grid Item Click Listener
 */

class ExitItemClickListener implements AdapterView.OnItemClickListener {

    final ExitActivity activity;

    ExitItemClickListener(ExitActivity exit_app) {
        this.activity = exit_app;
    }

    /**
     * pos indexes splashAppLinks directly, so the grid must list apps in the same order as that
     * list.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
        //Handle Click Events For AppGrid Items
        //Open The Link Of The Selected App
        Uri uri = Uri.parse(AppConstants.splashAppLinks.get(pos));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // ActivityNotFoundException means no installed app can handle the link, so a toast is
        // shown instead.
        try {
            //Start New Activity
            this.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            //No Activity Can Open The Link
            Toast.makeText(this.activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
