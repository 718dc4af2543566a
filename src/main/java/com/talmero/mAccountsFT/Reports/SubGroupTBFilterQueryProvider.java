package com.talmero.mAccountsFT.Reports;

import android.database.Cursor;
import android.util.Log;
import android.widget.FilterQueryProvider;

class SubGroupTBFilterQueryProvider implements FilterQueryProvider {

	final TFormSubGroupTB form;

	SubGroupTBFilterQueryProvider(TFormSubGroupTB form) {
		this.form = form;
	}
	
	@Override
	public Cursor runQuery(CharSequence constraint) {
		Log.v("TFormSubGroupTB", "In TextChanged");
		Cursor drCursor =
				form.transactionDetails.searchSubGroupBalance(form.cursorColumns, constraint);
		return drCursor;
	}
	
	

}
