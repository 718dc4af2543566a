/*
 * Shows each bill from a cursor as one line of the form name, " - ", outstanding amount, and
 * fetches a new cursor whenever the filter text changes. The constructor fixes the ledger id, the
 * bill id list and the filter key. runQueryOnBackgroundThread passes all three, with the typed
 * text, to M_Bills.getOutstandingByName. newView only inflates the row, and bindView fills it from
 * the "bl_name" and "outstanding" columns. convertToString hands back the bare name, without the
 * amount, as the row's text value.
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
import com.talmero.mAccountsFT.Tables.M_Bills;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class BillsCursorAdapter extends CursorAdapter {

	private Context context;
	private Cursor currentCursor;
	long billFilterId = 0;
	private M_Bills billsTable;
	/**
	 * DecimalFormat uses only the last grouping interval in a pattern, so this groups in threes:
	 * 1234567.5 formats as "1,234,567.50".
	 */
	DecimalFormat amountFormat = new DecimalFormat("##,##,##,###.00");
	ArrayList billIds;
	String filterKey;
	

	public BillsCursorAdapter(Context context, Cursor cursor, long ledgerId, ArrayList billIds, String filterKey) {
		super(context, cursor);
		this.context = context;
		billsTable = new M_Bills(context);
		billFilterId = ledgerId;
		this.billIds = billIds;
		this.filterKey = filterKey;
		amountFormat.setMinimumFractionDigits(2);
		// negative amounts are shown without a minus sign
		amountFormat.setNegativePrefix("");
		// With the empty prefix above, -250 formats as "250.00 ", so the trailing space is the
		// only mark of a negative amount.
		amountFormat.setNegativeSuffix(" ");
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		final LayoutInflater inflater = LayoutInflater.from(context);
		// single TextView row layout
		final TextView view = (TextView) inflater.inflate(
				R.layout.talmero_dropdown_item_1line, parent, false);
		return view;
	}

	@Override
	public void bindView(View view, Context arg1, Cursor cursor) {
		// Every cursor this adapter receives must have both "bl_name" and "outstanding", because
		// getColumnIndexOrThrow throws IllegalArgumentException when a column is missing.
		String name = cursor.getString(cursor.getColumnIndexOrThrow("bl_name"));
		final int stringColumn = cursor.getColumnIndexOrThrow("outstanding");
		
		double amount = cursor.getDouble(stringColumn);
		// Example: bl_name "B12" with outstanding 1500 gives "B12 - 1,500.00".
		String dispStr = name +" - "+amountFormat.format(amount);
		((TextView) view).setText(dispStr);
	}

	public String extractName(Cursor cursor) {
		return cursor.getString(cursor.getColumnIndexOrThrow("bl_name"));
	}

	@Override
	public CharSequence convertToString(Cursor cursor) {
		return extractName(cursor);
	}

	@Override
	public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
		if (constraint == null) {
			// Only the name argument differs between the branches: it is null here and the typed
			// text below, while the two 0L values and the other null stay fixed.
			currentCursor = billsTable.getOutstandingByName(billFilterId, null, 0L, 0L, null, billIds, filterKey);
		} else {
			currentCursor = billsTable.getOutstandingByName(billFilterId, null, 0L, 0L, constraint.toString(), billIds, filterKey);
		}
		return currentCursor;
	}
}
