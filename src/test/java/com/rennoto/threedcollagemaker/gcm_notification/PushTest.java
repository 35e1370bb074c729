/*
 * Tests the push flow against a local StandInServer in three parts. RegistrationIntentService
 * stores a device token and posts it once, InstanceIdListenerService passes a token refresh back
 * to that service, and GCMNotificationIntentService turns a received message into a big-picture
 * notification. Each test gets a fresh server from startServer, which also points the
 * threedcollagemaker.push.url property at its register path, and stopServer shuts the server down
 * afterwards. Services are built with Robolectric and onHandleIntent is called directly, but the
 * server's record can lag behind, so awaitRegistrations polls it.
 */
package com.rennoto.threedcollagemaker.gcm_notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Looper;
import android.preference.PreferenceManager;


import com.rennoto.threedcollagemaker.utils.AppConstants;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.util.Map;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushTest {
    private StandInServer server;
    /**
     * All register calls in a test share the same application, so preferences written by one call
     * are seen by the next.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(0, new File("stubs/standin/apps.json").getPath());
        // Port 0 gives each test a free port.
        System.setProperty("threedcollagemaker.push.url", "http://127.0.0.1:" + server.port() + "/admin_management/api/v1/register");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void register() {
        // Creates the service and runs its work for one start intent on the test thread; calling
        // this twice stands for two app starts.
        Robolectric.buildIntentService(RegistrationIntentService.class).create().get()
                .onHandleIntent(new Intent(app, RegistrationIntentService.class));
    }

    private void awaitRegistrations(int count) throws InterruptedException {
        // Polls every 25 ms for up to about 5 seconds; on timeout it returns quietly and leaves
        // the size assertion that follows to fail.
        for (int i = 0; i < 200 && server.registrations().size() < count; i++) {
            Thread.sleep(25);
        }
    }

    @Test
    public void firstRunRegistersTheTokenOnceWithTheServer() throws Exception {
        register();
        awaitRegistrations(1);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        String token = prefs.getString("device_token", null);
        assertNotNull(token);
        assertTrue(prefs.getBoolean("sentTokenToServer", false));
        // After a successful registration, a gm value of "1" is expected in the package-named
        // preferences.
        assertEquals("1", app.getSharedPreferences(app.getPackageName(), 0).getString("gm", ""));
        assertEquals(1, server.registrations().size());
        Map<String, String> stored = server.registrations().get(0);
        // The server records the fields it received; app_name, package_name and device_token are
        // checked by value, and app_id only for presence.
        assertEquals("Collage Maker", stored.get("app_name"));
        assertEquals(app.getPackageName(), stored.get("package_name"));
        assertEquals(token, stored.get("device_token"));
        assertNotNull(stored.get("app_id"));

        // a second run keeps the token and does not post again
        register();
        // A fixed 300 ms wait is used here because the check is that no second registration
        // arrives.
        Thread.sleep(300);
        assertEquals(1, server.registrations().size());
        assertEquals(token, prefs.getString("device_token", null));
        // The token is also copied into the static AppConstants.deviceToken.
        assertEquals(token, AppConstants.deviceToken);
    }

    @Test
    public void aFailedRegistrationIsPostedAgainOnTheNextStart() throws Exception {
        // An unknown path makes the post fail; the read below defaults to true, so it passes only
        // if false was actually written to sentTokenToServer.
        System.setProperty("threedcollagemaker.push.url", "http://127.0.0.1:" + server.port() + "/nowhere");
        register();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        assertFalse(prefs.getBoolean("sentTokenToServer", true));

        System.setProperty("threedcollagemaker.push.url", "http://127.0.0.1:" + server.port() + "/admin_management/api/v1/register");
        // With the register path restored, the next start posts again because sentTokenToServer is
        // still false.
        register();
        awaitRegistrations(1);
        assertEquals(1, server.registrations().size());
        assertTrue(prefs.getBoolean("sentTokenToServer", false));
    }

    @Test
    public void tokenRefreshRegistersTheNewToken() throws Exception {
        register();
        awaitRegistrations(1);
        String old = PreferenceManager.getDefaultSharedPreferences(app).getString("device_token", null);
        // the push service hands out a new token
        app.getSharedPreferences("instance_id", Context.MODE_PRIVATE).edit().clear().commit();

        Robolectric.buildService(InstanceIdListenerService.class).create().get().onTokenRefresh();
        // onTokenRefresh must start RegistrationIntentService; the test then handles that captured
        // intent itself.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildIntentService(RegistrationIntentService.class).create().get().onHandleIntent(started);
        awaitRegistrations(2);

        String token = PreferenceManager.getDefaultSharedPreferences(app).getString("device_token", null);
        assertNotEquals(old, token);
        assertEquals(2, server.registrations().size());
        assertEquals(token, server.registrations().get(1).get("device_token"));
    }

    private Intent deliver(Intent message) {
        // The message goes out as an ordered broadcast, and the app's receiver must respond by
        // starting GCMNotificationIntentService, whose intent is captured after the looper is
        // drained.
        app.sendOrderedBroadcast(message, null);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(GCMNotificationIntentService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildIntentService(GCMNotificationIntentService.class).create().get().onHandleIntent(started);
        // Idling again lets any posted notification work finish before the caller inspects the
        // NotificationManager.
        shadowOf(Looper.getMainLooper()).idle();
        return started;
    }

    @Test
    public void messageWithPictureBecomesANotification() throws Exception {
        // A solid green 40x20 picture, encoded as PNG and served over HTTP, lets the
        // notification's bitmap be checked for width and colour.
        Bitmap picture = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF00FF00);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        // This image server also uses port 0, lives only for the delivery, and is stopped in
        // finally.
        HttpServer images = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        images.createContext("/promo.png", exchange -> {
            // Android's getContent() gives the stream for any type; the JVM under Robolectric would
            // turn image/* into an AWT image source, so the picture goes out as plain bytes
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            // The content length is sent up front, so the whole body goes out in one write before
            // the exchange is closed.
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        images.start();
        try {
            Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE");
            message.putExtra("message", "New frames are here");
            message.putExtra("image_url", "http://127.0.0.1:" + images.getAddress().getPort() + "/promo.png");
            message.putExtra("play_link", "market://details?id=example.frames");
            deliver(message);
        } finally {
            images.stop(0);
        }
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New frames are here", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Bitmap shown = (Bitmap) notification.extras.getParcelable(Notification.EXTRA_PICTURE);
        assertEquals(40, shown.getWidth());
        // PNG is lossless, so an exact colour comparison holds here.
        assertEquals(0xFF00FF00, shown.getPixel(5, 5));
        // Tapping the notification must open an ACTION_VIEW intent on the message's play_link
        // value.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        assertEquals("market://details?id=example.frames", tap.getDataString());
    }

    @Test
    public void messageWithoutPicturePostsNothing() {
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE");
        message.putExtra("message", "Text only");
        // Without an image_url, no notification is posted at all, even though the message has
        // text.
        deliver(message);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }
}
