/*
 * Shows tax classification names from the "tc_name" column in one-line rows and re-queries
 * M_TaxClassification.searchByName with the filter text. The constructor fetches the
 * MAccountsDbHelper via getInstance and then builds the table object used for every query. Each
 * filter pass replaces currentCursor with the returned cursor. The shown name is also the value
 * convertToString returns when a row is chosen.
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
import com.talmero.mAccountsFT.Tables.M_TaxClassification;

public class TaxClassificationCursorAdapter extends CursorAdapter {

	private Context context;
	private Cursor currentCursor;
	M_TaxClassification taxClassificationTable;

	private MAccountsDbHelper service;

	public TaxClassificationCursorAdapter(Context context, Cursor cursor) {
		super(context, cursor);
		this.context = context;
		// getInstance is called before M_TaxClassification is constructed.
		service = MAccountsDbHelper.getInstance(context);
		taxClassificationTable = new M_TaxClassification(context);
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		final LayoutInflater inflater = LayoutInflater.from(context);
		// single TextView row layout
		final TextView view = (TextView) inflater.inflate(
				R.layout.talmero_dropdown_item_1line, parent, false);
		// CursorAdapter calls bindView directly after newView, so this text is set twice for a new
		// row.
		view.setText(cursor.getString(cursor.getColumnIndexOrThrow("tc_name")));
		return view;
	}

	@Override
	public void bindView(View view, Context arg1, Cursor cursor) {
		// getColumnIndexOrThrow throws if "tc_name" is missing, so searchByName must return that
		// column.
		final int stringColumn = cursor.getColumnIndexOrThrow("tc_name");
		((TextView) view).setText(cursor.getString(stringColumn));
	}

	public String extractName(Cursor cursor) {
		return cursor.getString(cursor.getColumnIndexOrThrow("tc_name"));
	}

	@Override
	public CharSequence convertToString(Cursor cursor) {
		return extractName(cursor);
	}

	@Override
	public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
		if (constraint == null) {
			// A null constraint is replaced by "%"; any other text goes to searchByName as typed.
			currentCursor = taxClassificationTable.searchByName("%");
		} else {
			currentCursor = taxClassificationTable.searchByName(constraint.toString());
		}
		return currentCursor;
	}
}
