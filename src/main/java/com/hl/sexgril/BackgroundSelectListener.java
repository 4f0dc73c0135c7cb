/*
 * Stores the chosen gallery position as the background preference by starting a SaveBackgroundTask
 * on a new thread each time an item is selected.
 */
package com.hl.sexgril;

import android.view.View;
import android.widget.AdapterView;

class BackgroundSelectListener implements AdapterView.OnItemSelectedListener {
   final GalleryFlowActivity activity;

   BackgroundSelectListener(GalleryFlowActivity activity) {
      this.activity = activity;
   }

   public void onItemSelected(AdapterView parent, View view, int pos, long id) {
	   new Thread(new SaveBackgroundTask(this, pos)).start();
   }

   public void onNothingSelected(AdapterView parent) {
   }
}
