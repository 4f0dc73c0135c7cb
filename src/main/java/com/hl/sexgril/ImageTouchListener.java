/*
 * Passes every touch to the activity's gestureDetector; returning true claims the gesture, so its
 * later events keep arriving.
 */
package com.hl.sexgril;

import android.view.MotionEvent;
import android.view.View;

class ImageTouchListener implements View.OnTouchListener {
   final ImageActivity activity;

   ImageTouchListener(ImageActivity activity) {
      this.activity = activity;
   }

   public boolean onTouch(View view, MotionEvent event) {
	   this.activity.gestureDetector.onTouchEvent(event);
      return true;
   }
}
