/*
 * Tests the home screen against a StandInServer that serves the app list, with ApiRequest.baseUrl
 * pointed at it before each test. The tests check the asynchronously loaded app grid and its
 * icons, a server reply without data, the navigation buttons, push-registration token handling
 * through a local broadcast, and the native ad slot. waitFor and openHome poll the main looper,
 * since the list and icons arrive from background threads. Other test classes reuse waitFor.
 */
package com.rennoto.threedcollagemaker.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.rennoto.threedcollagemaker.R;
import com.rennoto.threedcollagemaker.gcm_notification.RegistrationIntentService;
import com.rennoto.threedcollagemaker.utils.ApiRequest;
import com.rennoto.threedcollagemaker.utils.AppConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * One test swaps this for a server serving different JSON, so stopServer stops whichever
     * server is current.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(0, "stubs/standin/apps.json");
        ApiRequest.baseUrl = "http://127.0.0.1:" + server.port() + "/";
        // The broadcast manager keeps one instance per process; each test has a new application.
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        // With the static instance set to null, the next getInstance builds a manager for this
        // test's application.
        instance.set(null, null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Polls up to 200 times with 50 ms sleeps, about 10 seconds, idling the main looper each round
     * so results posted from background threads are delivered; the final assert fails if the
     * condition never held.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static ActivityController<MainActivity> openHome() throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> controller.get().appGrid.getAdapter() != null);
        return controller;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void homeListsServerAppsWithTheirIconsAndTapOpensTheirLink() throws Exception {
        // Stale entries are added before the load, and the grid shows exactly the 3 served apps,
        // so the load clears old list contents instead of appending.
        AppConstants.moreAppNames.add("left from an earlier load");
        AppConstants.moreAppLinks.add("market://details?id=stale");
        MainActivity activity = openHome().get();
        assertEquals(3, activity.appGrid.getAdapter().getCount());
        View item = activity.appGrid.getAdapter().getView(1, null, activity.appGrid);
        assertEquals("Sticker Studio", ((TextView) item.findViewById(R.id.tv_app_name)).getText().toString());
        ImageView icon = item.findViewById(R.id.iv_app_icon);
        // The icon is compared pixel for pixel with the stub file the server returns, and the test
        // waits because icons load after the grid appears.
        Bitmap served = BitmapFactory.decodeFile("stubs/standin/icons/stickers.png");
        waitFor(() -> icon.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) icon.getDrawable()).getBitmap().sameAs(served));

        activity.appGrid.performItemClick(item, 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("market://details?id=example.stickerstudio"), intent.getData());

        // With activity checking on, the market intent resolves to nothing and throws, and the
        // screen is expected to show a toast instead.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.appGrid.performItemClick(item, 1, 1);
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverWithoutDataLeavesGridEmpty() throws Exception {
        File noData = File.createTempFile("apps", ".json");
        // A reply of {} has no app data.
        Files.write(noData.toPath(), "{}".getBytes());
        server.stop();
        server = new StandInServer(0, noData.getPath());
        ApiRequest.baseUrl = "http://127.0.0.1:" + server.port() + "/";
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The same request the screen's thread makes, here on the test's thread so it has ended
        new MainLoadAppsTask(activity).run();
        shadowOf(Looper.getMainLooper()).idle();
        // Without data, no adapter is set and the shared name list stays empty.
        assertNull(activity.appGrid.getAdapter());
        assertTrue(AppConstants.moreAppNames.isEmpty());
    }

    @Test
    public void buttonsOpenTheirScreensAndPrivacyPageOnceOnDoubleTap() throws Exception {
        MainActivity activity = openHome().get();
        activity.findViewById(R.id.btn_collage).performClick();
        assertEquals(CollageSelecterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btn_my_creation).performClick();
        assertEquals(MyCreationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.btn_privacy).performClick();
        // Two quick taps on the privacy button must start only one activity.
        activity.findViewById(R.id.btn_privacy).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNull(shadowOf(activity).getNextStartedActivity());
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView webView = web.findViewById(R.id.wvPrivacyPolicy);
        // The privacy screen's WebView loads this URL.
        assertEquals("http://privacy.example/admin/policy.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void homeStartsPushRegistrationAndTakesTheTokenUntilDestroyed() throws Exception {
        ActivityController<MainActivity> controller = openHome();
        MainActivity activity = controller.get();
        // Creating the home screen starts RegistrationIntentService.
        assertEquals(RegistrationIntentService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putBoolean("sentTokenToServer", true).putString("device_token", "token-1").commit();
        // Once the prefs hold the sent flag and a device_token, the registrationComplete broadcast
        // makes the screen copy that token into AppConstants.deviceToken.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("registrationComplete"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("token-1", AppConstants.deviceToken);

        controller.destroy();
        AppConstants.deviceToken = null;
        // After destroy, the receiver is no longer registered, so the same broadcast leaves the
        // cleared token null.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("registrationComplete"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(AppConstants.deviceToken);
    }

    @Test
    public void nativeAdFillsTheAdSlot() throws Exception {
        MainActivity activity = openHome().get();
        // An anonymous NativeAd subclass with a fixed title and call-to-action lets the listener
        // fill the slot without loading a real ad.
        activity.nativeAd = new NativeAd(activity, "test") {
            @Override
            public String getAdTitle() {
                return "Ad title";
            }

            @Override
            public String getAdCallToAction() {
                return "Install";
            }
        };
        // Calling onAdLoaded directly fills adContainer with one ad view that shows the ad's title
        // and call-to-action text.
        new MainNativeAdListener(activity).onAdLoaded(activity.nativeAd);
        assertEquals(1, activity.adContainer.getChildCount());
        assertEquals("Ad title", ((TextView) activity.adView.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals("Install", ((TextView) activity.adView.findViewById(R.id.native_ad_call_to_action)).getText().toString());
    }
}
