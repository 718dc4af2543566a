/*
 * Backs a filtering list with rows from M_User_Master.searchByCode, matched on the typed text, and
 * shows each row's um_code column in a spinneritem view. The framework runs
 * runQueryOnBackgroundThread for each filter text and draws rows with newView and bindView.
 * convertToString returns the code that a picked row puts into the field.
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
import com.talmero.mAccountsFT.Tables.M_User_Master;

public class UserCodeCursorAdapter extends CursorAdapter {
	
	private Cursor currentCursor;
	private Context context;
	
	M_User_Master userMaster;
	
	public UserCodeCursorAdapter(Context context, Cursor c) {
		super(context, c);
		this.context = context;
		userMaster = new M_User_Master(context);
	}
	
	@Override
	public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
		// A null constraint, seen before anything is typed, is replaced by "%" for the search.
		if (constraint == null) {
			currentCursor = userMaster.searchByCode("%");
			return currentCursor;
		} else {
			currentCursor = userMaster.searchByCode(constraint.toString());
			return currentCursor;
		}
	}

	@Override
	public CharSequence convertToString(Cursor cur) {
		String desc = getUserCode(cur);
		return desc;
	}

	@Override
	public View newView(Context context, Cursor cur, ViewGroup parent) {
		final LayoutInflater inflater= LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.spinneritem, parent, false);
		TextView tv = (TextView) v;
		// The layout root is cast to TextView, and the cursor must have an um_code column or
		// getColumnIndexOrThrow throws IllegalArgumentException.
		String uomName=cur.getString(cur.getColumnIndexOrThrow("um_code"));
		tv.setText(uomName);
		return v;
	}

	@Override
	public void bindView(View view, Context context, Cursor cur) {
		TextView tv = (TextView) view;
		int index= cur.getColumnIndexOrThrow("um_code");
		String uomName=cur.getString(index);
		tv.setText(uomName);		
	}
	
	public String getUserCode(Cursor cur){
		String desc = cur.getString(cur.getColumnIndexOrThrow("um_code"));
		return desc;
	}

}
