/*
 * Handles a ledger pick on the opening balance screen. It shows the row id, reads the gl and sl
 * codes from the adapter's cursor at the clicked position, and loads any stored opening balance
 * for that pair into the debit and credit inputs.
 */
package com.talmero.mAccountsFT;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import com.talmero.mAccountsFT.Tables.M_OPBalance;
import com.talmero.mAccountsFT.adapters.LedgerAliasCursorAdapter;

class OpBalanceClickListener implements android.widget.AdapterView.OnItemClickListener {

    final M_OPBalanceDE opBalanceDE;
    private final LedgerAliasCursorAdapter adapter;

    OpBalanceClickListener(M_OPBalanceDE opBalanceDE, LedgerAliasCursorAdapter adapter)
    {
        this.opBalanceDE = opBalanceDE;
        this.adapter = adapter;
    }

    public void onItemClick(AdapterView adapterview, View view, int position, long id)
    {
        opBalanceDE.idLabel.setText(String.valueOf(id));
        Cursor cursor = adapter.getCursor();
        cursor.moveToPosition(position);
        opBalanceDE.glCode = cursor.getLong(cursor.getColumnIndex("glcode"));
        opBalanceDE.slCode = cursor.getLong(cursor.getColumnIndex("slcode"));
        // Focus goes to debit with its whole text selected, so debit stays the target unless a
        // credit above zero is loaded below.
        opBalanceDE.debitInput.requestFocus();
        opBalanceDE.debitInput.setSelection(0, opBalanceDE.debitInput.getText().toString().length());
        // The variable is reused for a fresh query, and only this new cursor is closed at the end;
        // the adapter's cursor is left open.
        cursor = (new M_OPBalance(opBalanceDE.context)).getRowsForGlAccount(opBalanceDE.glCode, opBalanceDE.slCode);
        // With no stored row, the inputs and sums keep their earlier values and a save inserts.
        // With a row, its id is kept so a save updates it, and focus moves to credit only when
        // the credit is above zero.
        opBalanceDE.balanceId = 0;
        if(cursor.moveToFirst())
        {
            opBalanceDE.balanceId = cursor.getLong(cursor.getColumnIndex("_id"));
            opBalanceDE.debitSum = Double.valueOf(cursor.getDouble(cursor.getColumnIndex("op_debit")));
            opBalanceDE.creditSum = Double.valueOf(cursor.getDouble(cursor.getColumnIndex("op_credit")));
            if(opBalanceDE.debitSum == null)
                opBalanceDE.debitSum = Double.valueOf(0.0D);
            if(opBalanceDE.creditSum == null)
                opBalanceDE.creditSum = Double.valueOf(0.0D);
            // Debit and credit are written back as text, so a stored 0 shows as 0.0.
            opBalanceDE.debitInput.setText(String.valueOf(opBalanceDE.debitSum));
            opBalanceDE.creditInput.setText(String.valueOf(opBalanceDE.creditSum));
            if(opBalanceDE.creditSum.doubleValue() > 0.0D)
                opBalanceDE.creditInput.requestFocus();
        }
        cursor.close();
    }
}
