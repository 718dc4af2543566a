/*
 * Feeds a filtering list or drop-down with rows from UnitOfMeasure.searchUoms, narrowed by the
 * typed text and by a category fixed at construction. Each row shows its um_name column in a
 * spinneritem view. The framework's filter calls runQueryOnBackgroundThread for each new text,
 * draws rows through newView and bindView, and takes convertToString as the text of a chosen row.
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
import com.talmero.mAccountsFT.Tables.UnitOfMeasure;

public class FilteredUserNameCursorAdapter extends CursorAdapter {

	private Cursor currentCursor;
	private Context context;
	String filterKey;

	UnitOfMeasure searchTable;

	public FilteredUserNameCursorAdapter(Context context, Cursor c,
			String category) {
		super(context, c);
		this.context = context;
		searchTable = new UnitOfMeasure(context);
		// The category is stored once and passed as the second argument to every search, so
		// results from this adapter always stay within that category.
		filterKey = category;
	}

	@Override
	public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
		// A null constraint, as when the filter runs before any text is typed, is sent to the
		// search as "%" rather than as null.
		if (constraint == null) {
			currentCursor = searchTable.searchUoms("%", filterKey);
			return currentCursor;
		} else {
			currentCursor = searchTable
					.searchUoms(constraint.toString(), filterKey);
			return currentCursor;
		}
	}

	@Override
	public CharSequence convertToString(Cursor cur) {
		String desc = getUserName(cur);
		return desc;
	}

	@Override
	public View newView(Context context, Cursor cur, ViewGroup parent) {
		final LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.spinneritem, parent, false);
		TextView tv = (TextView) v;
		String uomName = cur.getString(cur.getColumnIndexOrThrow("um_name"));
		tv.setText(uomName);
		return v;
	}

	@Override
	public void bindView(View view, Context context, Cursor cur) {
		TextView tv = (TextView) view;
		int index = cur.getColumnIndexOrThrow("um_name");
		String uomName = cur.getString(index);
		tv.setText(uomName);
	}

	public String getUserName(Cursor cur) {
		String desc = cur.getString(cur.getColumnIndexOrThrow("um_name"));
		return desc;
	}

}
