/*
 * Robolectric tests for the gallery screen. Each test stores a 1-based background choice in the
 * default preferences and then launches GalleryFlowActivity. They check the opening position, that
 * every child is an ImageView, that a selection saves the choice, that a click recycles distant
 * cached bitmaps, and which banner ends up in the ad container.
 */
package com.hl.sexgril;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.domob.android.ads.DomobAdView;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GalleryFlowActivityTest {

   private GalleryFlowActivity start(int background) {
      ImageActivityTest.prefs().edit().putInt("background", background).commit();
      return Robolectric.buildActivity(GalleryFlowActivity.class).setup().get();
   }

   private GalleryFlow gallery(GalleryFlowActivity activity) {
      return (GalleryFlow) activity.findViewById(R.id.gallery);
   }

   @Test
   public void opensOnSavedImage() {
      GalleryFlow gallery = gallery(start(5));
      // The saved value 5 opens on position 4, because gallery positions are 0-based.
      assertEquals(4, gallery.getSelectedItemPosition());
      assertEquals(60, gallery.getAdapter().getCount());
      assertTrue(gallery.getChildCount() > 0);
      for (int i = 0; i < gallery.getChildCount(); i++) {
         assertTrue(gallery.getChildAt(i) instanceof ImageView);
      }
   }

   @Test
   public void selectingSavesBackground() throws Exception {
      GalleryFlowActivity activity = start(1);
      gallery(activity).setSelection(9);
      // The selection is reported through the main looper. The loop idles it until the saved value
      // becomes 10 (position 9 plus one) or five seconds pass.
      long end = System.currentTimeMillis() + 5000;
      while (ImageActivityTest.prefs().getInt("background", 0) != 10 && System.currentTimeMillis() < end) {
         shadowOf(activity.getMainLooper()).idle();
         Thread.sleep(10);
      }
      assertEquals(10, ImageActivityTest.prefs().getInt("background", 0));
   }

   @Test
   public void clickRecyclesFarBitmapsAndFollowsNeighbour() {
      GalleryFlowActivity activity = start(31);
      GalleryFlow gallery = gallery(activity);
      Map<Integer, Bitmap> cached = new HashMap<Integer, Bitmap>();
      // Builds a view for all 60 positions so every bitmap is cached, and keeps references for the
      // recycled check.
      for (int i = 0; i < 60; i++) {
         activity.adapter.getView(i, null, gallery);
         cached.put(i, activity.adapter.getBitmaps().get(i));
      }
      int first = gallery.getFirstVisiblePosition();
      int last = gallery.getLastVisiblePosition();
      // From 29, a click on the neighbour 30 must move restoredIndex there. A later click on 32,
      // two away, must leave it at 30.
      activity.restoredIndex = 29;
      gallery.performItemClick(gallery.getChildAt(0), 30, 30);
      assertEquals(30, activity.restoredIndex);
      gallery.performItemClick(gallery.getChildAt(0), 32, 32);
      assertEquals(30, activity.restoredIndex);
      for (int i = 0; i < 60; i++) {
         // Far means more than two positions outside the visible range. Exactly those bitmaps must
         // be recycled and removed from the cache, and all others kept.
         boolean far = i < first - 2 || i > last + 2;
         assertEquals("position " + i, far, cached.get(i).isRecycled());
         assertEquals("position " + i, far, activity.adapter.getBitmaps().get(i) == null);
      }
      // A removed entry is decoded afresh when getView next asks for it.
      activity.adapter.getView(0, null, gallery);
      assertNotNull(activity.adapter.getBitmaps().get(0));
      assertFalse(activity.adapter.getBitmaps().get(0).isRecycled());
   }

   @Test
   public void adMobBannerFallsBackToDomob() {
      GalleryFlowActivity activity = start(1);
      LinearLayout container = (LinearLayout) activity.findViewById(R.id.adContainer);
      // After setup the container holds exactly one view, the Domob banner.
      assertEquals(1, container.getChildCount());
      assertTrue(container.getChildAt(0) instanceof DomobAdView);
   }
}
