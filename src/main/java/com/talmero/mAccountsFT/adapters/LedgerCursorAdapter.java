/*
 * Lists ledger names from the "name" column as one-line rows and swaps in results from
 * M_Ledger.searchLedgerHelpAll when the adapter filters. No group or type limit is applied; only
 * the typed text reaches the query. The cursor given to the constructor is kept separately from
 * the cursors that filtering produces. convertToString returns the same name the row shows.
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

public class LedgerCursorAdapter extends CursorAdapter {

	private Context context;
	private M_Ledger ledgerTable;
	private Cursor currentCursor;
	/**
	 * Holds the constructor's cursor reference; filtering changes currentCursor but never
	 * reassigns this field.
	 */
	private Cursor initialCursor;

	public LedgerCursorAdapter(Context context, Cursor cursor) {
		super(context, cursor);
		this.context = context;
		this.initialCursor = cursor;
		ledgerTable = new M_Ledger(context);
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		final LayoutInflater inflater = LayoutInflater.from(context);
		// single TextView row layout
		final TextView view = (TextView) inflater.inflate(
				R.layout.talmero_dropdown_item_1line, parent, false);
		// CursorAdapter calls bindView after newView, so this name is written twice for a new row.
		view.setText(cursor.getString(cursor.getColumnIndexOrThrow("name")));
		return view;
	}

	@Override
	public void bindView(View view, Context arg1, Cursor cursor) {
		// Cursors from searchLedgerHelpAll must include "name", since getColumnIndexOrThrow throws
		// when it is missing.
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

	/**
	 * Runs on the filter's worker thread. Null turns into "%"; other text goes unchanged to
	 * searchLedgerHelpAll.
	 */
	@Override
	public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
		if (constraint == null) {
			currentCursor = ledgerTable.searchLedgerHelpAll("%");
		} else {
			currentCursor = ledgerTable.searchLedgerHelpAll(constraint.toString());
		}
		// The same cursor is returned and kept in currentCursor, so the field always holds the
		// latest filter result.
		return currentCursor;
	}
}
