/*
 * Lists ledger names from "name" for a fixed groupName and re-runs M_Ledger.searchLedgerHelpByType
 * on each filter pass. The constructor obtains the MAccountsDbHelper via getInstance, creates the
 * M_Ledger, and stores the group value used for every query. Rows show the name, and
 * convertToString returns it, so a selection yields the same text. Only null is replaced by "%";
 * an empty string is passed as typed.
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
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Tables.M_Ledger;

public class LedgerSelectorCursorAdapter extends CursorAdapter {

	private Context context;
	private Cursor currentCursor;
	M_Ledger ledgerTable;
	/**
	 * Set once in the constructor and passed to searchLedgerHelpByType together with the filter
	 * text.
	 */
	String groupName;
	private MAccountsDbHelper service;

	public LedgerSelectorCursorAdapter(Context context, Cursor cursor,
			String groupName) {
		super(context, cursor);
		this.context = context;
		service = MAccountsDbHelper.getInstance(context);
		ledgerTable = new M_Ledger(context);
		this.groupName = groupName;
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		final LayoutInflater inflater = LayoutInflater.from(context);
		// single TextView row layout
		final TextView view = (TextView) inflater.inflate(
				R.layout.talmero_dropdown_item_1line, parent, false);
		// This text is set once more by bindView, which runs right after newView.
		view.setText(cursor.getString(cursor.getColumnIndexOrThrow("name")));
		return view;
	}

	@Override
	public void bindView(View view, Context arg1, Cursor cursor) {
		// Each searchLedgerHelpByType cursor must expose "name", or getColumnIndexOrThrow throws.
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
		if (constraint == null) {
			// A null constraint becomes "%", and groupName is passed unchanged in both branches.
			currentCursor = ledgerTable.searchLedgerHelpByType("%", groupName);
		} else {
			currentCursor = ledgerTable.searchLedgerHelpByType(constraint.toString(), groupName);
		}
		return currentCursor;
	}
}
