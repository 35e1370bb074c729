/*
 * Obtains a push device token and reports it to a registration server once. onHandleIntent takes
 * the token cached under "device_token" in default preferences, or asks InstanceID for one and
 * caches it, mirroring it into AppConstants.deviceToken. registerWithServer keeps a "gm" flag in
 * package-named preferences: "0" means not yet sent, "1" means the server answered 200; it posts
 * through TokenRegistrationTask only while the flag is "0" and a network is up. Finally the flag
 * is copied to "sentTokenToServer" and a local "registrationComplete" broadcast is sent.
 */
package com.rennoto.threedcollagemaker.gcm_notification;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;

import com.rennoto.threedcollagemaker.R;
import com.rennoto.threedcollagemaker.utils.AppConstants;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;

public class RegistrationIntentService extends IntentService {

    private static final String[] TOPIC_SCOPES = {"global"};
    /**
     * Assigned in registerWithServer and read afterwards in onHandleIntent, so registerWithServer
     * must have run before that read.
     */
    static SharedPreferences prefs;
    String appName;
    static SharedPreferences.Editor prefsEditor;
    int attemptCount = 0;
    String sentFlag;

    /**
     * Creates an IntentService. Invoked by your subclass's constructor.
     */
    public RegistrationIntentService() {
        super("RegIntentService");
    }

    private void handleToken(String token) {
        registerWithServer(token);
    }

    private void registerWithServer(String token) {
        prefs = getSharedPreferences(getPackageName(), 0);
        sentFlag = prefs.getString("gm", "");

        // With attemptCount at 0 and no stored flag, the flag is seeded to "0" so the post below
        // runs on first use.
        if (attemptCount == 0 && sentFlag.equals("")) {
            SharedPreferences.Editor e3 = prefs.edit();
            e3.putString("gm", "0");
            e3.commit();
            sentFlag = prefs.getString("gm", "");
        }
        if (isNetworkAvailable()) {
            try {
                if (sentFlag.equals("0")) {
                    appName = getResources().getString(R.string.app_name);
                    TokenRegistrationTask tr = new TokenRegistrationTask(getApplicationContext());
                    // wait for the answer, so that a failed post is tried again on the next start
                    tr.execute(appName, token).get();

                    // statusCode is set on the task's background thread and read here only after
                    // get() returned; it stays 0 when the post threw, so the flag stays "0" and
                    // the next start tries again.
                    if (tr.statusCode == 200) {
                        prefsEditor = prefs.edit();
                        prefsEditor.putString("gm", "1");
                        prefsEditor.commit();
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * True only when an active network exists and is connected or connecting.
     */
    boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        try {
            // Use the stored token if there is one; otherwise request a new one.
            String token = sharedPreferences.getString("device_token", null);
            AppConstants.deviceToken=token;
            // InstanceIdListenerService removes "device_token" and resets "gm" to "0", which
            // forces both a new token here and a new post.
            if (token == null) {
                InstanceID instanceID = InstanceID.getInstance(this);
                token = instanceID.getToken(getString(R.string.gcm_defaultSenderId), GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
                sharedPreferences.edit().putString("device_token", token).apply();
                AppConstants.deviceToken=token;
            }

            handleToken(token);

            // Remember whether the token has been handed to the server.
            sharedPreferences.edit().putBoolean("sentTokenToServer", prefs.getString("gm", "").equals("1")).apply();
        } catch (Exception e) {
            // Any failure, including a failed token request, records the token as not sent; the
            // completion broadcast below still goes out.
            sharedPreferences.edit().putBoolean("sentTokenToServer", false).apply();
        }
        // Notify that registration has completed.
        Intent registrationComplete = new Intent("registrationComplete");
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }

}
