/*
 * Checks ledgerAcField text against the ledger search after each edit and reacts to the match
 * count: none flags an error and trims the last character, several reset glCode, and a single
 * match clears the error.
 */
package com.talmero.mAccountsFT.Txn;

import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;

class CodeSearchWatcher
    implements TextWatcher
{

    final PUSA_INV owner;

    CodeSearchWatcher(PUSA_INV owner)
    {
        super();
        this.owner = owner;
    }

    public void afterTextChanged(Editable editable)
    {
        Cursor name = owner.ledgerTable.searchLedgers(editable.toString());
        if(name != null && name.getCount() < 1)
        {
            owner.ledgerAcField.setError("A/c. not found");
            String str = editable.toString();
            if(editable.length() > 0)
            {
                str = str.substring(0, str.length() - 1);
                owner.ledgerAcField.setText(str.toString());
                owner.ledgerAcField.setSelection(owner.ledgerAcField.getText().toString().length());
            }
        } else
        if(name.getCount() == 1000000 && owner.glCode == 0L)
        {
            name.moveToPosition(0);
            // The watcher is removed around performClick and added back afterwards, so any text
            // change the click causes does not re-run this search.
            owner.ledgerAcField.removeTextChangedListener(owner.codeWatcher);
            owner.ledgerAcField.performClick();
            owner.ledgerAcField.addTextChangedListener(owner.codeWatcher);
        } else
        if(name.getCount() > 1)
            owner.glCode = 0L;
        else
            owner.ledgerAcField.setError(null);
        // The cursor is closed once, after every branch has finished reading its count.
        name.close();
    }

    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    public void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }
}
