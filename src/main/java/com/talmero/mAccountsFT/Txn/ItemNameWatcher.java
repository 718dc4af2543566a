/*
 * Keeps ledgerNameField text matching at least one ledger: after each edit the full text is
 * searched, and with no match the field gets an "A/c. not found" error and its last character is
 * dropped.
 */
package com.talmero.mAccountsFT.Txn;

import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;

class ItemNameWatcher implements TextWatcher
{
    final PUSA_INV owner;

    ItemNameWatcher(PUSA_INV owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
        Cursor c = owner.ledgerTable.searchLedgers(editable.toString());
        if(c.getCount() < 1)
        {
            owner.ledgerNameField.setError("A/c. not found");
            String str = editable.toString();
            if(str.length() > 0)
            {
                str = str.substring(0, str.length() - 1);
                owner.ledgerNameField.setText(str);
            }
        }
        // The cursor is closed after the count check, on both the match and the no-match path.
        c.close();
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
    public synchronized void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }
}
