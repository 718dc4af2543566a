/*
 * Handles a tap on a customer row and ends the screen with that row as its result. The tapped row
 * is read by column name, and each value is stored on a field of the customer list. The same
 * values go into a result intent under their column names, so the caller must read those exact
 * keys. The result is set before the screen finishes, so the caller receives RESULT_OK together
 * with the extras.
 */
package com.talmero.mAccountsFT.mHelp;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

@SuppressWarnings("rawtypes")
class CustomerListItemClickListener implements AdapterView.OnItemClickListener {
	final Customer_Master_List customerList;
	
	CustomerListItemClickListener(Customer_Master_List customerList) {
		this.customerList = customerList;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		// The adapter item at the tapped position is a cursor already moved to that row, so the
		// reads below come from the tapped customer.
		Cursor currentCursor = (Cursor) parent.getItemAtPosition(position);
		customerList.companyId = currentCursor.getInt(currentCursor.getColumnIndex("_id"));
		customerList.partyName = currentCursor.getString(currentCursor.getColumnIndex("cm_name"));
		customerList.partyAddress = currentCursor.getString(currentCursor.getColumnIndex("cm_address"));
		customerList.partyCity = currentCursor.getString(currentCursor.getColumnIndex("cm_address1"));
		customerList.partyState = currentCursor.getString(currentCursor.getColumnIndex("cm_address2"));
		customerList.partyPhone = currentCursor.getString(currentCursor.getColumnIndex("cm_pincode"));
		customerList.partyEmail =  currentCursor.getString(currentCursor.getColumnIndex("cm_custno"));
		customerList.partyTaxId = currentCursor.getString(currentCursor.getColumnIndex("cm_vatno"));
		customerList.partyRemarks = currentCursor.getString(currentCursor.getColumnIndex("cm_glcode"));
		customerList.partyCode = currentCursor.getString(currentCursor.getColumnIndex("cm_slcode"));
		
		Intent resultIntent = new Intent();
		resultIntent.putExtra("_id", customerList.companyId);
		resultIntent.putExtra("cm_name", customerList.partyName);
		resultIntent.putExtra("cm_address", customerList.partyAddress);
		resultIntent.putExtra("cm_address1", customerList.partyCity);
		resultIntent.putExtra("cm_address2", customerList.partyState);
		resultIntent.putExtra("cm_pincode", customerList.partyPhone);
		resultIntent.putExtra("cm_custno", customerList.partyEmail);
		resultIntent.putExtra("cm_vatno", customerList.partyTaxId);
		// Unlike the other extras, cm_glcode is sent as an Integer parsed from the stored text:
		// "12" goes out as 12. A null or non-numeric value makes Integer.valueOf throw
		// NumberFormatException, so no result is set and the screen does not finish.
		resultIntent.putExtra("cm_glcode", Integer.valueOf(customerList.partyRemarks));
		resultIntent.putExtra("cm_slcode", customerList.partyCode);
		
		customerList.setResult(Activity.RESULT_OK, resultIntent);
		customerList.finish();
	}
}
