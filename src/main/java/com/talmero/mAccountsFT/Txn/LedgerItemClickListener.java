/*
 * Picking a ledger from the list loads its glcode and slcode into the owner, shows that ledger's
 * current balance formatted by amountFormat, and moves focus on to the next input.
 */
package com.talmero.mAccountsFT.Txn;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.talmero.mAccountsFT.adapters.LedgerNameCursorAdapter;

class LedgerItemClickListener implements AdapterView.OnItemClickListener
{
    final PUSA_INV owner;
    private final LedgerNameCursorAdapter ledgerAccounts;
    private final EditText searchText;

    LedgerItemClickListener(PUSA_INV owner, LedgerNameCursorAdapter ledgerAccounts, EditText searchText)
    {
        super();
        this.owner = owner;
        this.ledgerAccounts = ledgerAccounts;
        this.searchText = searchText;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int position, long id)
    {
        Cursor cl = ledgerAccounts.getCursor();
        // The adapter's own cursor is moved to the clicked row before reading, so both codes come
        // from that row.
        cl.moveToPosition(position);
        owner.glCode = cl.getLong(cl.getColumnIndex("glcode"));
        owner.slCode = cl.getLong(cl.getColumnIndex("slcode"));
        double balance = owner.txnDetails.getCurrentBalanceOf(owner.glCode);
        owner.balanceText = owner.amountFormat.format(balance);
        owner.balanceView.setText(owner.balanceText);
        // The static entryKind "DISCOUNT" sends focus to searchText; any other kind sends it to
        // amountField.
        if(PUSA_INV.entryKind.equals("DISCOUNT"))
            searchText.requestFocus();
        else
            owner.amountField.requestFocus();
    }
}
