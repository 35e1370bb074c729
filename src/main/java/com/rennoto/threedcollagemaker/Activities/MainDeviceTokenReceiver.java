/*
 * Reacts to a broadcast by checking the default SharedPreferences. If "sentTokenToServer" is true,
 * the stored "device_token" is copied into AppConstants.deviceToken and a debug line is logged
 * under the activity's logTag. The token value itself is masked in that log line.
 */
package com.rennoto.threedcollagemaker.Activities;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.rennoto.threedcollagemaker.utils.AppConstants;

/**
 * A {@link BroadcastReceiver} that reads the stored device token once it
 * has been sent to the server.
 */
class MainDeviceTokenReceiver extends BroadcastReceiver {

    final MainActivity activity;

    MainDeviceTokenReceiver(MainActivity main_app) {
        this.activity = main_app;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(context);
        // A missing flag reads as false, so until the flag is saved the broadcast leaves
        // deviceToken unchanged.
        boolean sentToken = sharedPreferences
                .getBoolean("sentTokenToServer", false);
        if (sentToken) {
            // If "device_token" was never saved, deviceToken becomes null even though the flag is
            // true.
            AppConstants.deviceToken = sharedPreferences.getString("device_token", null);
            // The token itself is not logged
            Log.d(this.activity.logTag, "onReceive() called with: " + "DEVICE_ID[ " + (AppConstants.deviceToken != null ? "***" : null) + " ]");
        }
    }
}
