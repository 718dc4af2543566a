/*
 * Shows item descriptions from "it_desc" in one-line rows, limited by a group filter fixed when
 * the adapter is built. Each filter pass calls M_Item_Master.getItemsWithRate with the typed text
 * and that stored groupFilter. Changing the group therefore needs a new adapter, because no setter
 * updates the field. The description is both the shown text and the value convertToString yields.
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

public class ItemMasterFilterCursorAdapter extends CursorAdapter {

	private Context context;
	private Cursor currentCursor;
	M_Item_Master itemTable;
	/**
	 * Set once in the constructor and sent as the second argument of every getItemsWithRate call.
	 */
	String groupFilter;

	public ItemMasterFilterCursorAdapter(Context context, Cursor cursor,
			String groupFilter) {
		super(context, cursor);
		this.context = context;
		itemTable = new M_Item_Master(context);
		this.groupFilter = groupFilter;
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		final LayoutInflater inflater = LayoutInflater.from(context);
		// single TextView row layout
		final TextView view = (TextView) inflater.inflate(
				R.layout.talmero_dropdown_item_1line, parent, false);
		// bindView rewrites this text for the same position right after newView returns.
		view.setText(cursor.getString(cursor.getColumnIndexOrThrow("it_desc")));
		return view;
	}

	@Override
	public void bindView(View view, Context arg1, Cursor cursor) {
		// Any cursor from getItemsWithRate must include "it_desc", or getColumnIndexOrThrow
		// throws.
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
			// Null text is replaced by "%", while groupFilter is passed unchanged in both
			// branches.
			currentCursor = itemTable.getItemsWithRate("%", groupFilter);
		} else {
			currentCursor = itemTable.getItemsWithRate(constraint.toString(), groupFilter);
		}
		return currentCursor;
	}
}
