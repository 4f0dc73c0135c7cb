/*
 * Tests the push notification path. A connectivity broadcast reads push_params from the online
 * settings, waits out the delay measured from installtimestamp, and posts once per id. Direct
 * pushNotification calls exercise each rule on its own: the ids history, store and excluded
 * packages, when_time_show hours, push_show locales with cn_ texts, required fields, and fallbacks
 * for non-numeric values. Every test starts with a new PushNotifier and the US locale.
 */
package com.hl.sexgril;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
   private final Locale locale = Locale.getDefault();
   private Application app;
   private NotificationManager manager;

   @Before
   public void setUp() {
      // Clearing the static instance lets each test get a notifier built from its own application.
      ReflectionHelpers.setStaticField(PushNotifier.class, "instance", null);
      Locale.setDefault(Locale.US);
      app = RuntimeEnvironment.getApplication();
      manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
   }

   @After
   public void restoreLocale() {
      Locale.setDefault(locale);
   }

   /**
    * Baseline settings: id 7, a delay of 3600 seconds, shown for en, with ticker, title, text and
    * a web link.
    */
   private static final String PARAMS = "{\"id\":\"7\",\"push_delay\":\"3600\",\"push_show\":\"en\","
         + "\"push_tickerText\":\"New pictures\",\"push_content_title\":\"Wallpapers\","
         + "\"push_content\":\"Ten new pictures\",\"push_defaults\":\"0\",\"push_flags\":\"16\","
         + "\"push_intent\":\"http://example.com/new\"}";

   /**
    * The connectivity broadcast is what triggers the push check, and idling the main looper runs
    * the receiver.
    */
   private void broadcast() {
      app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
      shadowOf(Looper.getMainLooper()).idle();
   }

   /** Records the install time the given number of seconds ago. */
   private void age(long seconds) {
      ImageActivityTest.prefs().edit()
            .putLong("installtimestamp", System.currentTimeMillis() - seconds * 1000).commit();
   }

   /**
    * Registers the package with the shadow package manager, then calls the application's onCreate
    * again.
    */
   private void installed(String packageName) {
      PackageInfo info = new PackageInfo();
      info.packageName = packageName;
      shadowOf(app.getPackageManager()).installPackage(info);
      app.onCreate();
   }

   private Map<String, String> params() {
      return ParamParser.parse(PARAMS);
   }

   /**
    * Clears earlier notifications first, so the returned one is the notification this call posted,
    * or null when none was posted.
    */
   private Notification push(Map<String, String> params) {
      manager.cancelAll();
      PushNotifier.getInstance(app, (GApplication) app).pushNotification(params);
      return shadowOf(manager).size() == 0 ? null : shadowOf(manager).getAllNotifications().get(0);
   }

   @Test
   public void connectedAfterDelayPostsOnce() {
      ImageActivityTest.online("push_params", PARAMS);
      age(3601);
      // Installed 3601 seconds ago against a delay of 3600, so the broadcast posts notification 7
      // and records "7" in ids.
      broadcast();
      Notification notification = shadowOf(manager).getNotification(7);
      assertEquals("New pictures", notification.tickerText.toString());
      assertEquals("Wallpapers", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
      assertEquals("Ten new pictures", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
      assertEquals("http://example.com/new",
            shadowOf(notification.contentIntent).getSavedIntent().getDataString());
      assertEquals("7", ImageActivityTest.prefs().getString("ids", ""));

      manager.cancelAll();
      // A second broadcast posts nothing, because 7 is already listed in ids.
      broadcast();
      assertEquals(0, shadowOf(manager).size());
      assertEquals("7", ImageActivityTest.prefs().getString("ids", ""));
   }

   @Test
   public void nothingBeforeDelayOrOffline() {
      ImageActivityTest.online("push_params", PARAMS);
      // The first broadcast must store an install time when none exists.
      broadcast();
      assertTrue(ImageActivityTest.prefs().getLong("installtimestamp", -1) > 0);
      age(60);
      broadcast();
      assertEquals(0, shadowOf(manager).size());

      // Past the delay, but with every network marked disconnected, nothing may be posted.
      age(3601);
      for (NetworkInfo info : ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
            .getAllNetworkInfo()) {
         shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
      }
      broadcast();
      assertEquals(0, shadowOf(manager).size());
   }

   @Test
   public void defaultDelayIsTwelveHours() {
      // A non-numeric delay falls back to twelve hours: after 11 hours nothing is posted, and
      // after 13 hours one notification is.
      ImageActivityTest.online("push_params", PARAMS.replace("\"3600\"", "\"soon\""));
      age(11 * 3600);
      broadcast();
      assertEquals(0, shadowOf(manager).size());
      age(13 * 3600);
      broadcast();
      assertEquals(1, shadowOf(manager).size());
   }

   @Test
   public void paramParserGivesEmptyMapForBadText() {
      assertEquals(0, ParamParser.parse(null).size());
      assertEquals(0, ParamParser.parse("").size());
      assertEquals(0, ParamParser.parse("{\"id\":").size());
      assertEquals("7", params().get("id"));
      // An empty map lacks the required texts and link, so nothing is posted.
      assertEquals(null, push(new HashMap<String, String>()));
   }

   @Test
   public void idAlreadyShownIsSkipped() {
      ImageActivityTest.prefs().edit().putString("ids", "3,7").commit();
      Map<String, String> params = params();
      // The padded id " 7 " must still match the 7 in the stored list "3,7".
      params.put("id", " 7 ");
      assertNull(push(params));
   }

   @Test
   public void marketLinkNeedsStoreAndExcludedPackageBlocks() {
      Map<String, String> params = params();
      params.put("push_intent", "market://details?id=some.app");
      // A market link posts nothing until com.android.vending is installed.
      assertNull(push(params));
      installed("com.android.vending");
      assertEquals("market://details?id=some.app",
            shadowOf(push(params).contentIntent).getSavedIntent().getDataString());

      params = params();
      // A new id keeps the ids history from masking the exclude_package check.
      params.put("id", "8");
      params.put("exclude_package", "some.app");
      installed("some.app");
      assertNull(push(params));
   }

   @Test
   public void whenTimeShowHours() {
      int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
      // Two hours ahead, wrapping past midnight; at hour 23 this gives 1.
      int other = (hour + 2) % 24;
      // A range or list naming the current hour shows the push, with unparsable entries such as
      // x-y and abc skipped; lists without that hour show nothing.
      String[] shown = {hour + "-" + hour, "x-y,abc, " + hour};
      String[] hidden = {String.valueOf(other), other + "-" + other, "x-y,abc"};
      // Each case takes a fresh id so the history left by earlier cases cannot block it.
      int id = 100;
      for (String hours : shown) {
         Map<String, String> params = params();
         params.put("id", String.valueOf(id++));
         params.put("when_time_show", hours);
         assertTrue(hours, push(params) != null);
      }
      for (String hours : hidden) {
         Map<String, String> params = params();
         params.put("id", String.valueOf(id++));
         params.put("when_time_show", hours);
         assertNull(hours, push(params));
      }
   }

   @Test
   public void chinaUsesCnTextsOnlyWhenShownThere() {
      Locale.setDefault(Locale.CHINA);
      Map<String, String> params = params();
      // The baseline push_show is en only, so nothing posts in China. Adding cn enables it, and
      // the cn_ prefixed texts replace the plain ones.
      assertNull(push(params));
      params.put("push_show", "en,cn");
      params.put("cn_push_tickerText", "CN ticker");
      params.put("cn_push_content_title", "CN title");
      params.put("cn_push_content", "CN text");
      Notification notification = push(params);
      assertEquals("CN ticker", notification.tickerText.toString());
      assertEquals("CN title", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
      assertEquals("CN text", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
   }

   @Test
   public void missingTextPostsNothing() {
      Map<String, String> params = params();
      // Without a title or a link nothing is posted, and ids stays empty, so failed pushes are not
      // recorded.
      params.remove("push_content_title");
      assertNull(push(params));
      params = params();
      params.remove("push_intent");
      assertNull(push(params));
      assertEquals("", ImageActivityTest.prefs().getString("ids", ""));
   }

   @Test
   public void nonNumericValuesFallBack() {
      Map<String, String> params = params();
      // Non-numeric values are expected to fall back. The id "news" posts under notification id
      // 518 while ids stores "news" itself, push_defaults becomes DEFAULT_SOUND, and push_flags
      // becomes FLAG_NO_CLEAR with FLAG_SHOW_LIGHTS.
      params.put("id", "news");
      params.put("push_defaults", "sound");
      params.put("push_flags", "sticky");
      push(params);
      Notification notification = shadowOf(manager).getNotification(518);
      assertEquals(Notification.DEFAULT_SOUND, notification.defaults);
      assertEquals(Notification.FLAG_NO_CLEAR | Notification.FLAG_SHOW_LIGHTS, notification.flags);
      assertEquals("news", ImageActivityTest.prefs().getString("ids", ""));
      // A push with no id at all still posts.
      params.remove("id");
      assertTrue(push(params) != null);
   }
}
