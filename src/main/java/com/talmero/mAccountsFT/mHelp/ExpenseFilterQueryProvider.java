/*
 * Filters the expense list by passing the constraint text to the expenses table's search and
 * returning that cursor as the filtered rows.
 */
package com.talmero.mAccountsFT.mHelp;

import android.database.Cursor;
import android.widget.FilterQueryProvider;

class ExpenseFilterQueryProvider implements FilterQueryProvider {
	final ExpenseMaster_List expenseList;
	
	ExpenseFilterQueryProvider(ExpenseMaster_List expenseList) {
		this.expenseList = expenseList;
	}

	@Override
	public Cursor runQuery(CharSequence nameFilter) {
		return expenseList.expenses.searchExpenses(nameFilter.toString());
	}
}
