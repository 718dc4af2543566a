/*
 * Shows ledger names from the "name" column, restricted to a group name given at construction, and
 * re-queries M_Ledger.searchLedgerHelp with the typed text and that group. It differs from the
 * other ledger adapters in also treating a constraint equal to "" like null. The shown name is
 * also the value convertToString produces for a chosen row.
 */
package com.talmero.mAccountsFT.adapters;

import android.content.Context;
import android.database.Cursor;
import android.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Tables.M_Ledger;

public class LedgerFilterCursorAdapter extends CursorAdapter {

	private Context context;
	private Cursor currentCursor;
	private M_Ledger ledgerTable;
	/**
	 * Fixed for the adapter's lifetime and passed as the second argument of each searchLedgerHelp
	 * call.
	 */
	private String groupName;

	public LedgerFilterCursorAdapter(Context context, Cursor cursor,
			String groupName) {
		super(context, cursor);
		this.context = context;
		this.groupName = groupName;
		ledgerTable = new M_Ledger(context);
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		final LayoutInflater inflater = LayoutInflater.from(context);
		// single TextView row layout
		final TextView view = (TextView) inflater.inflate(
				R.layout.talmero_dropdown_item_1line, parent, false);
		// bindView writes the same name again for this row straight after newView.
		view.setText(cursor.getString(cursor.getColumnIndexOrThrow("name")));
		return view;
	}

	@Override
	public void bindView(View view, Context arg1, Cursor cursor) {
		// getColumnIndexOrThrow throws if "name" is missing from a searchLedgerHelp cursor.
		final int stringColumn = cursor.getColumnIndexOrThrow("name");
		((TextView) view).setText(cursor.getString(stringColumn));
	}

	public String extractName(Cursor cursor) {
		return cursor.getString(cursor.getColumnIndexOrThrow("name"));
	}

	@Override
	public CharSequence convertToString(Cursor cursor) {
		return extractName(cursor);
	}

	@Override
	public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
		// Null, or a constraint equal to "", is sent as "%"; otherwise the typed text is passed
		// with the same groupName.
		if (constraint == null || constraint.equals("")) {
			currentCursor = ledgerTable.searchLedgerHelp("%", groupName);
		} else {
			currentCursor = ledgerTable.searchLedgerHelp(constraint.toString(), groupName);
		}
		return currentCursor;
	}
}
