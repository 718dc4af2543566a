/*
 * Caches the date, name, debit and credit views of one txn_browse_row, kept as its tag by
 * TxnDetailAdapter.
 */
package com.talmero.mAccountsFT.adapter;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

class SimpleRowHolder {
	protected TextView nameView;
	protected TextView dateView;
	protected TextView debitView;
	protected TextView creditView;
	
	List views = new ArrayList();
}
