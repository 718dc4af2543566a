/*
 * Presents account group names from the "group_name" column as one-line rows and re-queries
 * M_Group.searchGroups on filter input. The constructor obtains the MAccountsDbHelper via
 * getInstance and creates the M_Group used for every query. newView and bindView both write the
 * name, and convertToString returns it as the row's text value. Each filter pass replaces
 * currentCursor with the newest result.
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
import com.talmero.mAccountsFT.Tables.M_Group;

public class GroupCursorAdapter extends CursorAdapter {

	private Context context;
	private Cursor currentCursor;
	M_Group groupTable;
	private MAccountsDbHelper service;

	public GroupCursorAdapter(Context context, Cursor cursor) {
		super(context, cursor);
		this.context = context;
		// getInstance is called before M_Group is constructed.
		service = MAccountsDbHelper.getInstance(context);
		groupTable = new M_Group(context);
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		final LayoutInflater inflater = LayoutInflater.from(context);
		// single TextView row layout
		final TextView view = (TextView) inflater.inflate(
				R.layout.talmero_dropdown_item_1line, parent, false);
		// The text is set here and then again in bindView, which CursorAdapter calls immediately
		// after newView.
		view.setText(cursor.getString(cursor.getColumnIndexOrThrow("group_name")));
		return view;
	}

	@Override
	public void bindView(View view, Context arg1, Cursor cursor) {
		// Cursors without "group_name" make getColumnIndexOrThrow throw.
		final int stringColumn = cursor.getColumnIndexOrThrow("group_name");
		((TextView) view).setText(cursor.getString(stringColumn));
	}

	public String extractGroupName(Cursor cursor) {
		return cursor.getString(cursor.getColumnIndexOrThrow("group_name"));
	}

	@Override
	public CharSequence convertToString(Cursor cursor) {
		return extractGroupName(cursor);
	}

	@Override
	public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
		if (constraint == null) {
			// A null constraint becomes "%"; any other text reaches searchGroups unchanged.
			currentCursor = groupTable.searchGroups("%");
		} else {
			currentCursor = groupTable.searchGroups(constraint.toString());
		}
		return currentCursor;
	}
}
