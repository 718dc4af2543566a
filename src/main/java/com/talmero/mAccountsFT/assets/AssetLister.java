/*
 * Returns the names AssetManager.list finds under path, sorted in ascending String order, so "B"
 * comes before "a".
 */
package com.talmero.mAccountsFT.assets;

import android.content.res.AssetManager;

import java.io.IOException;
import java.util.Arrays;

public class AssetLister {
	public static String[] listAssets(String path, AssetManager am)
			throws IOException {
		String[] result = am.list(path);
		Arrays.sort(result);
		return result;
	}
}
