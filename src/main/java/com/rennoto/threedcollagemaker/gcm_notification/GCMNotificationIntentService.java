/*
 * Turns an incoming push message's extras into a system notification. onHandleIntent receives the
 * intent started by GcmBroadcastReceiver, passes a non-empty extras bundle to showNotification,
 * and then releases the wake lock through that receiver. showNotification acts only when both
 * "message" and "image_url" extras are present: it downloads the image on the service's worker
 * thread, builds a big-picture notification whose tap opens "play_link" with ACTION_VIEW, and
 * posts it. On Android O and later it creates the "messages" channel before building.
 */
package com.rennoto.threedcollagemaker.gcm_notification;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.rennoto.threedcollagemaker.R;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class GCMNotificationIntentService extends IntentService {

    public static int NOTIFICATION_ID = 111222;
    public static int channelGroup = 1;
    static final String CHANNEL_ID = "messages";
    private NotificationManager notificationManager;

    public GCMNotificationIntentService() {
        super("GcmIntentService");
    }

    private void showNotification(Context context, Bundle intent) {

        Log.i("GCMIntentService", "handleMessage: GCMExample DEVICE_ID");

        // Without a "message" string nothing is shown; without an "image_url" as well, the check
        // below also skips posting.
        if (intent.getString("message") != null) {
            String tag = intent.getString("image_url");
            try {
                if (tag != null) {
                    Log.v("TAG_IMAGE", "" + intent.getString("message"));
                    Log.v("TAG_IMAGE", "" + intent.getString("image_url"));
                    Log.v("TAG_IMAGE", "" + intent.getString("play_link"));

                    Notification.BigPictureStyle bigPictureStyle = new Notification.BigPictureStyle();
                    bigPictureStyle.setSummaryText(intent.getString("message"));

                    Bitmap myBitmap = null;
                    try {
                        URL url = new URL(intent.getString("image_url"));
                        try (InputStream in = (InputStream) url.getContent()) {
                            myBitmap = BitmapFactory.decodeStream(in);
                        }
                    } catch (IOException e) {
                        // A malformed URL or a failed fetch is only logged, leaving myBitmap null,
                        // and that null is still passed to bigPicture below.
                        e.printStackTrace();

                    }

                    bigPictureStyle.bigPicture(myBitmap);

                    notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    String launchURL = intent.getString("play_link");
                    Intent notificationIntent = new Intent(Intent.ACTION_VIEW);
                    // With no play_link the intent carries only ACTION_VIEW and no data.
                    if (launchURL != null) {
                        notificationIntent.setData(Uri.parse(launchURL));
                    }
                    // Math.random() is in [0, 1), so rand is 0 to 99 (for example 0.4237 gives
                    // 42.37, cast to 42) and becomes the PendingIntent request code.
                    int rand = (int) (Math.random() * 100);

                    PendingIntent pendingIntent = PendingIntent
                            .getActivity(context, rand, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                    Notification.Builder builder;
                    // NotificationChannel and the Builder taking a channel id exist only from API
                    // 26, so older devices use the plain Builder.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Messages", NotificationManager.IMPORTANCE_DEFAULT));
                        builder = new Notification.Builder(context, CHANNEL_ID);
                    } else {
                        builder = new Notification.Builder(context);
                    }
                    // setStyle is called twice; the later big-picture style is the one built, so
                    // the message appears as its summary text and as the content text.
                    Notification notification =
                            builder.setSmallIcon(R.mipmap.appicon)
                                    .setTicker(getString(R.string.app_name)).setWhen(0L).setAutoCancel(true).setContentTitle(getString(R.string.app_name))
                                    .setStyle(new Notification.BigTextStyle().bigText(intent.getString("message")))
                                    .setContentIntent(pendingIntent)
                                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)).setContentText(intent.getString("message"))
                                    .setColor(this.getResources().getColor(R.color.colorPrimary))
                                    .setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.mipmap.appicon)).setStyle(bigPictureStyle).build();

                    // Set Icon
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                        // Lollipop Icon
                        builder.setSmallIcon(R.mipmap.appicon);
                    } else {
                        builder.setSmallIcon(R.mipmap.appicon);
                    }

                    // Use Auto Hide Option
                    notification.flags = Notification.FLAG_AUTO_CANCEL;
                    // Every notification is posted with id 0, so a new message replaces one still
                    // showing.
                    notificationManager.notify(0, notification);

                }

            } catch (Throwable e) {
                // Any failure while building or posting is only printed, so onHandleIntent still
                // goes on to release the wake lock.
                e.printStackTrace();
            }

        }
    }

    /**
     * Called when a message is received.
     *
     * @param intent Data included with the message.
     */
    @SuppressLint("LongLogTag")
    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();

        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);

        // The returned message type is discarded, so every message type is handled the same way.
        gcm.getMessageType(intent);

        if (!extras.isEmpty()) { // has effect of unparcelling Bundle
            showNotification(getApplicationContext(), extras);
            Log.i("GCMIntentService", "Received: " + extras.toString());
        }
        // Release the wake lock provided by the WakefulBroadcastReceiver.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }

}
