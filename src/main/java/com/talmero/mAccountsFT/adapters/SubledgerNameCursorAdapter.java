/*
 * Lists subledger names from the "led_name" column and reloads them through
 * M_Ledger.searchSubledgers as filtering proceeds. This adapter reads "led_name", while the other
 * ledger adapters read "name", so its cursors need a different column. Rows show that name, and
 * convertToString returns it for a selection.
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

public class SubledgerNameCursorAdapter extends CursorAdapter {

	private Context context;
	private Cursor currentCursor;
	M_Ledger ledgerTable;

	public SubledgerNameCursorAdapter(Context context, Cursor cursor) {
		super(context, cursor);
		this.context = context;
		ledgerTable = new M_Ledger(context);
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		final LayoutInflater inflater = LayoutInflater.from(context);
		// single TextView row layout
		final TextView view = (TextView) inflater.inflate(
				R.layout.talmero_dropdown_item_1line, parent, false);
		// bindView runs next for this row and writes the same column again.
		view.setText(cursor.getString(cursor.getColumnIndexOrThrow("led_name")));
		return view;
	}

	@Override
	public void bindView(View view, Context arg1, Cursor cursor) {
		// A cursor without "led_name" makes getColumnIndexOrThrow throw.
		final int stringColumn = cursor.getColumnIndexOrThrow("led_name");
		((TextView) view).setText(cursor.getString(stringColumn));
	}

	public String extractLedgerName(Cursor cursor) {
		return cursor.getString(cursor.getColumnIndexOrThrow("led_name"));
	}

	@Override
	public CharSequence convertToString(Cursor cursor) {
		return extractLedgerName(cursor);
	}

	@Override
	public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
		if (constraint == null) {
			// Null becomes "%", and other text is passed to searchSubledgers unchanged.
			currentCursor = ledgerTable.searchSubledgers("%");
		} else {
			currentCursor = ledgerTable.searchSubledgers(constraint.toString());
		}
		return currentCursor;
	}
}
