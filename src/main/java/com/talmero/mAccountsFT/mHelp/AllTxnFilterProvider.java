package com.talmero.mAccountsFT.mHelp;

import android.database.Cursor;
import android.util.Log;
import android.widget.FilterQueryProvider;

// Implementation of FilterQueryProvider interface to provide filter query
 class AllTxnFilterProvider implements FilterQueryProvider {
	final AllTxn_List list;
	AllTxnFilterProvider(AllTxn_List allTxn_List) {
		this.list = allTxn_List;
	}

	/**
	 * The typed constraint goes to searchTransactions unchanged, scoped by company, year and voucher
	 * type.
	 */
	@Override
	public Cursor runQuery(CharSequence constraint) {
		
		Log.v("Txn_List", "In TextChanged");

		// Query the transactions matching the typed text
		return list.txnDetails.searchTransactions(list.companyId,
						list.yearId,
						list.voucherTypeCode,
						constraint);

	}

}
