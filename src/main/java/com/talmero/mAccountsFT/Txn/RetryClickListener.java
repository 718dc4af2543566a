/*
 * Commits the current line under the given name without checking the returned id, then clears the
 * entry fields and focuses the ledger name for the next line.
 */
package com.talmero.mAccountsFT.Txn;

import android.view.View;

class RetryClickListener implements View.OnClickListener
{
    private final String name;
    final TxnJV txnJV;

    RetryClickListener(TxnJV txnJV, String name)
    {
        this.txnJV = txnJV;
        this.name = name;
    }

	@Override
	public void onClick(View view)
	{
		txnJV.glCode = 0;
        txnJV.commitLine(name);
        txnJV.clearEntryFields();
        txnJV.dialogLedgerName.requestFocus();
	}
}
