/*
 * Filters the XploreXml file list live. On each edit, XploreXml.fileNames is emptied and refilled
 * from fileEntries with the entries that contain the trimmed search text, ignoring case. Matches
 * are sorted and fileAdapter is notified. With no match, the search box loses its last character,
 * and through setText this watcher runs again.
 */
package com.talmero.mAccountsFT.Services;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import java.util.Collections;

class FilterTextWatcher implements TextWatcher {
    final XploreXml activity;
    FilterTextWatcher(XploreXml activity)
    {
        this.activity = activity;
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
        String searchPhrase = activity.searchBox.getText().toString();
        int charLength = searchPhrase.trim().length();
        // fileNames is emptied first; when nothing matches, fileAdapter is not notified in this
        // call.
        XploreXml.fileNames.clear();
        Log.v("Xplore XML", "lv list size  " + XploreXml.fileNames.size());
        Log.v("Xplore XML", "Original list size  " + XploreXml.fileEntries.size());

        for (int index=0; index < XploreXml.fileEntries.size(); index++) {
            String item = XploreXml.fileEntries.get(index).toString();

            // The length test uses the trimmed phrase. For example, "ab " (3 chars) still reaches
            // the entry "ab", since the trimmed "ab" matches.
            if (charLength <= item.length()) {
                // For example, typing "EXP" finds "/Export/x.xml". Typing "expz" finds nothing, so
                // the text becomes "exp" and the next call matches.
                if (item.toLowerCase().contains(searchPhrase.toLowerCase()
                        .trim())) {


                    XploreXml.fileNames.add(XploreXml.fileEntries.get(index));
                }
            }
        }
        if (XploreXml.fileNames.size() < 1) {
            // nothing matches: drop the last typed character
            String typedText = activity.searchBox.getText().toString();
            if (typedText.length() > 0) {
                typedText = typedText.substring(0, typedText.length() - 1);
                activity.searchBox.setText(typedText);
                activity.searchBox.setSelection(typedText.length());
            }

        } else {
            Collections.sort(XploreXml.fileNames);
            XploreXml.fileAdapter.notifyDataSetChanged();
        }

    }

}
