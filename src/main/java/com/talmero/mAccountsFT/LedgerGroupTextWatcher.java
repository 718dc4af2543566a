package com.talmero.mAccountsFT;

import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

class LedgerGroupTextWatcher implements TextWatcher {

    final M_LedgerDE ledgerDE;

    LedgerGroupTextWatcher(M_LedgerDE ledgerDE)
    {
        this.ledgerDE = ledgerDE;
    }

    public void beforeTextChanged(CharSequence charsequence, int start, int len, int after)
    {
    }

    public void onTextChanged(CharSequence charsequence, int start, int before, int count)
    {
    }

    public void afterTextChanged(Editable s)
    {
        // When no group matches, an error is set. If the text is non-empty, the last character is
        // cut and written back and the cursor goes to the end. Empty text only gets the error.
        Cursor groups = ledgerDE.groupTable.searchGroups(s.toString());
        int matches = groups.getCount();
        groups.close();
        if(matches < 1)
        {
            ledgerDE.groupInput.setError("Invalid Group!");
            String editText = s.toString();
            Log.v("M_LedgerMain", (new StringBuilder("Length is ")).append(editText.length()).toString());
            if(s.length() > 0)
            {
                editText = editText.substring(0, editText.length() - 1);
                ledgerDE.groupInput.setText(editText.toString());
                Log.v("M_LedgerMain", (new StringBuilder("Length is ")).append(editText.length()).toString());
                ledgerDE.groupInput.setSelection(ledgerDE.groupInput.getText().toString().length());
            }
        }
    }
}
