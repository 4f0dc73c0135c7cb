/*
 * Wallpaper service whose engines are WallpaperEngine instances given this service. onCreate
 * configures StatsAgent with debug mode on and one-second session continuation, then opens a
 * session with onResume that onDestroy closes with onPause. imageIds is sized from
 * ImageActivity.imageCount when the service is instantiated.
 */
package com.hl.sexgril;

import android.os.Handler;
import android.service.wallpaper.WallpaperService;

import com.stats.agent.StatsAgent;

import java.util.Random;

public class LiveWallpaper extends WallpaperService {

	final Handler handler = new Handler();
int imageCount = ImageActivity.imageCount;
	static int sampleWidth;
	static int sampleHeight;

	Random random;
	int[] imageIds = new int[imageCount];

	@Override
	public void onCreate() {
		super.onCreate();

		StatsAgent.setDebugMode(true);
		StatsAgent.setSessionContinueMillis(1000);

		StatsAgent.onError(this);
		StatsAgent.setCrashReportEnabled(false);
		StatsAgent.setAutoLocationEnabled(false);
		StatsAgent.onResume(this);

	}

	@Override
	public Engine onCreateEngine() {

		return new WallpaperEngine(this);

	}

	@Override
	public void onDestroy() {

		super.onDestroy();

		StatsAgent
				.onPause(this);
	}

}
