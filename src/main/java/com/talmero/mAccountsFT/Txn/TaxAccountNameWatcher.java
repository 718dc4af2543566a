/*
 * Rejects tax-account text that matches no ledger: each edit searches the full text, and with no
 * match taxAccountField shows "A/c. not found" and loses its last character.
 */
package com.talmero.mAccountsFT.Txn;

import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;

class TaxAccountNameWatcher implements TextWatcher
{
    final PUSA_INV owner;

    TaxAccountNameWatcher(PUSA_INV owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
        Cursor c = owner.ledgerTable.searchLedgers(editable.toString());
        int count = c.getCount();
        // The count is taken before close, so the cursor is freed whether or not anything matched.
        c.close();
        if(count < 1)
        {
            owner.taxAccountField.setError("A/c. not found");
            String str = editable.toString();
            if(str.length() > 0)
            {
                // E.g. "Outpx" becomes "Outp" and the caret moves to its end; an empty field is
                // left alone.
                str = str.substring(0, str.length() - 1);
                owner.taxAccountField.setText(str);
                owner.taxAccountField.setSelection(owner.taxAccountField.getText().toString().length());
            }
        }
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
