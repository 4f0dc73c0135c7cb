/*
 * On a gallery click, sets the activity's restoredIndex to the clicked item only when that item
 * sits right next to it, then asks the activity to recycle off-screen bitmaps.
 */
package com.hl.sexgril;

import android.view.View;
import android.widget.AdapterView;

class GalleryItemClickListener implements AdapterView.OnItemClickListener {
   final GalleryFlowActivity activity;

   GalleryItemClickListener(GalleryFlowActivity activity) {
      this.activity = activity;
   }

   public void onItemClick(AdapterView parent, View view, int pos, long id) {
      // Only a one-step move is tracked. With restoredIndex 4, clicking 5 or 3 sets it to the
      // clicked position, while clicking 7 leaves it at 4.
      if(this.activity.restoredIndex == pos - 1) {
         this.activity.restoredIndex = pos;
      }

      if(this.activity.restoredIndex == pos + 1) {
         this.activity.restoredIndex = pos;
      }

      this.activity.recycleOffscreenBitmaps();
   }
}
