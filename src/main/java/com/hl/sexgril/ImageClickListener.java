/*
 * Passes each click on to the activity's handleMenuAction with the clicked view's id, so a single
 * listener can serve several buttons.
 */
package com.hl.sexgril;

import android.view.View;

class ImageClickListener implements View.OnClickListener {
   final ImageActivity activity;

   ImageClickListener(ImageActivity activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      this.activity.handleMenuAction(v.getId());
   }
}
