// Stand-in for the AdPush push and icon ad SDK: each call is logged and does nothing else.
package com.adpush.sdk;

import android.content.Context;
import android.util.Log;

public class AdPushManager {
   static final String TAG = "AdPushManager";

   public AdPushManager(Context context) {
   }

   public void startPushNotification(boolean test) {
      Log.i(TAG, "startPushNotification " + test);
   }

   public void startIconAd() {
      Log.i(TAG, "startIconAd");
   }

   public void showMoreApps() {
      Log.i(TAG, "showMoreApps");
   }
}
