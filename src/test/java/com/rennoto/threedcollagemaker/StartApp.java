/*
 * Points the app's API and push settings at a local StandInServer on a free port, launches
 * MainActivity, and keeps draining the main looper and laying out the window until the app grid
 * fills. It then renders the decor view into a bitmap and walks the visible view tree. settle is
 * the shared step: it sleeps so background work can progress, drains the looper, and forces a
 * measure and layout at the screen size set by the configured qualifiers. The server is stopped in
 * finally, whether or not the capture succeeds.
 */
package com.rennoto.threedcollagemaker;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennoto.threedcollagemaker.Activities.MainActivity;
import com.rennoto.threedcollagemaker.utils.ApiRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import standin.StandInServer;

/**
 * The start: the stand-in server on this machine, then the home screen launched as the launcher
 * does. Saves a picture of the screen as target/home.png and prints the texts it shows. Its name
 * keeps it out of the test suite; run it with
 * mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system choose a free port, which is read back through port() to build
        // every URL below.
        StandInServer server = new StandInServer(0, "stubs/standin/apps.json");
        String base = "http://127.0.0.1:" + server.port() + "/";
        System.setProperty("threedcollagemaker.api.base", base);
        System.setProperty("threedcollagemaker.push.url", base + "admin_management/api/v1/register");
        // The static baseUrl is assigned as well as the system property.
        ApiRequest.baseUrl = base;
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            ViewGroup grid = activity.findViewById(R.id.appGrid);
            // Up to 200 settles, roughly 10 seconds of sleeps, wait for the first grid child; if
            // none appears, the capture still goes ahead with an empty grid.
            for (int i = 0; i < 200 && grid.getChildCount() == 0; i++) {
                settle(activity);
            }
            // A second more for the apps' icons, which load off the UI thread
            for (int i = 0; i < 20; i++) {
                settle(activity);
            }
            View root = activity.getWindow().getDecorView();
            // The decor view has a size only because settle laid it out; a zero width or height
            // would make createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/home.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved target/home.png; the screen shows:");
            printTexts(root);
        } finally {
            server.stop();
        }
    }

    private static void settle(MainActivity activity) throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        // Measuring and laying out after each drain gives views added by the looper work a size
        // before the grid is checked again.
        layOut(activity.getWindow().getDecorView());
    }

    private static void layOut(View root) {
        DisplayMetrics metrics = root.getResources().getDisplayMetrics();
        // These are EXACTLY specs at the display's pixel size; w360dp-h640dp at xhdpi (density 2)
        // gives 720 by 1280.
        root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
    }

    private static void printTexts(View view) {
        // A hidden view's whole subtree is skipped, since INVISIBLE and GONE both stop the walk.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only non-empty texts are printed, in depth-first order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
