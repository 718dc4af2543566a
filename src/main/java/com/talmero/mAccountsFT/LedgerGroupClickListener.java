/*
 * Applies a picked group to the ledger being edited, unless the change would move a saved ledger
 * that has transactions out of a B or C internal group.
 */
package com.talmero.mAccountsFT;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.adapters.GroupCursorAdapter;

class LedgerGroupClickListener implements android.widget.AdapterView.OnItemClickListener {

    final M_LedgerDE ledgerDE;
    private final GroupCursorAdapter adapter;

    LedgerGroupClickListener(M_LedgerDE ledgerDE, GroupCursorAdapter adapter)
    {
        this.ledgerDE = ledgerDE;
        this.adapter = adapter;
    }

    public void onItemClick(AdapterView adapterview, View view, int position, long id)
    {
        // The adapter's cursor is moved to the clicked position so that group_internal and
        // group_name come from the chosen row.
        Cursor cursor = adapter.getCursor();
        cursor.moveToPosition(position);
        ledgerDE.groupInternal = cursor.getString(cursor.getColumnIndex("group_internal"));
        ledgerDE.pendingText = cursor.getString(cursor.getColumnIndex("group_name"));
        // The change is refused only when all four conditions hold: a saved ledger id, a last
        // internal type of B or C, a different new type, and at least one transaction. In that
        // case the old group name is restored.
        if(ledgerDE.ledgerIntId > 0L && (ledgerDE.lastGroupInternal.equals("B") || ledgerDE.lastGroupInternal.equals("C")) && !ledgerDE.groupInternal.equals(ledgerDE.lastGroupInternal) && ledgerDE.txn_details.countLedgerTxns(ledgerDE.ledgerIntId) > 0)
        {
            ledgerDE.groupInput.setText(ledgerDE.groupName);
            ledgerDE.groupInput.setSelection(ledgerDE.groupName.length());
            ToastUtil.showToast(ledgerDE.activity, "Transaction exists, Group cannot be changed ", Toast.LENGTH_SHORT);
        } else
        {
            ledgerDE.groupInput.setError(null);
            ledgerDE.groupIntId = id;
            // The tax mode is DUTIES only for a group named Duties & Taxes, in any letter case.
            if(ledgerDE.pendingText.equalsIgnoreCase("Duties & Taxes"))
                ledgerDE.setTaxMode("DUTIES");
            else
                ledgerDE.setTaxMode("NORMAL");
        }
    }
}
