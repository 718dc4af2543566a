/*
 * Responds to a tap on a ledger suggestion by copying that row's GL code, subledger code, name and
 * internal group from the adapter's cursor into the shared ACSelection, then moving focus from the
 * account input to the toggle button.
 */
package com.talmero.mAccountsFT.Reports;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.talmero.mAccountsFT.adapters.LedgerNameCursorAdapter;

class AccountSelectionClickListener implements AdapterView.OnItemClickListener {
    final ACSelection selection;
    private final LedgerNameCursorAdapter cursorSource;

    AccountSelectionClickListener(ACSelection acselection, LedgerNameCursorAdapter ledgernamecursoradapter) {
        selection = acselection;
        cursorSource = ledgernamecursoradapter;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The cursor is moved to the tapped position first because it is shared with the adapter
        // and may be on any row.
        Cursor cursor = cursorSource.getCursor();
        cursor.moveToPosition(position);
        selection.glCode = cursor.getLong(cursor.getColumnIndex("glcode"));
        selection.subledgerCode = cursor.getLong(cursor.getColumnIndex("slcode"));
        selection.ledgerName = cursor.getString(cursor.getColumnIndex("name"));
        selection.groupInternal = cursor.getString(cursor.getColumnIndex("group_internal"));
        selection.accountInput.clearFocus();
        Log.v("ACSelection", "Hello in on item click");
        selection.toggleButton.requestFocusFromTouch();
        selection.toggleButton.requestFocus();
    }
}
