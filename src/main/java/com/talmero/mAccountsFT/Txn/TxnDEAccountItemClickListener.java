/*
 * Handles picking an account from the party list: clears the reference rows, reads GL and SL codes
 * from the adapter's cursor, shows that GL's balance, loads its bills and zeroes the bill amounts
 * so the amount field starts empty and focused.
 */
package com.talmero.mAccountsFT.Txn;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import com.talmero.mAccountsFT.adapters.LedgerNameCursorAdapter;

class TxnDEAccountItemClickListener implements AdapterView.OnItemClickListener {
		
		final TxnDE txnDE;
		private final LedgerNameCursorAdapter accounts;
		
		TxnDEAccountItemClickListener(TxnDE txnDE, LedgerNameCursorAdapter accounts) {
			this.txnDE=txnDE;
			this.accounts=accounts;
		 }
		
		@Override
		public void onItemClick(AdapterView<?> av, View v, int position, long id) {
			
			
			
			txnDE.clearRefRows(true);
			
			Cursor cursor = accounts.getCursor();
			// The clicked position indexes the adapter's current cursor, so it must still be the
			// cursor the list shows.
			cursor.moveToPosition(position);
			
			 txnDE.glCode    = cursor.getLong(cursor.getColumnIndex("glcode"));
			 txnDE.slCode    = cursor.getLong(cursor.getColumnIndex("slcode"));
			 
			 
			  Double total = txnDE.txnDetails.getCurrentBalanceOf(txnDE.glCode);
			  
			  txnDE.balanceText = txnDE.amountFormat.format(total);
			  txnDE.balanceDisplay.setText(String.valueOf(txnDE.balanceText));
			
			
		   
		   txnDE.loadBills(txnDE.glCode,txnDE.maxSrNo,"NEW", false);
			
			txnDE.billBalance = 0.0;
			txnDE.unusedAmount = 0.0;
			txnDE.clearAmount = 0.0;
			txnDE.amountInputField.setText("");
			txnDE.amountInputField.requestFocus();
			txnDE.billsListView.setOnScrollListener(txnDE);
			
		}
	
}
