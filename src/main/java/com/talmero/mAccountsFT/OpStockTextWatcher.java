/*
 * Checks each edit of the item name against the stock search and stores the result cursor on
 * opStockDE.
 */
package com.talmero.mAccountsFT;

import android.text.Editable;
import android.text.TextWatcher;

class OpStockTextWatcher implements TextWatcher {

    final M_OPStockDE opStockDE;

    OpStockTextWatcher(M_OPStockDE opStockDE)
    {
        this.opStockDE = opStockDE;
    }

    public void beforeTextChanged(CharSequence charsequence, int start, int len, int after)
    {
    }

    public void onTextChanged(CharSequence charsequence, int start, int before, int count)
    {
    }

    public void afterTextChanged(Editable s)
    {
        opStockDE.cursor = opStockDE.itemTable.searchStock(s.toString());
        // For non-empty text with no match, the last character is removed, so 'Ricx' becomes
        // 'Ric', and the caret goes to the end. Empty text is never trimmed.
        if(opStockDE.cursor.getCount() < 1 && s.length() > 0)
        {
            opStockDE.itemNameInput.setError("Invalid Item!");
            String editText = s.toString();
            editText = editText.substring(0, editText.length() - 1);
            opStockDE.itemNameInput.setText(editText.toString());
            opStockDE.itemNameInput.setSelection(opStockDE.itemNameInput.length());
            return;
        }
        if(opStockDE.cursor.getCount() > 1);
    }
}
