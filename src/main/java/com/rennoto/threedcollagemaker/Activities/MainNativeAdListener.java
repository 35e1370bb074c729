/*
 * Fills a native ad unit once the ad loads. A layout is inflated into the activity's adContainer,
 * and its title, social context, body, call-to-action, icon and media views are filled from the
 * activity's nativeAd field rather than from the callback's ad argument. An AdChoices view is
 * added, and the container is registered for clicks. The error and click callbacks do nothing.
 */
package com.rennoto.threedcollagemaker.Activities;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.rennoto.threedcollagemaker.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Facebook Native Ad Load Listener
 */
class MainNativeAdListener implements AdListener {

    final MainActivity activity;

    MainNativeAdListener(MainActivity main_app) {
        this.activity = main_app;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        //Fill Native Ads
        // Create a native ad container.

        LayoutInflater inflater = LayoutInflater.from(this.activity);

        // Passing attachToRoot false only uses adContainer for layout parameters. The view is
        // added explicitly on the next line, and each call adds one more unit.
        this.activity.adView = (LinearLayout) inflater.inflate(R.layout.ad_unit, this.activity.adContainer, false);

        // The unit is added before the lookups below. The AdChoices container is found through the
        // activity's own view tree, which needs the unit attached first.
        this.activity.adContainer.addView(this.activity.adView);

        // Create native UI using the ad metadata.
        ImageView nativeAdIcon = (ImageView) this.activity.adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) this.activity.adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) this.activity.adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) this.activity.adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) this.activity.adView.findViewById(R.id.native_ad_body);
        Button nativeAdCallToAction = (Button) this.activity.adView.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text
        nativeAdTitle.setText(this.activity.nativeAd.getAdTitle());
        // The text values come from activity.nativeAd, so that field must refer to the loaded ad
        // before this callback runs.
        nativeAdSocialContext.setText(this.activity.nativeAd.getAdSocialContext());
        nativeAdBody.setText(this.activity.nativeAd.getAdBody());
        nativeAdCallToAction.setText(this.activity.nativeAd.getAdCallToAction());

        // Downloading and setting the ad icon.
        NativeAd.downloadAndDisplayImage(this.activity.nativeAd.getAdIcon(), nativeAdIcon);

        // Setting the media view
        nativeAdMedia.setNativeAd(this.activity.nativeAd);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = (LinearLayout) this.activity.findViewById(R.id.ad_choices_container);
        // The true flag is passed to the AdChoicesView constructor along with the activity's ad.
        // The resulting view goes into the ad_choices_container found in the activity.
        AdChoicesView adChoicesView = new AdChoicesView(this.activity, this.activity.nativeAd, true);
        adChoicesContainer.addView(adChoicesView);

        // Only the title and the call-to-action button are listed as clickable views for the ad.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // The whole adContainer is registered for the ad's interactions, with clicks limited to
        // the listed views.
        this.activity.nativeAd.registerViewForInteraction(this.activity.adContainer, clickableViews);
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }
}
