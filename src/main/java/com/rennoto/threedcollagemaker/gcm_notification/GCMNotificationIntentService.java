package com.rennoto.threedcollagemaker.gcm_notification;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.app.Notification;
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
import android.support.v4.app.bq;
import android.support.v4.app.br;
import android.support.v4.app.bs;
import android.util.Log;

import com.rennoto.threedcollagemaker.R;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class GCMNotificationIntentService extends IntentService {

    public static int NOTIFICATION_ID = 111222;
    public static int channelGroup = 1;
    private NotificationManager notificationManager;

    public GCMNotificationIntentService() {
        super("GcmIntentService");
    }

    private void showNotification(Context context, Bundle intent) {

        Log.i("GCMIntentService", "handleMessage: GCMExample DEVICE_ID");

        if (intent.getString("message") != null) {
            String tag = intent.getString("image_url");
            try {
                if (tag != null) {
                    Log.v("TAG_IMAGE", "" + intent.getString("message"));
                    Log.v("TAG_IMAGE", "" + intent.getString("image_url"));
                    Log.v("TAG_IMAGE", "" + intent.getString("play_link"));

                    bq bigPictureStyle = new bq();
                    bigPictureStyle.a(intent.getString("message"));

                    Bitmap myBitmap = null;
                    try {
                        URL url = new URL(intent.getString("image_url"));
                        try (InputStream in = (InputStream) url.getContent()) {
                            myBitmap = BitmapFactory.decodeStream(in);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();

                    }

                    bigPictureStyle.a(myBitmap);

                    notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    String launchURL = intent.getString("play_link");
                    Intent notificationIntent = new Intent(Intent.ACTION_VIEW);
                    if (launchURL != null) {
                        notificationIntent.setData(Uri.parse(launchURL));
                    }
                    int rand = (int) (Math.random() * 100);

                    PendingIntent intentr = PendingIntent
                            .getActivity(context, rand, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                    bs builder = new bs(context);
                    Notification notification =
                            builder.a(R.mipmap.appicon)
                                    .c(getString(R.string.app_name)).a(0L).a(true).a(getString(R.string.app_name))
                                    .a(new br().a(intent.getString("message")))
                                    .a(intentr)
                                    .a(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)).b(intent.getString("message"))
                                    .b(this.getResources().getColor(R.color.colorPrimary))
                                    .a(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.mipmap.appicon)).a(bigPictureStyle).a();

                    // Set Icon
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                        // Lollipop Icon
                        builder.a(R.mipmap.appicon);
                    } else {
                        builder.a(R.mipmap.appicon);
                    }

                    // Use Auto Hide Option
                    notification.flags = Notification.FLAG_AUTO_CANCEL;
                    notificationManager.notify(0, notification);

                }

            } catch (Throwable e) {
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

        gcm.getMessageType(intent);

        if (!extras.isEmpty()) { // has effect of unparcelling Bundle
            showNotification(getApplicationContext(), extras);
            Log.i("GCMIntentService", "Received: " + extras.toString());
        }
        // Release the wake lock provided by the WakefulBroadcastReceiver.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }

}
