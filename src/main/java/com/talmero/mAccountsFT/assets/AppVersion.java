package com.talmero.mAccountsFT.assets;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The installed app's version code, read from the package manager. The database helpers use it as
 * their schema version.
 */
public class AppVersion {

	public static int getVersionCode(Context context) throws PackageManager.NameNotFoundException {
		return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
	}
}
