/*
 * Supplies the filtered cursor for the list's search. Each constraint goes to searchTransactions
 * together with the list's company, year and selected voucher type.
 */
package com.talmero.mAccountsFT.mHelp;

import android.database.Cursor;
import android.util.Log;
import android.widget.FilterQueryProvider;

class QueryProvider implements FilterQueryProvider
{
	final Txn_ListAll list;
	QueryProvider(Txn_ListAll list)
	{
		this.list = list;
	}
	@Override
	public Cursor runQuery(CharSequence constraint)
	{
		Log.v("Txn_ListALL", "In TextChanged");
        return list.txnDetails.searchTransactions(list.companyId, list.yearId,list.selectedVoucherType,constraint);
	}
}
