package com.rennoto.threedcollagemaker.Activities;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Callbacks for ExitActivity. Only onAdLoaded does anything; the other four are empty.
 */
class ExitAdListener implements InterstitialAdListener {
   final ExitActivity activity;

   ExitAdListener(ExitActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onAdLoaded(Ad ad) {
      // show() runs only when interstitialAd is non-null and isAdLoaded() returns true.
      if(this.activity.interstitialAd != null && this.activity.interstitialAd.isAdLoaded()) {
         this.activity.interstitialAd.show();
      }

   }

   @Override
   public void onError(Ad ad, AdError error) {
   }

   @Override
   public void onAdClicked(Ad ad) {
   }

   @Override
   public void onInterstitialDisplayed(Ad ad) {
   }

   @Override
   public void onInterstitialDismissed(Ad ad) {
   }
}
