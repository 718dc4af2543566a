/*
 * Static file helpers that read a type setting from a bundled asset, close streams quietly, delete
 * directory trees, copy one file stream to another through channels, and search a tree
 * recursively. The search keeps its first hit in a shared static field.
 */
package com.talmero.mAccountsFT.Services;

import android.content.Context;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

public class FileUtils {


	/**
	 * Holds the first matching path that findFileContaining finds. It is only set while it is
	 * null, so a caller must set it back to null before a new search, or the earlier hit stays.
	 */
	public static String foundPath = null;


	/**
	 * Reads the first line of the asset ini/ini.txt as JSON and returns its type string. If the
	 * asset is missing or the JSON is bad, the exception is printed and the default set in the
	 * first line is returned.
	 */
	public static String readMAccountsType(Context ctx) {
		String mAccountsType = "mAccounts";
		InputStream inputStream;
		Scanner scanner = null;
		String data;
		try {
			inputStream = ctx.getAssets().open("ini/ini.txt");
			scanner = new Scanner(inputStream);
			data = scanner.nextLine();
			mAccountsType = new JSONObject(data).getString("mAccounts_type");
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} finally {
			if (scanner != null)
				scanner.close();
		}
		Log.v("FileUtils", "mAccounts_type: " + mAccountsType);
		return mAccountsType;
	}

	/** Closes the stream or writer, if any, and ignores a failure to close it. */
	public static void closeQuietly(Closeable closeable) {
		if (closeable == null)
			return;
		try {
			closeable.close();
		} catch (Exception ignored) {
		}
	}

	/**
	 * Works depth-first: children are deleted before their directory, because File.delete only
	 * removes a directory once it is empty.
	 */
	public static void deleteRecursively(File path) {
		if (path.isDirectory()) {
			File[] files = path.listFiles();
			for (File f : files) {
				deleteRecursively(f);
			}
		}
		path.delete();
	}

	/**
	 * Copies the whole source from position zero with FileChannel.transferTo and logs the byte
	 * count. The channels are closed in nested finally blocks, so the destination is still closed
	 * if closing the source throws.
	 */
	public static void copyFile(FileInputStream from, FileOutputStream to) throws IOException {
		FileChannel src = null;
		FileChannel dst = null;
		try {
			src = from.getChannel();
			dst = to.getChannel();
			long bytes = src.transferTo(0, src.size(), dst);
			Log.v("FileUtils", "File Size " + bytes);
		} finally {
			if (src != null)
				try {
					src.close();
				} finally {
					if (dst != null)
						dst.close();
				}
		}
	}

	/**
	 * Walks the tree under path, skipping hidden entries, and stores in foundPath the first file
	 * whose absolute path contains fString. The break only ends the loop of the current directory,
	 * so the walk goes on in sibling directories higher up, but they cannot overwrite the hit. Any
	 * exception is printed and ends the walk at that level only.
	 */
	public static void findFileContaining(String path, String fString) {
		File file;
		try {
			file = new File(path);
			File[] listFiles = file.listFiles();
			for (File newf : listFiles) {
				if (!newf.isHidden()) {
					if (newf.isDirectory()) {
						findFileContaining(newf.getAbsolutePath(), fString);
					} else if (newf.getAbsolutePath().contains(fString)) {
						if (foundPath == null) {
							foundPath = newf.getAbsolutePath();
						}
						break;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
