/*
 * On each page change in the image pager, writes the one-based image number into the bottom bar
 * title, moves the progress view, and saves that number as the background preference.
 */
package com.hl.sexgril;

import android.content.SharedPreferences;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

class ImagePageChangeListener implements ViewPager.OnPageChangeListener {
   final ImageActivity activity;

   ImagePageChangeListener(ImageActivity activity) {
      this.activity = activity;
   }

   public void onPageSelected(int pos) {
      ((TextView)(this.activity.bottomBar.findViewById(android.R.id.text1))).setText(this.activity.getString(R.string.app_name) + "(" + (pos % ImageActivity.imageCount + 1) + "/" + ImageActivity.imageCount + ")");
      this.activity.progressView.setPos(pos);
      SharedPreferences.Editor editor = this.activity.prefs.edit();
      // The pager index wraps through imageCount, so with an imageCount of 10, page 23 is saved as
      // 4, the same number the title shows.
      editor.putInt("background",  pos % ImageActivity.imageCount + 1);
      editor.commit();
   }

   public void onPageScrolled(int pos, float offset, int offsetPixels) {
   }

   public void onPageScrollStateChanged(int state) {
   }
}
