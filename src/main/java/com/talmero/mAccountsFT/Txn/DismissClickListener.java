/*
 * Closes the bill dialog and recomputes totals; with action "OLD" it first moves the selected line
 * from txnLines to deletedLines and redraws the list.
 */
package com.talmero.mAccountsFT.Txn;

import android.view.View;

class DismissClickListener implements View.OnClickListener
{
	private final String action;
    final TxnJV txnJV;

    DismissClickListener(TxnJV txnJV, String action)
    {
        this.txnJV = txnJV;
        this.action = action;

    }

	@Override
	public void onClick(View view)
	{
		if (action.equals("OLD"))
		{
			// The line is added to deletedLines before removal, so it is still held after it
			// leaves the visible list.
			Transaction line = TxnJV.txnLines.get(txnJV.selectedLinePosition);
			TxnJV.deletedLines.add(line);
			TxnJV.txnLines.remove(txnJV.selectedLinePosition);
			TxnJV.txnListView.invalidateViews();
		}
		txnJV.glCode = 0;
		txnJV.billDialog.dismiss();
		txnJV.updateTotals();
	}
}
