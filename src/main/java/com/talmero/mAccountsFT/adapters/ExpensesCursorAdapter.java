/*
 * Turns each expense row into a one-line view showing the "exp_desc" column and reloads the rows
 * through M_Expenses.searchExpenses when filter text arrives. Display and conversion share one
 * column: bindView shows it, and convertToString returns it as the text a selection produces.
 * runQueryOnBackgroundThread returns the new cursor and also keeps it in currentCursor.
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
import com.talmero.mAccountsFT.Tables.M_Expenses;

public class ExpensesCursorAdapter extends CursorAdapter {

	private Context context;
	private Cursor currentCursor;
	M_Expenses expensesTable;

	public ExpensesCursorAdapter(Context context, Cursor cursor) {
		super(context, cursor);
		this.context = context;
		expensesTable = new M_Expenses(context);
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		final LayoutInflater inflater = LayoutInflater.from(context);
		// single TextView row layout
		final TextView view = (TextView) inflater.inflate(
				R.layout.talmero_dropdown_item_1line, parent, false);
		view.setText(cursor.getString(cursor.getColumnIndexOrThrow("exp_desc")));
		return view;
	}

	@Override
	public void bindView(View view, Context arg1, Cursor cursor) {
		// Missing "exp_desc" makes getColumnIndexOrThrow throw, so searchExpenses must return that
		// column.
		final int stringColumn = cursor.getColumnIndexOrThrow("exp_desc");
		((TextView) view).setText(cursor.getString(stringColumn));
	}

	public String extractDescription(Cursor cursor) {
		return cursor.getString(cursor.getColumnIndexOrThrow("exp_desc"));
	}

	@Override
	public CharSequence convertToString(Cursor cursor) {
		return extractDescription(cursor);
	}

	@Override
	public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
		if (constraint == null) {
			// Null is swapped for "%" before searchExpenses is called, and non-null text is passed
			// unchanged.
			currentCursor = expensesTable.searchExpenses("%");
		} else {
			currentCursor = expensesTable.searchExpenses(constraint.toString());
		}
		return currentCursor;
	}
}
