/*
 * Turns the window's full-screen flag on or off at each double tap, and keeps the shared
 * "fullScreen" preference as the record of what the next double tap will do.
 */
package com.hl.sexgril;

import android.content.SharedPreferences;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.WindowManager;

class FullScreenTapListener implements GestureDetector.OnDoubleTapListener{
   final ImageActivity activity;

   FullScreenTapListener(ImageActivity activity) {
      this.activity = activity;
   }

   public boolean onDoubleTap(MotionEvent e) {
	   // The preference holds the next action, not the current state. True, which is also the
	   // default, means the next double tap enters full screen, and each branch flips the stored
	   // value right away.
	   if(this.activity.prefs.getBoolean("fullScreen", true)){
		  this.activity.getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		  SharedPreferences.Editor editor = this.activity.prefs.edit();
		  editor.putBoolean("fullScreen", false);
		  editor.commit();
	   }else{
 		  this.activity.getWindow().clearFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN );
		  SharedPreferences.Editor editor = this.activity.prefs.edit();
		  editor.putBoolean("fullScreen", true);
		  editor.commit();
	   }
      // Returning false leaves the double tap unconsumed.
      return false;
   }

   public boolean onDoubleTapEvent(MotionEvent e) {
      return false;
   }

   public boolean onSingleTapConfirmed(MotionEvent e) {
      return false;
   }
}
