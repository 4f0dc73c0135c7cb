/*
 * Listens to the AdMob banner callbacks for GalleryFlowActivity, and only a failed request does
 * anything: it replaces whatever is in the adContainer with a DomobAdView banner. Every other
 * callback is left empty.
 */
package com.hl.sexgril;

import android.widget.LinearLayout;

import cn.domob.android.ads.DomobAdView;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;

class DomobBannerListener implements AdListener {
   final GalleryFlowActivity activity;

   DomobBannerListener(GalleryFlowActivity activity) {
      this.activity = activity;
   }

   public void onReceiveAd(Ad ad) {
   }

   /**
    * When the AdMob banner fails, this clears the container and puts a self-refreshing 320x50
    * DomobAdView in its place.
    */
   public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) {
      LinearLayout linearLayout = (LinearLayout)(this.activity.findViewById(R.id.adContainer));
      // Clearing first removes the failed AdMob view, so the container ends up holding just the
      // replacement banner.
      linearLayout.removeAllViews();
      DomobAdView domobAdView = new DomobAdView(this.activity, cn.domob.android.ads.t.a(activity), "320x50");
      domobAdView.setRefreshable(true);
      linearLayout.addView(domobAdView);
   }

   public void onPresentScreen(Ad ad) {
   }

   public void onDismissScreen(Ad ad) {
   }

   public void onLeaveApplication(Ad ad) {
   }
}
