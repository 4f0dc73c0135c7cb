package com.hl.sexgril;

import android.widget.LinearLayout;

import cn.domob.android.ads.DomobAdView;

import com.google.ads.a_2;

class DomobBannerListener implements com.google.ads.c {
   final GalleryFlowActivity activity;

   DomobBannerListener(GalleryFlowActivity activity) {
      this.activity = activity;
   }

   public void a(a_2 ad) {
   }

   /**
    * This two-argument callback clears the container and puts a self-refreshing 320x50 DomobAdView
    * in its place.
    */
   public void a(a_2 ad, com.google.ads.e error) {
      LinearLayout linearLayout = (LinearLayout)(this.activity.findViewById(R.id.adContainer));
      linearLayout.removeAllViews();
      DomobAdView domobAdView = new DomobAdView(this.activity, cn.domob.android.ads.t.a(activity), "320x50");
      domobAdView.setRefreshable(true);
      linearLayout.addView(domobAdView);
   }

   public void b(a_2 ad) {
   }

   public void c(a_2 ad) {
   }

   public void d(a_2 ad) {
   }
}
