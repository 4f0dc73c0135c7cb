/*
 * Home screen that shows a rotating gallery of the bundled images and a banner ad chosen by device
 * country. onCreate records the install timestamp if it is absent, builds drawable ids img1..imgN
 * from ImageActivity.imageCount, and wires the adapter and listeners to the GalleryFlow. onResume
 * reselects the stored 1-based "background" position, so it relies on prefs and gallery already
 * being set by onCreate. recycleOffscreenBitmaps frees the bitmaps the adapter caches for
 * positions away from the visible range.
 */
package com.hl.sexgril;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.LinearLayout;

import cn.domob.android.ads.DomobAdView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.stats.agent.StatsAgent;

import java.util.Locale;
import java.util.Map;

public class GalleryFlowActivity extends Activity {


	GalleryAdapter adapter;
	int restoredIndex;

	SharedPreferences prefs;

	/**
	 * Keeps two positions of margin on each side of the visible range. With visible positions
	 * 10..14, positions 0..7 and 17 up to the last adapter item are removed from the map and
	 * recycled.
	 */
	final void recycleOffscreenBitmaps() {
		Map<Integer, Bitmap> bitmaps = adapter.getBitmaps();
		int first = gallery.getFirstVisiblePosition();
		
		int last = gallery.getLastVisiblePosition();
		int fd=2, bd=2;
		int forward = first - fd;
		for (int i=0; i<forward; i++) {
			Bitmap b = bitmaps.get(Integer.valueOf(i));
			if (b != null) {
				bitmaps.remove(Integer.valueOf(i));
				b.recycle();
			}
		}
		recycleBitmapsFrom(last + bd, bitmaps);
		
	}

	private void recycleBitmapsFrom(int start, Map<Integer, Bitmap> bitmaps) {
		// Starts one past start, so the bitmap at start itself is kept.
		int i = start+1;
		while(i < adapter.getCount()) {
			
			Bitmap b = bitmaps.get(Integer.valueOf(i));
			if (b != null) {
				bitmaps.remove(Integer.valueOf(i));
				b.recycle();
			}
			i++;
		}
	}

	private Context context;
	

	private GalleryFlow gallery;

	public static final String ADMOB_SITEID = "YOUR_ADMOB_GALLERY_PUBLISHER_ID";

	/**
	 * Adds the banner to the parent at wrap-content size, loads a request, and attaches a listener
	 * that receives this activity.
	 */
	public AdView addAdView(LinearLayout parent) {

		AdView adView = new AdView(this, AdSize.BANNER,
				ADMOB_SITEID);

		LinearLayout.LayoutParams adViewParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		AdRequest adRequest = new AdRequest();
		
		parent.addView(adView, adViewParams);
		adView.loadAd(adRequest);
		adView.setAdListener(new DomobBannerListener(this));
		return adView;

	
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.galleryflow);
		
		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		long installTime = prefs.getLong("installtimestamp", -1);
		if (installTime < 0) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putLong("installtimestamp", System.currentTimeMillis());
			editor.commit();
		}
		
		context = this;

		LinearLayout layoutParent = (LinearLayout) findViewById(R.id.adContainer);

		final Locale locale = Locale.getDefault();
		// Devices whose locale country is CN get a self-refreshing 320x50 banner; all others get
		// the banner built by addAdView.
		if ("CN".equalsIgnoreCase(locale.getCountry())) {
			DomobAdView adView = new DomobAdView(this,
					cn.domob.android.ads.t.a(this), "320x50");
			adView.setRefreshable(true);
			layoutParent.addView(adView);
		} else {

			addAdView(layoutParent);
		}

		
		Integer[] bgArray = new Integer[ImageActivity.imageCount];
		// Resource names are 1-based, so index 0 holds img1. A name with no matching drawable
		// yields id 0 from getIdentifier.
		for (int i = 1; i <= ImageActivity.imageCount; i++) {
			bgArray[i - 1] = getResources().getIdentifier("img" + i,
					"drawable", getPackageName());

		}

		adapter = new GalleryAdapter(this, bgArray);

		

		gallery = (GalleryFlow) findViewById(R.id.gallery);
		gallery.setAdapter(adapter);
		gallery.setOnItemSelectedListener(new BackgroundSelectListener(this));
		gallery.setOnItemClickListener(new GalleryItemClickListener(this));

		StatsAgent.setDebugMode(false);
		StatsAgent.setSessionContinueMillis(60000);
		StatsAgent.setCrashReportEnabled(false);
		StatsAgent.setAutoLocationEnabled(false);
		StatsAgent.onError(this);
		// The update interval is one day in milliseconds (86,400,000).
		StatsAgent.setUpdateInterval(this,
				60 * 60 * 1000 * 24);
		StatsAgent.updateOnlineConfig(this);

	}

	@Override
	public void onPause() {
		StatsAgent.onPause(this);

		super.onPause();
	}

	@Override
	public void onResume() {
		// The stored value is 1-based with a default of 1, so a fresh install selects position 0.
		int restored = prefs.getInt("background",1);

		int index = restored -1;
		gallery.setSelection(index);
		StatsAgent.onResume(this);

		super.onResume();
	}
}
