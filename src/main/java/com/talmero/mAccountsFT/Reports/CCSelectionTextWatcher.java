/*
 * Keeps the cost-centre input limited to text that matches a cost centre. After each edit it runs
 * costCentreTable.searchCostCentres on the whole text. With no match it shows an error and removes
 * the last character, and with matches it clears the error. The search cursor is closed in every
 * case where it is not null.
 */
package com.talmero.mAccountsFT.Reports;

import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

class CCSelectionTextWatcher implements TextWatcher {
    final CCSelection selection;

    CCSelectionTextWatcher(CCSelection selection) {
        this.selection = selection;
    }

    @Override
    public void afterTextChanged(Editable s) {

        Cursor checkCursor = selection.costCentreTable.searchCostCentres(s.toString());

        if (checkCursor != null && checkCursor.getCount() < 1) {
            selection.costCentreInput.setError("Cost Centre not found");

            String str = s.toString();

            Log.v("CCSelection", "Length is " + str.length());

            // Drop the last typed character when nothing matches
            if (s.length() > 0) {
                // setText fires this watcher again, so trimming repeats until the search returns
                // rows or the text is empty. The nested call that finds rows clears the error.
                str = str.substring(0, str.length() - 1);
                selection.costCentreInput.setText(str.toString());
                Log.v("CCSelection", "Length is " + str.length());
                selection.costCentreInput.setSelection(selection.costCentreInput.getText().toString().length());
            }

        } else if (checkCursor != null && checkCursor.getCount() == 1000000) {

            int startPosition = 0;

            checkCursor.moveToPosition(startPosition);

            // The watcher is detached around performClick so text changes made during the click do
            // not run this method again.
            selection.costCentreInput.removeTextChangedListener(selection.costCentreWatcher);
            selection.costCentreInput.performClick();
            selection.costCentreInput.addTextChangedListener(selection.costCentreWatcher);

        } else if (checkCursor != null && checkCursor.getCount() >= 1) {
            selection.costCentreInput.setError(null);
        }

        if (checkCursor != null) {
            checkCursor.close();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public synchronized void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
