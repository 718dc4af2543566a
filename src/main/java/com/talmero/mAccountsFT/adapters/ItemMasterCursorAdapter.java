/*
 * Lists items by their "it_desc" description in one-line rows and reloads them through
 * M_Item_Master.searchItems as the filter text changes. Unlike the filtered item adapter, no group
 * restriction is passed, so the only query input is the typed text. The description is what each
 * row shows and also what convertToString returns for a selection.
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
import com.talmero.mAccountsFT.Tables.M_Item_Master;

public class ItemMasterCursorAdapter extends CursorAdapter {

	private Context context;
	private Cursor currentCursor;
	M_Item_Master itemTable;

	public ItemMasterCursorAdapter(Context context, Cursor cursor) {
		super(context, cursor);
		this.context = context;
		itemTable = new M_Item_Master(context);
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		final LayoutInflater inflater = LayoutInflater.from(context);
		// single TextView row layout
		final TextView view = (TextView) inflater.inflate(
				R.layout.talmero_dropdown_item_1line, parent, false);
		// bindView follows newView for the same row and writes this value again.
		view.setText(cursor.getString(cursor.getColumnIndexOrThrow("it_desc")));
		return view;
	}

	@Override
	public void bindView(View view, Context arg1, Cursor cursor) {
		// getColumnIndexOrThrow throws if "it_desc" is not in the cursor.
		final int stringColumn = cursor.getColumnIndexOrThrow("it_desc");
		((TextView) view).setText(cursor.getString(stringColumn));
	}

	public String extractDescription(Cursor cursor) {
		return cursor.getString(cursor.getColumnIndexOrThrow("it_desc"));
	}

	@Override
	public CharSequence convertToString(Cursor cursor) {
		return extractDescription(cursor);
	}

	@Override
	public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
		if (constraint == null) {
			// A null constraint turns into "%" before searchItems is called.
			currentCursor = itemTable.searchItems("%");
		} else {
			currentCursor = itemTable.searchItems(constraint.toString());
		}
		return currentCursor;
	}
}
