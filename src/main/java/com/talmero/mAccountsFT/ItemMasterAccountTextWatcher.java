/*
 * Checks each edit of the sales account text against the non-bank ledger search. The earlier
 * itemMasterDE.itemCursor is closed before the new result replaces it.
 */
package com.talmero.mAccountsFT;

import android.text.Editable;
import android.text.TextWatcher;

class ItemMasterAccountTextWatcher implements TextWatcher {

    final M_ItemMasterDE itemMasterDE;

    ItemMasterAccountTextWatcher(M_ItemMasterDE itemMasterDE)
    {
        this.itemMasterDE = itemMasterDE;
    }

    public void beforeTextChanged(CharSequence charsequence, int start, int len, int after)
    {
    }

    public void onTextChanged(CharSequence charsequence, int start, int before, int count)
    {
    }

    public void afterTextChanged(Editable s)
    {
        if(itemMasterDE.itemCursor != null)
            itemMasterDE.itemCursor.close();
        itemMasterDE.itemCursor = itemMasterDE.ledTable.searchNonBankLedgerHelp(s.toString());
        // With no match, the error is set and the last typed character is dropped, so a
        // non-matching 'Salx' becomes 'Sal'. The shorter text is written to salesInput with the
        // caret at its end.
        if(itemMasterDE.itemCursor.getCount() < 1)
        {
            itemMasterDE.salesInput.setError("Invalid Account!");
            String editText = s.toString();
            editText = editText.substring(0, editText.length() - 1);
            itemMasterDE.salesInput.setText(editText.toString());
            itemMasterDE.salesInput.setSelection(itemMasterDE.salesInput.length());
            return;
        }
        if(itemMasterDE.itemCursor.getCount() > 1);
    }
}
