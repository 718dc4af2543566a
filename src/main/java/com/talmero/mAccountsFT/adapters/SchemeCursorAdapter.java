/*
 * Shows scheme names from the "scheme_name" column in one-line rows and refreshes them through
 * M_Scheme_Master.getSchemesByName when the adapter filters. Only the typed text, or "%" when
 * there is none, reaches the query. bindView fills each row, and convertToString returns the same
 * name as the text of a selection.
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
import com.talmero.mAccountsFT.Tables.M_Scheme_Master;

public class SchemeCursorAdapter extends CursorAdapter {

	private Context context;
	private Cursor currentCursor;
	M_Scheme_Master schemeTable;

	public SchemeCursorAdapter(Context context, Cursor cursor) {
		super(context, cursor);
		this.context = context;
		schemeTable = new M_Scheme_Master(context);
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		final LayoutInflater inflater = LayoutInflater.from(context);
		// single TextView row layout
		final TextView view = (TextView) inflater.inflate(
				R.layout.talmero_dropdown_item_1line, parent, false);
		// Set here, then written again by bindView for the same position.
		view.setText(cursor.getString(cursor.getColumnIndexOrThrow("scheme_name")));
		return view;
	}

	@Override
	public void bindView(View view, Context arg1, Cursor cursor) {
		// getColumnIndexOrThrow throws unless the cursor has "scheme_name".
		final int stringColumn = cursor.getColumnIndexOrThrow("scheme_name");
		((TextView) view).setText(cursor.getString(stringColumn));
	}

	public String extractSchemeName(Cursor cursor) {
		return cursor.getString(cursor.getColumnIndexOrThrow("scheme_name"));
	}

	@Override
	public CharSequence convertToString(Cursor cursor) {
		return extractSchemeName(cursor);
	}

	@Override
	public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
		if (constraint == null) {
			// With no constraint, "%" is what reaches getSchemesByName.
			currentCursor = schemeTable.getSchemesByName("%");
		} else {
			currentCursor = schemeTable.getSchemesByName(constraint.toString());
		}
		return currentCursor;
	}
}
