/*
 * Stores a chosen position as the one-based "background" preference, wrapped by imageCount; for
 * example, position imageCount maps back to 1.
 */
package com.hl.sexgril;

import android.content.SharedPreferences;

class SaveBackgroundTask implements Runnable {
   final BackgroundSelectListener parent;
   private final int pos;

   SaveBackgroundTask(BackgroundSelectListener parent, int pos) {
      this.parent = parent;
      this.pos = pos;
   }

   public void run() {
      SharedPreferences.Editor editor = this.parent.activity.prefs.edit();
      editor.putInt("background",  this.pos % ImageActivity.imageCount + 1);
      editor.commit();
   }
}
