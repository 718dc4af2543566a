/*
 * Shows item group names from the "it_group" column, one per row, and fetches matching rows from
 * ItemGroupTable.searchItemGroups whenever the adapter filters. Rows are inflated in newView and
 * refreshed in bindView. convertToString turns a chosen row back into its group name, so the
 * visible text and the resulting text match.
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
import com.talmero.mAccountsFT.Tables.ItemGroupTable;

public class ItemGroupCursorAdapter extends CursorAdapter {

	private Context context;
	private Cursor currentCursor;
	ItemGroupTable itemGroupTable;

	public ItemGroupCursorAdapter(Context context, Cursor cursor) {
		super(context, cursor);
		this.context = context;
		itemGroupTable = new ItemGroupTable(context);
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		final LayoutInflater inflater = LayoutInflater.from(context);
		// single TextView row layout
		final TextView view = (TextView) inflater.inflate(
				R.layout.talmero_dropdown_item_1line, parent, false);
		// Overwritten right away by bindView for the same position.
		view.setText(cursor.getString(cursor.getColumnIndexOrThrow("it_group")));
		return view;
	}

	@Override
	public void bindView(View view, Context arg1, Cursor cursor) {
		// "it_group" must be present in every cursor, since getColumnIndexOrThrow throws
		// otherwise.
		final int stringColumn = cursor.getColumnIndexOrThrow("it_group");
		((TextView) view).setText(cursor.getString(stringColumn));
	}

	public String extractGroupName(Cursor cursor) {
		return cursor.getString(cursor.getColumnIndexOrThrow("it_group"));
	}

	@Override
	public CharSequence convertToString(Cursor cursor) {
		return extractGroupName(cursor);
	}

	@Override
	public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
		if (constraint == null) {
			// searchItemGroups receives "%" when there is no constraint and the raw text when
			// there is one.
			currentCursor = itemGroupTable.searchItemGroups("%");
		} else {
			currentCursor = itemGroupTable.searchItemGroups(constraint.toString());
		}
		return currentCursor;
	}
}
