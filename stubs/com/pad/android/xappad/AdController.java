// Stand-in for the notification ad SDK: each call is logged and does nothing else.
package com.pad.android.xappad;

import android.content.Context;
import android.util.Log;

public class AdController {
   static final String TAG = "AdController";
   private final String sectionId;

   public AdController(Context context, String sectionId) {
      this.sectionId = sectionId;
   }

   public void loadNotification() {
      Log.i(TAG, "loadNotification " + sectionId);
   }
}
