/*
 * In mode "OLD" it moves the line at txnRow from txnLines into deletedLines and redraws the list;
 * every mode then clears glCode, closes the entry dialog and recalculates the total.
 */
package com.talmero.mAccountsFT.Txn;

import android.view.View;

class ConfirmOldEntryListener implements View.OnClickListener
{
    final PUSA_INV owner;
    private final String mode;

    ConfirmOldEntryListener(PUSA_INV owner, String mode)
    {
        super();
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onClick(View view)
    {
        Transaction txnline;
        if(mode.equals("NEW"))
            ;
        if(mode.equals("OLD"))
        {
            txnline = (Transaction)PUSA_INV.txnLines.get(owner.txnRow);
            // The line is recorded in deletedLines before it leaves txnLines, so it stays
            // reachable once the list shrinks.
            PUSA_INV.deletedLines.add(txnline);
            PUSA_INV.txnLines.remove(owner.txnRow);
            PUSA_INV.txnListView.invalidateViews();
        }
        owner.glCode = 0L;
        owner.entryDialog.dismiss();
        owner.refreshTotal();
    }
}
