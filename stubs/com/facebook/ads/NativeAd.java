// Stand-in for the ad network SDK's native ad. No ad service is reachable, so a load reports
// "no ad" through the listener's error callback and the ad's texts and icon stay empty.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class NativeAd implements Ad {
    private AdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    /** An ad image (icon). */
    public static class Image {
        public final String url;

        public Image(String url) {
            this.url = url;
        }
    }

    /** Sets the listener. */
    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Loads an ad. */
    public void loadAd() {
        if (listener != null) {
            listener.onError(this, new AdError(1001, "No fill"));
        }
    }

    /** Icon. */
    public Image getAdIcon() {
        return null;
    }

    /** Title. */
    public String getAdTitle() {
        return null;
    }

    /** Body. */
    public String getAdBody() {
        return null;
    }

    /** Call to action. */
    public String getAdCallToAction() {
        return null;
    }

    /** Social context. */
    public String getAdSocialContext() {
        return null;
    }

    /** Registers the views that open the ad when clicked. */
    public void registerViewForInteraction(View container, List<View> clickableViews) {
    }

    /** Shows an ad image in a view; an ad without an icon leaves the view as it is. */
    public static void downloadAndDisplayImage(Image image, ImageView view) {
    }
}
