/*
 * Runs when a ledger is picked from the account suggestions. It clears bill rows, stores the
 * picked glcode and slcode, shows that ledger's current balance in the given label, loads its bill
 * references in NEW mode and zeroes the running amounts and amount field.
 */
package com.talmero.mAccountsFT.Txn;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.talmero.mAccountsFT.adapters.LedgerNameCursorAdapter;

class TxnJVAccountItemClickListener implements AdapterView.OnItemClickListener {
	final TxnJV txn;
	private final LedgerNameCursorAdapter source;
	private final TextView label;

	TxnJVAccountItemClickListener(TxnJV instance,
			LedgerNameCursorAdapter adapter, TextView labelView) {
		txn = instance;
		source = adapter;
		label = labelView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Rows are reset before glCode changes, so the previous ledger's bill rows are gone before
		// the new references load.
		txn.resetBillRows(true);

		// The ledger and sub-ledger codes are read from the adapter's cursor at the clicked
		// position.
		Cursor cursor = source.getCursor();
		cursor.moveToPosition(position);
		txn.glCode = cursor.getLong(cursor
				.getColumnIndex("glcode"));
		txn.slCode = cursor.getLong(cursor
				.getColumnIndex("slcode"));
		txn.balanceAmount = txn.txnDetails.getCurrentBalanceOf(txn.glCode);
		txn.balanceValue = txn.numberFormat
				.format(txn.balanceAmount);
		label.setText(txn.balanceValue);
		txn.loadBillRefs(txn.glCode, txn.maxSrNo,
				"NEW", false);
		txn.billClearTotal = 0D;
		txn.savedAmount = 0D;
		txn.lastBalance = 0D;
		txn.dialogAmount.setText("");

	}
}
