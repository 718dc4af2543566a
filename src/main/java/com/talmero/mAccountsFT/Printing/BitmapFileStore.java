package com.talmero.mAccountsFT.Printing;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps the printed page bitmaps as image files in one folder of the external storage, where the
 * print screen and any other app can read them.
 */
public class BitmapFileStore {

	/** The folder that holds the page images, without a trailing separator. */
	public static String getDirectory() {
		return Environment.getExternalStorageDirectory() + File.separator + "mAccounts" + File.separator + "Print";
	}

	/** Writes the bitmap to a new file of the folder and returns that file. */
	public static File save(Bitmap bitmap, Bitmap.CompressFormat format) throws IOException {
		File dir = new File(getDirectory());
		dir.mkdirs();
		String suffix = format == Bitmap.CompressFormat.PNG ? ".png" : ".jpg";
		File file = File.createTempFile("page", suffix, dir);
		FileOutputStream out = new FileOutputStream(file);
		try {
			bitmap.compress(format, 100, out);
		} finally {
			out.close();
		}
		return file;
	}

	/** Hands a saved page to the media store, so that gallery and print apps list it. */
	public static void store(Context context, File file, Bitmap.CompressFormat format) {
		String mimeType = format == Bitmap.CompressFormat.PNG ? "image/png" : "image/jpeg";
		MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{mimeType}, null);
	}
}
