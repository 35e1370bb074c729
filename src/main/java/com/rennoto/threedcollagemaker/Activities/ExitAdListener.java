package com.rennoto.threedcollagemaker.Activities;

import com.facebook.ads.a_2;

/**
 * Callbacks for ExitActivity. Only a(a_2) does anything; the other four are empty.
 */
class ExitAdListener implements com.facebook.ads.v {
   final ExitActivity activity;

   ExitAdListener(ExitActivity activity) {
      this.activity = activity;
   }

   @Override
   public void a(a_2 ad) {
      // c() runs only when interstitialAd is non-null and b() returns true.
      if(this.activity.interstitialAd != null && this.activity.interstitialAd.b()) {
         this.activity.interstitialAd.c();
      }

   }

   @Override
   public void a(a_2 ad, com.facebook.ads.h error) {
   }

   @Override
   public void b(a_2 ad) {
   }

   @Override
   public void c(a_2 ad) {
   }

   @Override
   public void d(a_2 ad) {
   }
}
