/*
 * Filters the customer list by turning each constraint into a string, passing it to the customer
 * table's search and returning the resulting cursor as the matching rows.
 */
package com.talmero.mAccountsFT.mHelp;

import android.database.Cursor;
import android.widget.FilterQueryProvider;

class CustomerFilterQueryProvider implements FilterQueryProvider {
	final Customer_Master_List customerList;
	
	CustomerFilterQueryProvider(Customer_Master_List customerList) {
		this.customerList = customerList;
	}
	
	@Override
	public Cursor runQuery(CharSequence constraint) {
		return customerList.customerTable.searchCustomers(constraint.toString());
	}
}
