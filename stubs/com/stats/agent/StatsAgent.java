// Stand-in for the analytics SDK with online settings; its server can't be had here. The online
// settings are kept in the app's SharedPreferences "stats_agent", where the server's answer would
// be stored; sessions and settings are logged.
package com.stats.agent;

import android.content.Context;
import android.util.Log;

public class StatsAgent {
   static final String TAG = "StatsAgent";

   public static void setDebugMode(boolean debug) {
      Log.i(TAG, "setDebugMode " + debug);
   }

   public static void setSessionContinueMillis(long millis) {
      Log.i(TAG, "setSessionContinueMillis " + millis);
   }

   public static void setCrashReportEnabled(boolean enabled) {
      Log.i(TAG, "setCrashReportEnabled " + enabled);
   }

   public static void setAutoLocationEnabled(boolean enabled) {
      Log.i(TAG, "setAutoLocationEnabled " + enabled);
   }

   public static void setUpdateInterval(Context context, long millis) {
      Log.i(TAG, "setUpdateInterval " + millis);
   }

   public static void onError(Context context) {
      Log.i(TAG, "onError " + context.getClass().getName());
   }

   public static void onResume(Context context) {
      Log.i(TAG, "onResume " + context.getClass().getName());
   }

   public static void onPause(Context context) {
      Log.i(TAG, "onPause " + context.getClass().getName());
   }

   /** No server can be reached: the stored settings stay as they are. */
   public static void updateOnlineConfig(Context context) {
      Log.i(TAG, "updateOnlineConfig");
   }

   /** The stored online setting, or "" when there is none. */
   public static String getConfigParams(Context context, String key) {
      return context.getSharedPreferences("stats_agent", Context.MODE_PRIVATE).getString(key, "");
   }
}
