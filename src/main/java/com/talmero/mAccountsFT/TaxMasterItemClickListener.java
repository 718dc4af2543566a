package com.talmero.mAccountsFT;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import com.talmero.mAccountsFT.adapters.TaxDescCursorAdapter;

/**
 * Loads the picked tax record into the form, including its account name.
 */
class TaxMasterItemClickListener implements AdapterView.OnItemClickListener {

	final Tax_MasterDE activity;
	private final TaxDescCursorAdapter cursorAdapter;

	public void onItemClick(AdapterView adapterview, View view, int i, long l) {

		activity.selectedId = l;
		activity.idLabel.setText(String.valueOf(activity.selectedId));

		// A CursorAdapter's getItem returns its cursor moved to row i, so the columns below come
		// from the clicked row.
		Cursor cur = (Cursor)cursorAdapter.getItem(i);
		
		String description = cur.getString(cur.getColumnIndex("tax_desc"));
		activity.descField.setText(description);

		double percentage = cur.getDouble(cur.getColumnIndex("tax_perc"));
		activity.percentageField.setText(String.valueOf(percentage));
		
		activity.accountId = cur.getLong(cur.getColumnIndex("tax_account"));
		activity.showAccountName(activity.accountId);
		
		// The percentage is fully selected and focused, so the next keystrokes replace it.
		activity.percentageField.setSelection(0, activity.percentageField.length());
		activity.percentageField.requestFocus();	
		
		cur.close();
	}

	TaxMasterItemClickListener(Tax_MasterDE tax_masterde, TaxDescCursorAdapter taxdesccursoradapter) {
		super();
		activity = tax_masterde;
		cursorAdapter = taxdesccursoradapter;
	}
}
