/*
 * Packs one file into a new zip archive that holds a single entry, copying it in 2048-byte chunks.
 */
package com.talmero.mAccountsFT.Services;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipCompressor {
    private String zipPath;
    private String sourcePath;

    public ZipCompressor(String sourcePath, String zipPath) {
        this.sourcePath = sourcePath;
        this.zipPath = zipPath;
    }

    public void compress() {

        BufferedInputStream origin = null;
        ZipOutputStream out = null;
        try {
            FileOutputStream dest = new FileOutputStream(zipPath);
            out = new ZipOutputStream(new BufferedOutputStream(
                    dest));
            byte data[] = new byte[2048];

            final String filePath = sourcePath;
            Log.v("Compress", "Adding: " + filePath);
        FileInputStream fi = new FileInputStream(sourcePath);
            origin = new BufferedInputStream(fi, 2048);

            // The entry name is the text after the last "/", so "/data/app/db/main.db" becomes
            // "main.db". A path without "/" is used whole.
            ZipEntry entry = new ZipEntry(filePath.substring(filePath
                    .lastIndexOf("/") + 1));
            out.putNextEntry(entry);
            int count;

            // read returns -1 only at end of file; each pass writes count bytes, which may be
            // fewer than 2048.
            while ((count = origin.read(data, 0, 2048)) != -1) {
                out.write(data, 0, count);
            }
            origin.close();
            out.closeEntry();
            out.close();
        } catch (Exception e) {

            // Errors are only printed, and compress returns normally either way, so a caller
            // cannot tell a failed archive from a good one.
            e.printStackTrace();
        } finally {
            try {
                // The try block may already have closed these streams; closing them again does
                // nothing.
                if (origin != null)
                    origin.close();
                if (out != null)
                    out.close();
            } catch (IOException e) {
            }
        }
    }
}
