/*
 * Builds a map of every installed package name once, at process start, using the name as both key
 * and value, so isPackageInstalled answers with a map lookup instead of querying the package
 * manager each time.
 */
package com.hl.sexgril;

import android.app.Application;
import android.content.pm.PackageInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GApplication extends Application {
	
	private Map installedPackages = new HashMap();
	
	public boolean isPackageInstalled(String packageName) {
		return installedPackages.get(packageName) != null;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		
		
		List<PackageInfo> packs = getApplicationContext().getPackageManager().getInstalledPackages(0);
		for (int i=0; i < packs.size(); i++) {
			PackageInfo p = packs.get(i);
			installedPackages.put(p.packageName, p.packageName);
		}
		
		
	}

}
