/*
 * On each connectivity broadcast, checks whether any network is connected and, if so, starts ad
 * notification loading and push notifications, then decides whether to post a configured push. The
 * install timestamp in default shared preferences is written here the first time it is missing,
 * and the two activities write the same key, so whichever runs first sets it. Remote config
 * fetched through StatsAgent supplies the push settings, which ParamParser turns into a map that
 * PushNotifier receives whole. Any Exception in the receiver is caught and ignored, so a failure
 * at any step just ends handling of that broadcast.
 */
package com.hl.sexgril;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import com.adpush.sdk.AdPushManager;
import com.pad.android.xappad.AdController;
import com.stats.agent.StatsAgent;

import java.util.Map;

public class ConnectivityChangeReceiver extends BroadcastReceiver {
	/**
	 * Returns true as soon as any network reported by getAllNetworkInfo is in the CONNECTED state;
	 * a null array or no connected entry gives false.
	 */
	public boolean isNetworkConnected(Context context) {
		ConnectivityManager mgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo[] info = mgr.getAllNetworkInfo();
		if (info != null) {
			for (NetworkInfo netInfo : info) {
				if (netInfo.getState() == NetworkInfo.State.CONNECTED)
					return true;
			}
		}
		return false;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		try
		{
		
			if (isNetworkConnected(context)) {

				new AdController(context.getApplicationContext(), "YOUR_RECEIVER_SECTION_ID").loadNotification();

				new AdPushManager(context.getApplicationContext()).startPushNotification(false);
				// The push path runs only when the application object is a GApplication, because
				// PushNotifier is given that instance by the cast below.
				if (context.getApplicationContext() instanceof GApplication) {
					SharedPreferences pref = PreferenceManager
							.getDefaultSharedPreferences(context);
					// -1 marks an absent timestamp; the first run that finds it missing records
					// the current time, so the delay below counts from then.
					long installTime = pref.getLong("installtimestamp", -1);
					if (installTime < 0) {
						
						SharedPreferences.Editor editor = pref.edit();
						installTime = System.currentTimeMillis();
						editor.putLong("installtimestamp", installTime);
						editor.commit();
					}
					StatsAgent.updateOnlineConfig(context);
					String data = StatsAgent
							.getConfigParams(context,
									"push_params");
	
					final Map<String, String> paramMap = ParamParser.parse(data);
					long now = System.currentTimeMillis();
					// push_delay is read in seconds, so 3600 gives 3,600,000 ms. A missing key
					// gives null, which Long.parseLong rejects with NumberFormatException, so the
					// 12-hour default is kept.
					String val = paramMap.get("push_delay");
					// 12 hours unless the parameter says otherwise
					long pushDelay = 12 * 60 * 60 * 1000;
					try {
						pushDelay = Long.parseLong(val) * 1000;
					} catch (NumberFormatException e) {
						// keep the default delay
					}
					// The push is posted only once more than pushDelay ms have passed since
					// install; with the default, a broadcast 13 hours after install posts and one
					// at 11 hours does not.
					boolean delayed = now - installTime > pushDelay;
					if (delayed) {
						PushNotifier.getInstance(context,
								(GApplication) context.getApplicationContext())
								.pushNotification(paramMap);
						
					}
				}
			}
		}
		catch(Exception e)
		{
			
		}
	}

}
