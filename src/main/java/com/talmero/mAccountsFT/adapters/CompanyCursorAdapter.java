/*
 * Lists company names, one per row, from the "company_name" column and re-runs
 * M_Company.searchPrimaryCompanies with the typed text when the adapter is filtered. newView sets
 * the text once, and bindView sets it again from the current cursor position, both right after
 * newView and on recycled rows. convertToString returns the same name, so a chosen row becomes
 * plain company-name text.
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
import com.talmero.mAccountsFT.Tables.M_Company;

public class CompanyCursorAdapter extends CursorAdapter {

	private Context context;
	private Cursor currentCursor;
	M_Company companyTable;

	public CompanyCursorAdapter(Context context, Cursor cursor) {
		super(context, cursor);
		this.context = context;
		companyTable = new M_Company(context);
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		final LayoutInflater inflater = LayoutInflater.from(context);
		// single TextView row layout
		final TextView view = (TextView) inflater.inflate(
				R.layout.talmero_dropdown_item_1line, parent, false);
		// CursorAdapter calls bindView straight after newView, so this text is set again there
		// from the same row.
		view.setText(cursor.getString(cursor.getColumnIndexOrThrow("company_name")));
		return view;
	}

	@Override
	public void bindView(View view, Context arg1, Cursor cursor) {
		// Each cursor from searchPrimaryCompanies must carry "company_name", or
		// getColumnIndexOrThrow throws.
		final int stringColumn = cursor.getColumnIndexOrThrow("company_name");
		((TextView) view).setText(cursor.getString(stringColumn));
	}

	public String extractCompanyName(Cursor cursor) {
		return cursor.getString(cursor.getColumnIndexOrThrow("company_name"));
	}

	@Override
	public CharSequence convertToString(Cursor cursor) {
		return extractCompanyName(cursor);
	}

	@Override
	public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
		if (constraint == null) {
			// A null constraint is never passed on; "%" goes in its place.
			currentCursor = companyTable.searchPrimaryCompanies("%");
		} else {
			currentCursor = companyTable.searchPrimaryCompanies(constraint.toString());
		}
		return currentCursor;
	}
}
