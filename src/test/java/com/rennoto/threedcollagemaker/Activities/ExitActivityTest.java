/*
 * Tests the exit screen reached by pressing Back on the home screen. A StandInServer serves the
 * app lists, and ApiRequest.baseUrl is pointed at it before MainActivity starts. The test waits
 * for the asynchronously filled list, taps an entry, then checks the double-Back guard, the home
 * button, and the close button on fresh ExitActivity instances. The server is stopped in a finally
 * block so a failed assertion does not leave it running.
 */
package com.rennoto.threedcollagemaker.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.rennoto.threedcollagemaker.R;
import com.rennoto.threedcollagemaker.utils.ApiRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

    @Test
    public void backOpensExitScreenListingSecondAppsWithHomeAndClose() throws Exception {
        // Port 0 asks for any free port, which port() then reports; the served JSON supplies both
        // the home and the exit lists.
        StandInServer server = new StandInServer(0, "stubs/standin/apps.json");
        ApiRequest.baseUrl = "http://127.0.0.1:" + server.port() + "/";
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Back on the home screen finishes it and starts ExitActivity; that intent is then
            // used to build the exit screen.
            main.onBackPressed();
            assertTrue(main.isFinishing());
            Intent toExit = shadowOf(main).getNextStartedActivity();
            ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, toExit).setup().get();
            // The list arrives from a background request, so the adapter is polled until it is
            // set; the stub's exit list has two entries.
            MainActivityTest.waitFor(() -> exit.appList.getAdapter() != null);
            assertEquals(2, exit.appList.getAdapter().getCount());
            View item = exit.appList.getAdapter().getView(0, null, exit.appList);
            assertEquals("Blur Background", ((TextView) item.findViewById(R.id.tv_app_name)).getText().toString());
            exit.appList.performItemClick(item, 0, 0);
            // Tapping an entry starts an intent whose data is that app's market link.
            assertEquals(Uri.parse("market://details?id=example.blurbackground"), shadowOf(exit).getNextStartedActivity().getData());

            // A Back right after opening is the second half of a double tap and is dropped
            exit.onBackPressed();
            assertFalse(exit.isFinishing());
            // Advancing the main looper's clock by one second moves past the window where a Back
            // press is ignored, so the next Back finishes the screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            exit.onBackPressed();
            assertTrue(exit.isFinishing());

            // A fresh instance is used because the first one is already finishing.
            ExitActivity second = Robolectric.buildActivity(ExitActivity.class).setup().get();
            second.findViewById(R.id.btn_home).performClick();
            Intent home = shadowOf(second).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
            // The home button brings MainActivity back with FLAG_ACTIVITY_CLEAR_TOP, so the
            // screens above it are removed, and the exit screen finishes.
            assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
            assertTrue(second.isFinishing());

            ExitActivity third = Robolectric.buildActivity(ExitActivity.class).setup().get();
            third.findViewById(R.id.btn_close).performClick();
            assertTrue(third.isFinishing());
            // Close only finishes the screen and starts no other activity.
            assertNull(shadowOf(third).getNextStartedActivity());
        } finally {
            server.stop();
        }
    }
}
