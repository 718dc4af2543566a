/*
 * Fills one-line rows with discount descriptions taken from the "disc_desc" column and asks
 * M_Discount.searchDiscounts for a fresh cursor whenever filtering runs. The same column feeds the
 * new row in newView, the reused row in bindView, and the value from convertToString. A row's
 * display text and its selected text are therefore identical.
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
import com.talmero.mAccountsFT.Tables.M_Discount;

public class DiscountCursorAdapter extends CursorAdapter {

	private Context context;
	private Cursor currentCursor;
	M_Discount discountTable;

	public DiscountCursorAdapter(Context context, Cursor cursor) {
		super(context, cursor);
		this.context = context;
		discountTable = new M_Discount(context);
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		final LayoutInflater inflater = LayoutInflater.from(context);
		// single TextView row layout
		final TextView view = (TextView) inflater.inflate(
				R.layout.talmero_dropdown_item_1line, parent, false);
		// bindView runs after newView for the same position, so this value is written a second
		// time there.
		view.setText(cursor.getString(cursor.getColumnIndexOrThrow("disc_desc")));
		return view;
	}

	@Override
	public void bindView(View view, Context arg1, Cursor cursor) {
		// getColumnIndexOrThrow throws when "disc_desc" is absent, so every cursor handed to this
		// adapter needs that column.
		final int stringColumn = cursor.getColumnIndexOrThrow("disc_desc");
		((TextView) view).setText(cursor.getString(stringColumn));
	}

	public String extractDescription(Cursor cursor) {
		return cursor.getString(cursor.getColumnIndexOrThrow("disc_desc"));
	}

	@Override
	public CharSequence convertToString(Cursor cursor) {
		return extractDescription(cursor);
	}

	@Override
	public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
		if (constraint == null) {
			// Null filter text becomes "%", and any other text is passed to searchDiscounts as
			// typed.
			currentCursor = discountTable.searchDiscounts("%");
		} else {
			currentCursor = discountTable.searchDiscounts(constraint.toString());
		}
		return currentCursor;
	}
}
