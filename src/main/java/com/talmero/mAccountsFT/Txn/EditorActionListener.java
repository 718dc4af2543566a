/*
 * Adds a row on any editor action, whatever its id, and returns true to mark the action handled,
 * so default handling does not run.
 */
package com.talmero.mAccountsFT.Txn;

import android.view.KeyEvent;
import android.widget.TextView;

class EditorActionListener implements TextView.OnEditorActionListener
{
    final TxnEntry txnEntry;

    EditorActionListener(TxnEntry txnEntry)
    {
        this.txnEntry = txnEntry;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event)
    {
        txnEntry.addRow();

        return true;
    }
}
