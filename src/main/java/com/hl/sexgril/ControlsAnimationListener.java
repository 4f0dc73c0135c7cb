/*
 * Records whether a fade of the controls is running, so ImageActivity can avoid changing the bars
 * mid-fade. A start callback sets animating and clears ready, and an end callback reverses both.
 * Repeats change nothing.
 */
package com.hl.sexgril;

import android.view.animation.Animation;

class ControlsAnimationListener implements Animation.AnimationListener {
   final ImageActivity activity;
   /**
    * The two flags hold opposite values from construction through every callback.
    */
   private boolean animating = false;
   private boolean ready = true;

   ControlsAnimationListener(ImageActivity activity) {
      this.activity = activity;
   }

   /**
    * True from the start of a fade until its end.
    */
   boolean isAnimating() {
      return this.animating;
   }

   /**
    * True at first and after each fade ends: the controls may change then.
    */
   boolean isReady() {
      return this.ready;
   }

   public void onAnimationStart(Animation animation) {
      this.animating = true;
      this.ready = false;
   }

   public void onAnimationEnd(Animation animation) {
      this.animating = false;
      this.ready = true;
   }

   public void onAnimationRepeat(Animation animation) {
   }
}
