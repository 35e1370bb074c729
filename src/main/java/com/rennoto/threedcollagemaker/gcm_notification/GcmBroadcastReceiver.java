/*
 * Redirects each received GCM intent to GCMNotificationIntentService in this package, starts it
 * with a wake lock held until that service calls completeWakefulIntent, and reports RESULT_OK to
 * the broadcast sender.
 */
package com.rennoto.threedcollagemaker.gcm_notification;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * WakefulBroadcastReceiver that receives GCM messages and delivers them to an
 * IntentService.
 */
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver
{

    @Override
    public void onReceive(Context context, Intent intent)
    {
        ComponentName comp = new ComponentName(context.getPackageName(), GCMNotificationIntentService.class.getName());
        startWakefulService(context, (intent.setComponent(comp)));
        setResultCode(Activity.RESULT_OK);
    }
}
