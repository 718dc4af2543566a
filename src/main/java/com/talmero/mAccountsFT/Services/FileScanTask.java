/*
 * Finds every non-hidden file under rootPath whose name contains ".xml". It recurses on a
 * background thread and publishes each path relative to external storage. The walk keeps its
 * working values in static XploreXml fields (selectedFile, childFiles, currentPath, selectedName),
 * so those fields hold the last visited values once it ends. Matches reach XploreXml.fileNames and
 * fileEntries through onProgressUpdate. The static busy flag, not the null task result, tells
 * onPostExecute whether the walk failed, and listLayout is hidden on every outcome.
 */
package com.talmero.mAccountsFT.Services;

import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.util.Collections;

public class FileScanTask extends AsyncTask<Void, String, Boolean> {

    String rootPath;

    public FileScanTask(String path) {
        this.rootPath = path;
    }

    public Boolean scanDirectory(String directoryName) {
        try {
            XploreXml.selectedFile = new File(directoryName.toString());
            // listFiles returns null for an unreadable or non-directory path; the loop then
            // throws, and the catch below returns false.
            XploreXml.childFiles = XploreXml.selectedFile.listFiles();
            // The enhanced for loop reads XploreXml.childFiles once, so a nested call that
            // reassigns the field does not change the array this loop walks.
            for (File item : XploreXml.childFiles) {

                if (!item.isHidden()) {

                    if (item.isDirectory()) {
                        scanDirectory(item.getAbsolutePath());
                    } else {
                        if (item.getName().contains(".xml")) {
                            XploreXml.currentPath = Environment.getExternalStorageDirectory()
                                    .toString();
                            XploreXml.selectedName = item.getAbsolutePath().toString();
                            // For example, with storage root "/sdcard", "/sdcard/Export/x.xml" is
                            // published as "/Export/x.xml".
                            XploreXml.selectedName = XploreXml.selectedName.replace(XploreXml.currentPath, "");

                            publishProgress(XploreXml.selectedName);
                        }
                    }
                }
            }
        } catch (Exception e) {
            XploreXml.busy = false;
            return false;
        }
        XploreXml.busy = true;
        return true;
    }

    @Override
    protected Boolean doInBackground(Void... params) {

        if (!scanDirectory(rootPath)) {
            XploreXml.busy = false;
        } else
            XploreXml.busy = true;

        return null;
    }

    @Override
    protected void onPostExecute(Boolean result) {

        super.onPostExecute(result);
        Log.v("Xplore XML", "file Explored value " + XploreXml.busy);
        Collections.sort(XploreXml.fileNames);
        // Both lists are sorted once the scan ends; during the scan they are in discovery order.
        Collections.sort(XploreXml.fileEntries);
        XploreXml.fileAdapter.notifyDataSetChanged();
        if (!XploreXml.busy) {
            ToastUtil.showToast(XploreXml.activity, "Please ensure USB is NOT connected to Computer", Toast.LENGTH_SHORT);
            XploreXml.listLayout.setVisibility(View.GONE);
        } else {
            if (XploreXml.fileNames.size() == 0) {
                ToastUtil.showToast(XploreXml.activity, "No XML Files Found!", Toast.LENGTH_SHORT);
                XploreXml.listLayout.setVisibility(View.GONE);
            } else
                XploreXml.listLayout.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onProgressUpdate(String... values) {
        XploreXml.fileNames.add(values[0]);
        XploreXml.fileEntries.add(values[0]);
        XploreXml.fileAdapter.notifyDataSetChanged();
        super.onProgressUpdate(values);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        XploreXml.listLayout.setVisibility(View.VISIBLE);
    }
}
