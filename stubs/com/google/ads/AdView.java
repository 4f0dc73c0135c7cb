// Stand-in for the AdMob banner SDK's banner view. No ad server can be reached here, so every
// load fails: the listener gets onFailedToReceiveAd(ad, NETWORK_ERROR) on the main thread.
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View implements Ad {
   private AdListener listener;

   /**
    * The publisher id is ignored here, while the AdMob SDK's AdView requests ads under it.
    */
   public AdView(Activity activity, AdSize size, String publisherId) {
      super(activity);
      setMinimumWidth(size.width);
      setMinimumHeight(size.height);
   }

   public void setAdListener(AdListener listener) {
      this.listener = listener;
   }

   public void loadAd(AdRequest request) {
      new Handler(Looper.getMainLooper()).post(new Runnable() {
         public void run() {
            if (listener != null) {
               listener.onFailedToReceiveAd(AdView.this, AdRequest.ErrorCode.NETWORK_ERROR);
            }
         }
      });
   }
}
