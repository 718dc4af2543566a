/*
 * Backs a filtering list with rows from M_User_Master.searchByName, matched on the typed text, and
 * shows each row's um_name column in a spinneritem view. The framework runs
 * runQueryOnBackgroundThread for each filter text and draws rows with newView and bindView.
 * convertToString returns the name that a picked row puts into the field.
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

public class UserNameCursorAdapter extends CursorAdapter {
	
	private Cursor currentCursor;
	private Context context;
	
	M_User_Master userMaster;
	
	public UserNameCursorAdapter(Context context, Cursor c) {
		super(context, c);
		this.context = context;
		userMaster = new M_User_Master(context);
	}
	
	@Override
	public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
		// A null constraint, seen before anything is typed, is replaced by "%" for the search.
		if (constraint == null) {
			currentCursor = userMaster.searchByName("%");
			return currentCursor;
		} else {
			currentCursor = userMaster.searchByName(constraint.toString());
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
		final LayoutInflater inflater= LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.spinneritem, parent, false);
		TextView tv = (TextView) v;
		// The layout root is cast to TextView, and the cursor must have an um_name column or
		// getColumnIndexOrThrow throws IllegalArgumentException.
		String uomName=cur.getString(cur.getColumnIndexOrThrow("um_name"));
		tv.setText(uomName);
		return v;
	}

	@Override
	public void bindView(View view, Context context, Cursor cur) {
		TextView tv = (TextView) view;
		int index= cur.getColumnIndexOrThrow("um_name");
		String uomName=cur.getString(index);
		tv.setText(uomName);		
	}
	
	public String getUserName(Cursor cur){
		String desc = cur.getString(cur.getColumnIndexOrThrow("um_name"));
		return desc;
	}

}
