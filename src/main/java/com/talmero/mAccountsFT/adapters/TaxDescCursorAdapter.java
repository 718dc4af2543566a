/*
 * Supplies tax rows from M_TaxMaster.searchByDesc to a filtering list, matched on the typed text,
 * and shows each row's tax_desc column in a spinneritem view. The framework calls
 * runQueryOnBackgroundThread for each filter text, and newView or bindView to draw a row.
 * convertToString gives the text that a chosen row puts back in the field.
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
import com.talmero.mAccountsFT.Tables.M_TaxMaster;

public class TaxDescCursorAdapter extends CursorAdapter {

	private Cursor currentCursor;
	private Context context;

	M_TaxMaster taxMaster;

	public TaxDescCursorAdapter(Context context, Cursor c) {
		super(context, c);
		this.context = context;
		taxMaster = new M_TaxMaster(context);
	}

	@Override
	public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
		// With no typed text yet the constraint is null, so "%" is searched instead.
		if (constraint == null) {
			currentCursor = taxMaster.searchByDesc("%");
			return currentCursor;
		} else {
			currentCursor = taxMaster.searchByDesc(constraint.toString());
			return currentCursor;
		}
	}

	@Override
	public CharSequence convertToString(Cursor cur) {
		String desc = getDescription(cur);
		return desc;
	}

	@Override
	public View newView(Context context, Cursor cur, ViewGroup parent) {
		final LayoutInflater inflater= LayoutInflater.from(context);
		// The inflated layout is cast straight to TextView, so its root must be a TextView; every
		// cursor must also carry a tax_desc column or getColumnIndexOrThrow throws
		// IllegalArgumentException.
		View v = inflater.inflate(R.layout.spinneritem, parent, false);
		TextView tv = (TextView) v;
		String uomName=cur.getString(cur.getColumnIndexOrThrow("tax_desc"));
		tv.setText(uomName);
		return v;
	}

	@Override
	public void bindView(View view, Context context, Cursor cur) {
		TextView tv = (TextView) view;
		int index= cur.getColumnIndexOrThrow("tax_desc");
		String uomName=cur.getString(index);
		tv.setText(uomName);		
	}
	
	public String getDescription(Cursor cur){
		String desc = cur.getString(cur.getColumnIndexOrThrow("tax_desc"));
		return desc;
	}


}
