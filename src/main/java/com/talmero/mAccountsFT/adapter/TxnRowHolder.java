/*
 * Caches the name, debit, credit, balance and code views of one txn_row2 row, stored as its tag by
 * TxnTypeAdapter.
 */
package com.talmero.mAccountsFT.adapter;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

class TxnRowHolder {
	protected TextView nameView;
	protected TextView debitView;
	protected TextView creditView;
	protected TextView balanceView;
	protected TextView glcodeView;
	List tags = new ArrayList();
}
