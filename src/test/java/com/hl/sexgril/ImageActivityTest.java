/*
 * Robolectric tests for the image viewer. They drive ImageActivity through its buttons, pager,
 * touches and lifecycle, and check the title, bar visibility, saved preferences, started intents,
 * toasts, logs and the ad banner. The static helpers read the default preferences, write online
 * settings and search the captured log, and GalleryFlowActivityTest and PushTest reuse them.
 */
package com.hl.sexgril;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.domob.android.ads.DomobAdView;

import com.google.ads.AdView;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ImageActivityTest {
   /**
    * Captured when the test object is built, so restoreLocale can undo the Locale.setDefault calls
    * made by the China and US tests.
    */
   private final Locale locale = Locale.getDefault();

   @After
   public void restoreLocale() {
      Locale.setDefault(locale);
   }

   static SharedPreferences prefs() {
      return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
   }

   /**
    * Writes a value into the stats_agent preferences file, where these tests place online settings
    * such as more, cn_more, push_ad_switch and icon_ad.
    */
   static void online(String key, String value) {
      RuntimeEnvironment.getApplication().getSharedPreferences("stats_agent", Context.MODE_PRIVATE)
            .edit().putString(key, value).commit();
   }

   /**
    * Matches on prefix, so a logged message only has to start with the given text.
    */
   static boolean logged(String tag, String message) {
      for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
         if (item.msg.startsWith(message)) {
            return true;
         }
      }
      return false;
   }

   private ImageActivity start() {
      return Robolectric.buildActivity(ImageActivity.class).setup().get();
   }

   private String title(ImageActivity activity) {
      return ((TextView) activity.findViewById(android.R.id.text1)).getText().toString();
   }

   /**
    * Clicks the view with the given id and returns the next started activity recorded by the
    * shadow, or null when none was started.
    */
   private Intent pressed(ImageActivity activity, int button) {
      activity.findViewById(button).performClick();
      return shadowOf(activity).getNextStartedActivity();
   }

   @Test
   public void startShowsSavedImageAndBars() {
      prefs().edit().putInt("background", 5).commit();
      ImageActivity activity = start();
      // The saved value 5 appears as "(5/60)" in the title and as pager item 4.
      assertTrue(title(activity).endsWith("(5/60)"));
      assertEquals(4, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
      assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_top).getVisibility());
      assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_bottom).getVisibility());
      // Ids 1, 2 and 3 are pressed by later tests as the more-apps, share and live-wallpaper
      // buttons.
      assertTrue(activity.findViewById(3) instanceof ImageButton);
      assertTrue(logged("StatsAgent", "onResume com.hl.sexgril.ImageActivity"));
   }

   @Test
   public void toolbarHiddenOnFirstImage() {
      ImageActivity activity = start();
      // With nothing saved, the first image is shown, the title uses pref_background_title and the
      // bottom toolbar is gone.
      assertEquals(activity.getString(R.string.pref_background_title) + "(1/60)", title(activity));
      assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_top).getVisibility());
      assertEquals(View.GONE, activity.findViewById(R.id.layout_bottom).getVisibility());
   }

   @Test
   public void barsKeepStateWhileFading() {
      prefs().edit().putInt("background", 5).commit();
      ActivityController<ImageActivity> controller = Robolectric.buildActivity(ImageActivity.class).setup();
      // The fade listener is read by reflection. While a fade is marked running, a resume after
      // switching the choice to 1 must leave the toolbar visible; once the fade ends, the same
      // resume hides it.
      ControlsAnimationListener fade = ReflectionHelpers.getField(controller.get(), "controlsListener");
      fade.onAnimationStart(null);
      prefs().edit().putInt("background", 1).commit();
      controller.pause().resume();
      assertEquals(View.VISIBLE, controller.get().findViewById(R.id.layout_bottom).getVisibility());
      fade.onAnimationEnd(null);
      controller.pause().resume();
      assertEquals(View.GONE, controller.get().findViewById(R.id.layout_bottom).getVisibility());
   }

   @Test
   public void hintToastOnFirstThreeStarts() {
      String hint = RuntimeEnvironment.getApplication().getString(R.string.touch_mesage);
      // The four launches share preferences, so the hint must appear on the first three only.
      for (int i = 0; i < 4; i++) {
         ShadowToast.reset();
         start();
         assertEquals(i < 3, ShadowToast.showedToast(hint));
      }
   }

   @Test
   public void swipeSavesImageAndMovesTitleAndDots() {
      ImageActivity activity = start();
      ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(61);
      // Page 61 is expected to save image 2. This fits 61 mod 60 giving index 1 plus one, while
      // the progress view keeps the raw page 61.
      assertEquals(2, prefs().getInt("background", 0));
      assertEquals(activity.getString(R.string.app_name) + "(2/60)", title(activity));
      assertEquals(61, (int) (Integer) ReflectionHelpers.getField(activity.progressView, "position"));
   }

   @Test
   public void moreAppsOpensOnlineSettingOrFallsBackToSearch() {
      online("more", "market://details?id=some.other.app");
      ImageActivity activity = start();
      Intent opened = pressed(activity, 1);
      assertEquals(Intent.ACTION_VIEW, opened.getAction());
      assertEquals("market://details?id=some.other.app", opened.getDataString());

      // With activity checking on, neither the online link nor the search resolves, so nothing
      // starts. The search link starts only after a resolver is registered for it.
      shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
      assertEquals(null, pressed(activity, 1));
      Intent search = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:sampledev"));
      shadowOf(activity.getPackageManager()).addResolveInfoForIntent(search, new ResolveInfo());
      assertEquals(search.getDataString(), pressed(activity, 1).getDataString());
   }

   @Test
   public void moreAppsWithoutSettingSearchesOnceThenShowsMoreApps() {
      ImageActivity activity = start();
      // Without an online link, the first press searches and clears the showDialog flag in
      // firstTime. The second press starts nothing and logs showMoreApps instead.
      assertEquals("market://search?q=pub:sampledev", pressed(activity, 1).getDataString());
      assertFalse(activity.getSharedPreferences("firstTime", 0).getBoolean("showDialog", true));
      assertFalse(logged("AdPushManager", "showMoreApps"));
      assertEquals(null, pressed(activity, 1));
      assertTrue(logged("AdPushManager", "showMoreApps"));
   }

   @Test
   public void moreAppsInChinaOpensCnSettingOrDefault() {
      Locale.setDefault(Locale.CHINA);
      ImageActivity activity = start();
      // In China with no cn_more setting a default details link opens, and once cn_more is set its
      // value is used.
      assertEquals("market://details?id=com.example.moreapps", pressed(activity, 1).getDataString());
      online("cn_more", "market://details?id=cn.app");
      assertEquals("market://details?id=cn.app", pressed(activity, 1).getDataString());
   }

   @Test
   public void shareOffersStoreLink() {
      Intent chooser = pressed(start(), 2);
      assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
      Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
      assertEquals(Intent.ACTION_SEND, send.getAction());
      assertEquals("text/plain", send.getType());
      assertEquals("https://play.google.com/store/apps/details?id=com.hl.sexgril",
            send.getStringExtra(Intent.EXTRA_TEXT));
   }

   @Test
   public void liveWallpaperButtonOpensChooserAndFinishes() {
      ImageActivity activity = start();
      Intent chooser = pressed(activity, 3);
      assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, chooser.getAction());
      // The live-wallpaper button is expected to show live_message as a toast and finish the
      // viewer.
      assertEquals(activity.getString(R.string.live_message), ShadowToast.getTextOfLatestToast());
      assertTrue(activity.isFinishing());
   }

   /**
    * A down and an up 50 ms apart at one point form a single tap.
    */
   private void tap(View view, long down) {
      MotionEvent event = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0);
      view.dispatchTouchEvent(event);
      event = MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 10, 10, 0);
      view.dispatchTouchEvent(event);
   }

   private boolean fullScreen(ImageActivity activity) {
      return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
   }

   @Test
   public void doubleTapOnToolbarTogglesFullScreen() {
      ImageActivity activity = start();
      View bar = activity.findViewById(R.id.layout_bar);
      long now = SystemClock.uptimeMillis();
      // Two taps 150 ms apart toggle full screen. The next pair starts 1000 ms later so it is read
      // as a new double tap, and the fullScreen preference flips with each toggle.
      tap(bar, now);
      tap(bar, now + 150);
      assertTrue(fullScreen(activity));
      assertFalse(prefs().getBoolean("fullScreen", true));
      tap(bar, now + 1000);
      tap(bar, now + 1150);
      assertFalse(fullScreen(activity));
      assertTrue(prefs().getBoolean("fullScreen", false));
   }

   @Test
   public void onlineSwitchesStartPushAndIconAd() {
      // Switch values are expected to be read loosely: " TRUE " and "On" turn a feature on, and
      // "off" turns it off.
      online("push_ad_switch", " TRUE ");
      online("icon_ad", "off");
      start();
      assertTrue(logged("AdPushManager", "startPushNotification"));
      assertTrue(logged("AdController", "loadNotification"));
      assertFalse(logged("AdPushManager", "startIconAd"));

      // Clearing the log keeps the first launch's entries from satisfying the second launch's
      // checks.
      ShadowLog.clear();
      online("push_ad_switch", "off");
      online("icon_ad", "On");
      start();
      assertFalse(logged("AdPushManager", "startPushNotification"));
      assertFalse(logged("AdController", "loadNotification"));
      assertTrue(logged("AdPushManager", "startIconAd"));
   }

   @Test
   public void adMobBannerFallsBackToDomob() {
      Locale.setDefault(Locale.US);
      // Only create runs, so the AdMob view is still in place. Idling the looper runs the queued
      // work that replaces it with a single Domob view.
      ImageActivity activity = Robolectric.buildActivity(ImageActivity.class).create().get();
      LinearLayout container = (LinearLayout) activity.findViewById(R.id.adContainer);
      assertTrue(container.getChildAt(0) instanceof AdView);
      shadowOf(activity.getMainLooper()).idle();
      assertEquals(1, container.getChildCount());
      assertTrue(container.getChildAt(0) instanceof DomobAdView);
   }

   @Test
   public void chinaGetsDomobBanner() {
      Locale.setDefault(Locale.CHINA);
      ImageActivity activity = start();
      LinearLayout container = (LinearLayout) activity.findViewById(R.id.adContainer);
      assertEquals(1, container.getChildCount());
      assertTrue(container.getChildAt(0) instanceof DomobAdView);
   }
}
