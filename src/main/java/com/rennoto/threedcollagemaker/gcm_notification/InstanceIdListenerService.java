package com.rennoto.threedcollagemaker.gcm_notification;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

public class InstanceIdListenerService extends InstanceIDListenerService {

    /**
     * Called if the InstanceID token is updated.
     */
    @Override
    public void onTokenRefresh() {
        // Fetch updated Instance ID token and notify our app's server.
        Intent intent = new Intent(this, RegistrationIntentService.class);
        startService(intent);
    }
}
