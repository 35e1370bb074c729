package com.rennoto.threedcollagemaker.gcm_notification;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.google.android.gms.iid.InstanceIDListenerService;

public class InstanceIdListenerService extends InstanceIDListenerService {

    /**
     * Called if the InstanceID token is updated.
     */
    @Override
    public void onTokenRefresh() {
        // Fetch updated Instance ID token and notify our app's server.
        PreferenceManager.getDefaultSharedPreferences(this).edit().remove("device_token").commit();
        getSharedPreferences(getPackageName(), 0).edit().putString("gm", "0").commit();
        Intent intent = new Intent(this, RegistrationIntentService.class);
        startService(intent);
    }
}
