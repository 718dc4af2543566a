/*
 * Walks a directory tree in the background and lists each non-hidden file whose name contains
 * ".xml". scanDirectory recurses and passes every match to publishProgress, so onProgressUpdate
 * appends it to XploreXmlbackup.fileNames and selectedFiles on the UI thread while the scan runs.
 * Success or failure travels through the static XploreXmlbackup.isBusy flag rather than the task
 * result, and onPostExecute reads that flag to pick its toast. progressLayout is shown before the
 * scan and hidden again on every outcome.
 */
package com.talmero.mAccountsFT.Services;

import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.util.Collections;

public class BackupFileScanTask extends AsyncTask<Void, String, Boolean> {

    String rootPath;
    public BackupFileScanTask(String path) {
        this.rootPath = path;
    }

    /**
     * Any exception inside the loop yields false. File.listFiles returns null for a path that is
     * not a readable directory, and looping over that null throws. A false from a nested call ends
     * only that subtree, because the caller ignores it and goes on.
     */
    public Boolean scanDirectory(String directoryName) {
        try {

            Log.v("Xplore XML", "In Walking...");
            final File f = new File(directoryName.toString());
            File[] files = f.listFiles();
            for (File item : files) {

                if (!item.isHidden()) {

                    if (item.isDirectory()) {
                        scanDirectory(item.getAbsolutePath());
                    } else {
                        // This is a substring test, so "notes.xml.bak" is listed as well as
                        // "notes.xml".
                        if (item.getName().contains(".xml")) {
                            final String currentPath = Environment.getExternalStorageDirectory()
                                    .toString();
                            // Strips the external storage root from the path. For example, with
                            // root "/sdcard", "/sdcard/Backups/a.xml" is published as
                            // "/Backups/a.xml".
                            String relativePath = item.getAbsolutePath().toString()
                                    .replace(currentPath, "");
                            publishProgress(relativePath);
                        }
                    }
                }
            }
        } catch (Exception e) {
            XploreXmlbackup.isBusy = false;
            return false;
        }
        XploreXmlbackup.isBusy = true;
        return true;
    }

    @Override
    protected Boolean doInBackground(Void... params) {

        final File rootFile = new File(rootPath);
        File[] childFiles = rootFile.listFiles();

        if (!scanDirectory(rootPath)) {
            XploreXmlbackup.isBusy = false;
        } else
            XploreXmlbackup.isBusy = true;

        // The Boolean result is always null; onPostExecute works from isBusy instead.
        return null;
    }

    @Override
    protected void onPostExecute(Boolean result) {

        super.onPostExecute(result);
        Log.v("Xplore XML", "file Explored value " + XploreXmlbackup.isBusy);
        // During the scan, entries sit in the order they were found; they are sorted once, here.
        Collections.sort(XploreXmlbackup.fileNames);
        Collections.sort(XploreXmlbackup.selectedFiles);
        XploreXmlbackup.adapter.notifyDataSetChanged();
        if (!XploreXmlbackup.isBusy) {
            ToastUtil.showToast(XploreXmlbackup.activity, "Please ensure USB is NOT connected to Computer", Toast.LENGTH_SHORT);
            XploreXmlbackup.progressLayout.setVisibility(View.GONE);
        } else {
            if (XploreXmlbackup.fileNames.size() == 0) {
                ToastUtil.showToast(XploreXmlbackup.activity, "No XML Files Found!", Toast.LENGTH_SHORT);
                XploreXmlbackup.progressLayout.setVisibility(View.GONE);
            } else
                XploreXmlbackup.progressLayout.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onProgressUpdate(String... values) {
        XploreXmlbackup.fileNames.add(values[0]);
        XploreXmlbackup.selectedFiles.add(values[0]);
        XploreXmlbackup.adapter.notifyDataSetChanged();
        super.onProgressUpdate(values);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        XploreXmlbackup.progressLayout.setVisibility(View.VISIBLE);
    }
}
