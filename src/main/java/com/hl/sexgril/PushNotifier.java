/*
 * Builds and posts a status-bar notification from a map of string fields. It first checks the
 * entry against ids already shown, whether the com.android.vending package is installed when the
 * link is a market link, an excluded package that must not be installed, and the hours of day
 * allowed. The text comes from the cn_ keys when the locale is Locale.CHINA and push_show contains
 * CN; otherwise it comes from the plain keys, and only when push_show contains EN. Each posted id
 * is added to a comma-separated "ids" preference, which shouldShow reads back so an id is shown
 * only once.
 */
package com.hl.sexgril;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

public class PushNotifier {
    private static PushNotifier instance;
    private Context context;
    private NotificationManager notificationManager;
    private SharedPreferences preferences;
    private GApplication app;

    /**
     * Later calls ignore their arguments and return the instance built by the first call; the
     * class lock makes sure concurrent first calls build only one instance.
     */
    public static PushNotifier getInstance(Context context, GApplication app) {
        synchronized (PushNotifier.class) {
            if (instance == null) {
                instance = new PushNotifier();
                instance.context = context;
                instance.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                instance.app = app;
                instance.preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
            }
            return instance;
        }
    }

    /**
     * Returns false at the first check that fails and true only if all of them pass. A null
     * argument skips its check, and the id is trimmed before it is compared with the stored ids.
     */
    private boolean shouldShow(String id, String androidHttpUrl, String excludePackage, String whenTimeShow) {
        String ids = preferences.getString("ids", "");
        if (!TextUtils.isEmpty(ids) && id != null) {
            String[] array = TextUtils.split(ids, ",");
            for (int i = 0; i < array.length; i++) {
                if (array[i].equals(id.trim())) {
                    return false;
                }
            }
        }
        // A market link is posted only when the com.android.vending package is installed.
        if (androidHttpUrl != null && androidHttpUrl.indexOf("market://") >= 0 && !app.isPackageInstalled("com.android.vending")) {
            return false;
        }
        if (excludePackage != null && app.isPackageInstalled(excludePackage)) {
            return false;
        }
        // whenTimeShow is a comma-separated list of hour ranges or single hours, and matching any
        // one entry against the current hour (0-23) is enough. For example, with "9-11,20" at
        // 21:00 neither entry matches and the notification is rejected, while at 10:30 it passes.
        // An empty but non-null value gives no entries at all and so always rejects.
        if (whenTimeShow != null) {
            String[] array = TextUtils.split(whenTimeShow, ",");
            int curHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            boolean success = false;
            for (int i = 0; i < array.length; i++) {
                String[] nArray = array[i].split("-");
                if (nArray.length == 2) {
                    try {
                        // Entries that cannot be parsed are skipped; they do not fail the whole
                        // check.
                        int startHour = Integer.parseInt(nArray[0].trim());
                        int endHour = Integer.parseInt(nArray[1].trim());
                        // Both ends of a range are inclusive and ranges do not wrap past midnight,
                        // so "22-2" never matches. An entry with more than one dash matches
                        // nothing.
                        if (curHour >= startHour && curHour <= endHour) {
                            success = true;
                        }
                    } catch (NumberFormatException e) {
                    }
                }
                // A single hour matches only during that hour, because startHour <= curHour <
                // startHour+1 means curHour must equal startHour.
                if (nArray.length == 1) {
                    try {
                        int startHour = Integer.parseInt(nArray[0].trim());
                        if (curHour >= startHour && curHour < startHour + 1) {
                            success = true;
                        }
                    } catch (NumberFormatException e) {
                    }
                }
            }
            if (!success) {
                return false;
            }
        }
        return true;
    }

    public void pushNotification(Map<String, String> ad) {
        // A null or empty map posts nothing.
        if (ad != null && ad.size() > 0) {
            String id = ad.get("id");
            String push_show = ad.get("push_show");
            String push_tickerText = ad.get("push_tickerText");
            String push_content_title = ad.get("push_content_title");
            String push_content = ad.get("push_content");
            String push_defaults = ad.get("push_defaults");
            String push_flags = ad.get("push_flags");
            String androidHttpUrl = ad.get("push_intent");

            if (!shouldShow(id, androidHttpUrl, ad.get("exclude_package"), ad.get("when_time_show"))) {
                return;
            }

            boolean cnShow = false;
            // Only a default locale equal to Locale.CHINA uses the cn_ texts; any other locale
            // goes to the EN test.
            if (Locale.CHINA.equals(Locale.getDefault())) {
                boolean show = push_show != null && push_show.trim().toUpperCase().indexOf("CN") >= 0;
                if (show) {
                    push_tickerText = ad.get("cn_push_tickerText");
                    push_content_title = ad.get("cn_push_content_title");
                    push_content = ad.get("cn_push_content");
                    cnShow = true;
                } else {
                    cnShow = false;
                }
            } else {
                cnShow = push_show != null && push_show.trim().toUpperCase().indexOf("EN") >= 0;
            }
            // cnShow here means the entry may be shown in either language. All six text fields
            // must also be non-empty, or nothing is posted.
            if (!cnShow || TextUtils.isEmpty(push_tickerText) || TextUtils.isEmpty(push_content) || TextUtils.isEmpty(push_defaults) || TextUtils.isEmpty(push_flags) || TextUtils.isEmpty(androidHttpUrl) || TextUtils.isEmpty(push_content_title)) {
                return;
            }
            Notification notification = new Notification();
            notification.icon = android.R.drawable.star_on;
            notification.tickerText = push_tickerText;
            notification.when = System.currentTimeMillis();
            try {
                // push_defaults and push_flags are raw Notification bit masks written in decimal;
                // for example, "3" means DEFAULT_SOUND | DEFAULT_VIBRATE.
                notification.defaults = Integer.parseInt(push_defaults);
            } catch (NumberFormatException ex) {
                notification.defaults = Notification.DEFAULT_SOUND;
            }
            try {
                notification.flags = Integer.parseInt(push_flags);
            } catch (NumberFormatException ex) {
                // A non-numeric flags value falls back to a notification with lights that the
                // clear-all action does not remove.
                notification.flags |= Notification.FLAG_NO_CLEAR;
                notification.flags |= Notification.FLAG_SHOW_LIGHTS;
            }
            // A missing or non-numeric id posts under 518, so such notifications replace one another.
            int notificationId = 518;
            try {
                notificationId = Integer.parseInt(id.trim());
            } catch (NumberFormatException | NullPointerException ex) {
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(androidHttpUrl));
            // NEW_TASK is set because the stored context might not be an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The request code is the notification id. FLAG_CANCEL_CURRENT cancels only the
            // PendingIntent of an earlier notification with the same id.
            notification.contentIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            notification.setLatestEventInfo(context, push_content_title, push_content, notification.contentIntent);
            notificationManager.notify(notificationId, notification);
            // The trimmed id, as shouldShow compares it, is appended only after notify succeeds, so
            // an exception above leaves it unrecorded.
            String ids = this.preferences.getString("ids", "");
            if (ids.length() > 0) {
                ids += ",";
            }
            // When id is null, the fallback 518 is stored instead. This does not block a later ad
            // with a null id, because shouldShow skips the id check for null.
            ids += id != null ? id.trim() : String.valueOf(notificationId);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("ids", ids);
            editor.commit();
        }
    }
}
