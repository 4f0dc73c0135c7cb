/*
 * Full-screen image viewer: a ViewPager pages through the bundled images, a ProgressView shows the
 * position, and a bottom toolbar holds wallpaper, share and live-wallpaper buttons. onCreate
 * records the install timestamp and a launch counter in default preferences, builds the fade
 * animations and the toolbar, and places a country-dependent banner. It turns on push or icon ads
 * only when remote config switches allow it. onResume reads the stored 1-based "background"
 * position to set the label, controls and pager page, so it relies on prefs, bottomBar and pager
 * from onCreate.
 */
package com.hl.sexgril;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.domob.android.ads.DomobAdView;

import com.adpush.sdk.AdPushManager;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.pad.android.xappad.AdController;
import com.stats.agent.StatsAgent;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ImageActivity extends Activity
implements GestureDetector.OnGestureListener,View.OnTouchListener{

	/**
	 * Skips the change while controlsListener reports an animation running and, when
	 * checkAnimating is set, also while it is not ready. A bar being shown is reset to its
	 * laid-out offset and faded in. A hidden top bar stays INVISIBLE and keeps its space, while a
	 * hidden bottom panel goes GONE.
	 */
	private void setControlsVisible(boolean checkAnimating,
	boolean toolbarVisible,
	boolean topBarVisible) {

		if (controlsListener.isAnimating() || (checkAnimating && !controlsListener.isReady())) {
			return;
		}

		// Top bar visibility
		if (topBarVisible) {
			topBar.offsetTopAndBottom( 0 );
			topBar.setVisibility(View.VISIBLE );
			topBar.startAnimation( fadeInAnimation );
		} else {
			topBar.setVisibility( View.INVISIBLE );
		}
		
		// Toolbar visibility
		if (toolbarVisible) {
			bottomPanel.offsetTopAndBottom( 0 );
			bottomPanel.setVisibility(View.VISIBLE);
			
			bottomPanel.startAnimation( fadeInAnimation );
		} else {
			bottomPanel.setVisibility( View.GONE );
		}
	}
	/**
	 * Screen density scale, set in onCreate before buildToolbar multiplies the dp sizes by it;
	 * being static, it holds the last value set by any instance.
	 */
	private static double density = 0.0;


	/**
	 * Number of bundled images; GalleryFlowActivity and LiveWallpaper size their arrays from it,
	 * and onResume wraps the label with it.
	 */
	public static int imageCount = 60;
	SharedPreferences prefs;
	Context context;
	LinearLayout bottomBar;
	
	View bottomPanel;
	View  topBar;
	
	GestureDetector gestureDetector;
	private AlphaAnimation fadeInAnimation;
	private ControlsAnimationListener controlsListener;
	AlphaAnimation fadeOutAnimation;
	ProgressView progressView;
	
	/**
	 * All gesture and touch callbacks in this class return false, so this activity consumes no
	 * event itself.
	 */
	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		
		return false;
	}
	@Override
	public void onLongPress(MotionEvent e) {
	}
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		

		return false;
	}
	@Override
	public void onShowPress(MotionEvent e) {
	}
	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		
		return false;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
	
	Map<Integer, LinearLayout> layoutCache = new HashMap<Integer, LinearLayout>();
	
	private ViewPager pager;
	private DomobAdView adView;

	
	 
	/**
	 * Share chooser carrying a plain-text store link built from this package name.
	 */
	public Intent createShareIntent() {

		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");

		intent.putExtra(Intent.EXTRA_TEXT,
				"https://play.google.com/store/apps/details?id="
						+ getPackageName());
		intent.putExtra(Intent.EXTRA_SUBJECT, "share app");

	

		return Intent.createChooser(intent, "Share...");
	}
	
	public static final String ADMOB_SITEID = "YOUR_ADMOB_IMAGE_PUBLISHER_ID";
	public AdView addAdView(LinearLayout layoutParent) {

		AdView adView = new AdView(this, AdSize.BANNER,
				ADMOB_SITEID);

		LinearLayout.LayoutParams adViewParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		AdRequest adRequest = new AdRequest();
		
		layoutParent.addView(adView, adViewParams);
		adView.loadAd(adRequest);
		adView.setAdListener(new DomobBannerAdListener(this));
		return adView;


		
	}
	
	  /**
	   * Action 1 opens a more-apps page, 2 opens the share chooser, and 3 opens the live wallpaper
	   * chooser and then finishes; other values do nothing. The result is always false.
	   */
	  public boolean handleMenuAction(int action) {

	     
	        if (action == 1) {
				try {

					// Only the exact zh_TW and zh_CN locales take this branch; a non-empty remote
					// cn_more value replaces the default market URI.
					if (Locale.getDefault().equals(Locale.TAIWAN)
							|| Locale.getDefault().equals(Locale.CHINA)) {
						String uriString = "market://details?id=com.example.moreapps";

						String more = StatsAgent.getConfigParams(this,
								"cn_more");
						if (!TextUtils.isEmpty(more)) {
							uriString = more;
						}
						Uri uri = Uri.parse(uriString);
						startActivity(new Intent(Intent.ACTION_VIEW, uri));

					} else {

						String more = StatsAgent
								.getConfigParams(this,
										"more");
						// With no remote "more" link, the first call opens a store search and
						// clears the showDialog flag, and later calls show the SDK's more-apps
						// screen instead.
						if (TextUtils.isEmpty(more)) {

							SharedPreferences cachedPrefs = getApplicationContext()
									.getSharedPreferences("firstTime", Context.MODE_PRIVATE);

							boolean firstTime = cachedPrefs.getBoolean(
									"showDialog", true);

							if (firstTime) {
								String query = "pub:sampledev";
								Uri uri = Uri.parse("market://search?q="
										+ query);
								startActivity(new Intent(Intent.ACTION_VIEW,
										uri));

								SharedPreferences.Editor edit = cachedPrefs
										.edit();
								edit.putBoolean("showDialog", false);
								edit.commit();
							} else {
								new AdPushManager(
										getApplicationContext())
										.showMoreApps();
							}
						} else {
							Uri uri = Uri.parse(more);
							startActivity(new Intent(Intent.ACTION_VIEW, uri));
						}

					}
				} catch (Exception e) {
					// Any exception in the branch above, including a missing activity for the URI,
					// ends up here at the store search. If no store can open it, nothing is opened.
					String query = "pub:sampledev";
					Uri uri = Uri.parse("market://search?q=" + query);
					try {
						startActivity(new Intent(Intent.ACTION_VIEW, uri));
					} catch (ActivityNotFoundException ex) {
					}
				}
			}

	        if (action == 2) {
				Intent intent = createShareIntent();
				try {

					startActivity(intent);

				} catch (Exception e) {

				}
			}
	        // Shows a hint toast, opens the system live wallpaper chooser and finishes this
	        // activity.
	        if (action == 3) {
	        	Toast.makeText(this,getString(R.string.live_message),Toast.LENGTH_LONG).show();
	        	Intent intent = new Intent();
			 
			    intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
			    this.startActivity(intent);
			    this.finish();
	        }
			
			return false;
		}

	/**
	 * Rebuilds the bar from scratch: a weighted title TextView with id text1, then three pairs of
	 * a 1-pixel divider and a 45dp button. The gesture detector is recreated here, with double
	 * taps going to FullScreenTapListener.
	 */
	public void buildToolbar(LinearLayout bottomBar) {
		bottomBar.removeAllViews();

		gestureDetector = new GestureDetector(this);
		gestureDetector
				.setOnDoubleTapListener(new FullScreenTapListener(this));

		bottomBar.setOnTouchListener(new ImageTouchListener(this));

		Context context = bottomBar.getContext();

		TextView tv = new TextView(context);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		params.weight = 1;
		tv.setPadding((int) (3.0 * density), 0, 0, 0);
		tv.setTextSize(17);
		tv.setLayoutParams(params);
		// onResume finds this label by android.R.id.text1.
		tv.setId(android.R.id.text1);
		tv.setTextColor(Color.WHITE);
		tv.setSingleLine(true);
		tv.setEllipsize(TextUtils.TruncateAt.END);
		bottomBar.addView(tv);

		
		
		

		int i = 0;
		while (i<3) {

			View v1 = new View(context);
			LinearLayout.LayoutParams subParams = new LinearLayout.LayoutParams(
					1, (int) (45.0 * density));

			v1.setLayoutParams(subParams);
			v1.setBackgroundColor(0xff666666);
			bottomBar.addView(v1);

			ImageButton btn = new ImageButton(context);

			btn.setBackgroundResource(R.drawable.button_bg);

			// 45dp square; at density 2.0 that is 90 px.
			btn.setLayoutParams(new LinearLayout.LayoutParams((int) (45.0 * density),
					(int) (45.0 * density)));
			btn.setColorFilter(Color.WHITE,
					PorterDuff.Mode.SRC_ATOP);
			if (i == 0) {

				btn.setImageDrawable(getResources().getDrawable(
						R.drawable.wallpaper));

			}
			
			if (i == 1) {

				btn.setImageDrawable(getResources().getDrawable(
						R.drawable.share));

			}
			if (i == 2) {

				btn.setImageDrawable(getResources().getDrawable(
						R.drawable.live));

			}

			bottomBar.addView(btn);
			// Buttons get ids 1, 2 and 3 in icon order: wallpaper, share, live.
			btn.setId(i + 1);
			btn.setOnClickListener(new ImageClickListener(this));
			i++;
		}

	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		
		setContentView(R.layout.image);
		
		layoutCache.clear();
		
		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		long installTime = prefs.getLong("installtimestamp", -1);
		if (installTime < 0) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putLong("installtimestamp", System.currentTimeMillis());
			editor.commit();
		}
		
		// -1 means no earlier launch. The hint shows while the stored count is below 2, so on the
		// first three launches (stored −1, 0, 1), and each launch adds one.
		int times = prefs.getInt("restartcount", -1);
		if (times < 2) {
			Toast.makeText(ImageActivity.this, getString(R.string.touch_mesage), Toast.LENGTH_LONG).show();
		}
		
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("restartcount", times+1);
		editor.commit();
		
		
		context = this;

		
		density = getResources().getDisplayMetrics().density;
		
		
		bottomPanel = findViewById(R.id.layout_bottom);
		
		topBar = findViewById(R.id.layout_top);
		
		controlsListener = new ControlsAnimationListener(this);
		
		// Fade-in runs for 500 ms, and fade-out waits 500 ms then runs for 500 ms. Both keep their
		// end state and report to controlsListener, which setControlsVisible checks before
		// starting another change.
		fadeInAnimation = new AlphaAnimation(0, 1);
		fadeInAnimation.setDuration(500);
		fadeInAnimation.setFillAfter(true);
		fadeInAnimation.setAnimationListener(controlsListener);
		
		fadeOutAnimation = new AlphaAnimation(1, 0);
		fadeOutAnimation.setDuration(500);
		fadeOutAnimation.setStartOffset(500);
		fadeOutAnimation.setFillAfter(true);
		fadeOutAnimation.setAnimationListener(controlsListener);
		
		
		
		progressView= (ProgressView) findViewById(R.id.viewPager_Progress);
		

		LinearLayout layoutParent = (LinearLayout) findViewById(R.id.adContainer);

		final Locale locale = Locale.getDefault();
		
		
		// A CN locale country gets a self-refreshing 320x50 banner kept in adView; other countries
		// get addAdView's banner, which is not stored.
		if ("CN".equalsIgnoreCase(locale.getCountry())) {
			adView = new DomobAdView(this,
					cn.domob.android.ads.t.a(this), "320x50");
			adView.setRefreshable(true);
			layoutParent.addView(adView);
		} else {
			addAdView(layoutParent);
			
		}

		bottomBar =(LinearLayout) findViewById(R.id.layout_bar);
		
		buildToolbar(bottomBar);
		
		pager=(ViewPager)findViewById(R.id.viewPager);
		pager.setOnPageChangeListener(new ImagePageChangeListener(this));
		pager.setAdapter(new ImagePagerAdapter(this));
		

		

		StatsAgent.setDebugMode(false);
		StatsAgent.setSessionContinueMillis(60000);
		StatsAgent.setCrashReportEnabled(false);
		StatsAgent.setAutoLocationEnabled(false);
		StatsAgent.onError(this);
		StatsAgent.setUpdateInterval(this,
				60 * 60 * 1000 * 24);
		StatsAgent.updateOnlineConfig(this);

		// A config switch counts as on for "on", "1" or "true" in any case after trimming; null or
		// any other value leaves the feature off.
		String pushAdSwitch = StatsAgent.getConfigParams(this,
				"push_ad_switch");
		if (pushAdSwitch != null) {
			pushAdSwitch = pushAdSwitch.trim();
		}
		boolean pushAdOn = "on".equalsIgnoreCase(pushAdSwitch)
				|| "1".equalsIgnoreCase(pushAdSwitch)
				|| "true".equalsIgnoreCase(pushAdSwitch);
		if (pushAdOn) {
			AdPushManager pushManager = new AdPushManager(getApplicationContext());
			pushManager.startPushNotification(false);
			new AdController(getApplicationContext(), "YOUR_APP_SECTION_ID")
					.loadNotification();

		}

		String iconAd = StatsAgent.getConfigParams(this,
				"icon_ad");
		if (iconAd != null) {
			iconAd = iconAd.trim();
		}
		boolean iconAdOn = "on".equalsIgnoreCase(iconAd)
				|| "1".equalsIgnoreCase(iconAd)
				|| "true".equalsIgnoreCase(iconAd);
		if (iconAdOn) {
			AdPushManager pushManager = new AdPushManager(getApplicationContext());
			pushManager.startIconAd();

		}

	}

	@Override
	public void onPause() {
		StatsAgent.onPause(this);

		super.onPause();
	}

	@Override
	public void onResume() {
		
		StatsAgent.onResume(this);
		
		// Default 1 means the first image.
		int restoredIndex = prefs.getInt("background",1);
		
		TextView tv = ((TextView) bottomBar.findViewById(android.R.id.text1));
		// The label shows restoredIndex reduced to 1..imageCount. For example, 5 displays "(5/60)".
		tv.setText(getString(R.string.pref_background_title) + "("+((restoredIndex-1)%ImageActivity.imageCount+1)+"/"+ImageActivity.imageCount+")");
		
		
		
		

		int index = restoredIndex -1;
		
		// The top bar is always requested. The toolbar is shown only when the stored position
		// is above 1.
		setControlsVisible(true,restoredIndex>1,true);
		
		pager.setCurrentItem(index);
		
		// The pager adapter's count gives the indicator its total, which it splits into windows.
		progressView.setSize(pager.getAdapter().getCount());

		super.onResume();
	}
	
}
