// Stand-in for the ad network SDK's native ad "w". No ad service is reachable, so a load reports
// "no ad" through the listener's error callback and the ad's texts and icon stay empty.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class w implements a_2 {
    private i listener;

    public w(Context context, String placementId) {
    }

    /** An ad image (icon). */
    public static class Image {
        public final String url;

        public Image(String url) {
            this.url = url;
        }
    }

    /** Sets the listener. */
    public void a(i listener) {
        this.listener = listener;
    }

    /** Loads an ad. */
    public void a() {
        if (listener != null) {
            listener.a(this, new h(1001, "No fill"));
        }
    }

    /** Icon. */
    public Image c() {
        return null;
    }

    /** Title. */
    public String e() {
        return null;
    }

    /** Body. */
    public String f() {
        return null;
    }

    /** Call to action. */
    public String g() {
        return null;
    }

    /** Social context. */
    public String h() {
        return null;
    }

    /** Registers the views that open the ad when clicked. */
    public void a(View container, List<View> clickableViews) {
    }

    /** Shows an ad image in a view; an ad without an icon leaves the view as it is. */
    public static void a(Image image, ImageView view) {
    }
}
