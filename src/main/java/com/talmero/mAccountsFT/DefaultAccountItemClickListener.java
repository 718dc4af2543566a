/*
 * Handles a tap in the ledger search list. The row id is stored in the form's unusedYear field,
 * and the row's name column fills the group input with the caret placed after it.
 */
package com.talmero.mAccountsFT;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import com.talmero.mAccountsFT.adapters.LedgerSearchCursorAdapter;

class DefaultAccountItemClickListener implements AdapterView.OnItemClickListener {
    final M_DefaultACDE defaultAccount;
    private final LedgerSearchCursorAdapter cursorAdapter;

    DefaultAccountItemClickListener(M_DefaultACDE defaultAccount, LedgerSearchCursorAdapter cursorAdapter) {
        this.defaultAccount = defaultAccount;
        this.cursorAdapter = cursorAdapter;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.defaultAccount.unusedYear = (int) id;
        // The adapter item is cast to a Cursor, and the name is read from that cursor's current
        // row.
        Cursor cursor = (Cursor) this.cursorAdapter.getItem(position);
        String string = cursor.getString(cursor.getColumnIndex("name"));
        this.defaultAccount.groupInput.setText(string);
        // The selection uses the picked string's length, which matches the text just set.
        this.defaultAccount.groupInput.setSelection(string.length());
    }
}
