package com.talmero.mAccountsFT.Txn;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.talmero.mAccountsFT.adapters.LedgerNameCursorAdapter;

class AccountItemClickListener3 implements AdapterView.OnItemClickListener {
	final TxnJV txn;
	private final LedgerNameCursorAdapter source;
	private final TextView label;

	AccountItemClickListener3(TxnJV instance,
			LedgerNameCursorAdapter adapter, TextView labelView) {
		txn = instance;
		source = adapter;
		label = labelView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		txn.setEditable(true);

		// The ledger and sub-ledger codes are read from the adapter's cursor at the clicked
		// position, then the cursor is closed.
		Cursor cursor = source.getLedgerCursor();
		cursor.moveToPosition(position);
		txn.ledgerCode = cursor.getLong(cursor
				.getColumnIndex("glcode"));
		txn.subLedgerCode = cursor.getLong(cursor
				.getColumnIndex("slcode"));
		// The balance of the newly chosen ledger is shown formatted in the label.
		txn.ledgerBalance = txn.ledgerDao.getBalance(txn.ledgerCode);
		txn.ledgerBalanceText = txn.numberFormat
				.format(txn.ledgerBalance);
		label.setText(txn.ledgerBalanceText);
		if (cursor != null) {
			cursor.close();
		}
		// Bills reload for the chosen ledger and the running totals restart at zero, as for a new
		// entry.
		txn.loadBills(txn.ledgerCode, txn.billListView,
				"NEW", false);
		txn.debitTotal = 0D;
		txn.creditTotal = 0D;
		txn.selectedAmount = 0D;
		txn.amountInput.setText("");

	}
}
