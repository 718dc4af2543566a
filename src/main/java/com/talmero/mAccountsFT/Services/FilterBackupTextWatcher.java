/*
 * Filters the backup file list as the user types. Each change rebuilds XploreXmlbackup.fileNames
 * from the full selectedFiles list by a case-insensitive substring match on the trimmed search
 * text. When nothing matches, the last character is removed from the search box instead, which
 * fires this watcher again.
 */
package com.talmero.mAccountsFT.Services;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import java.util.Collections;

class FilterBackupTextWatcher implements TextWatcher {
    final XploreXmlbackup activity;
    FilterBackupTextWatcher(XploreXmlbackup activity )
    {
        this.activity = activity ;
    }
    @Override
    public void afterTextChanged(Editable text) {

    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before,
                              int count) {
        Log.v("Xplore XML", "In TextChanged");
        // Reads the box itself rather than the text argument, so the full current contents are
        // used.
        String searchPhrase = activity.searchBox.getText().toString();
        int charLength = searchPhrase.trim().length();
        XploreXmlbackup.fileNames.clear();
        Log.v("Xplore XML", "lv list size  " + XploreXmlbackup.fileNames.size());
        Log.v("Xplore XML", "Original list size  " + XploreXmlbackup.selectedFiles.size());

        for (int index = 0; index < XploreXmlbackup.selectedFiles.size(); index++) {
            String item = XploreXmlbackup.selectedFiles.get(index).toString();
            // The length test uses the trimmed phrase, the same one the contains check below uses.
            if (charLength <= item.length()) {
                // For example, the phrase "B.X" lowercases to "b.x", which keeps "/Backups/b.xml"
                // and drops "/Backups/a.xml". An empty phrase keeps every entry.
                if (item.toLowerCase().contains(searchPhrase.toLowerCase()
                        .trim())) {

                    XploreXmlbackup.fileNames.add(XploreXmlbackup.selectedFiles.get(index));
                }
            }
        }
        if (XploreXmlbackup.fileNames.size() < 1) {
            // nothing matches: drop the last typed character
            String typedText = activity.searchBox.getText().toString();
            if (typedText.length() > 0) {
                typedText = typedText.substring(0, typedText.length() - 1);
                // setText triggers onTextChanged again, so characters keep being dropped until a
                // match appears or the box is empty.
                activity.searchBox.setText(typedText);
                activity.searchBox.setSelection(typedText.length());
            }

        } else {
            Collections.sort(XploreXmlbackup.fileNames);
            XploreXmlbackup.adapter.notifyDataSetChanged();
        }

    }
}
