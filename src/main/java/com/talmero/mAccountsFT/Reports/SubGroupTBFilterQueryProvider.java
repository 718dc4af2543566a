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
				form.transactionDetails.searchSubGroupBalance(constraint);
		// The list's taps read the screen's cursor, so it follows the filtered rows.
		form.debitCursor = drCursor;
		return drCursor;
	}
	
	

}
