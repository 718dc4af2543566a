/*
 * Puts the clicked list item's row id into TxnDE's accountIdField as text and into bankCashId,
 * then selects the first character of partyField.
 */
package com.talmero.mAccountsFT.Txn;

import android.view.View;
import android.widget.AdapterView;

class SelectionItemClickListener implements android.widget.AdapterView.OnItemClickListener {

		final TxnDE txnDE;
		
		SelectionItemClickListener(TxnDE txnDE) {
			this.txnDE=txnDE;
			
		 }
	
	 @Override
	 public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id){
		 
		 txnDE.accountIdField.setText(String.valueOf(id));
		 txnDE.bankCashId = id;
			
				txnDE.partyField.setSelection(0, 1);
			
		}
}
