/*
 * Handles clicks on the ledger clear button by opening the ledger entry screen, marked as started
 * from a transaction, for a result with request code 1.
 */
package com.talmero.mAccountsFT.Txn;

import android.content.Intent;
import android.view.View;

import com.talmero.mAccountsFT.M_LedgerDE;
import com.talmero.mAccountsFT.R;

class DialogClearListener implements View.OnClickListener {
	final OrderDetail_List parent;


	DialogClearListener(OrderDetail_List parent) {
		this.parent = parent;

	}
	public void onClick(View view) {
	    
		// Clicks from any other view id are ignored.
		switch (view.getId()) {

			case R.id.acledgerClear: {   

				Intent intent = new Intent(parent.context, M_LedgerDE.class);
				intent.putExtra("FROM_TXN", "Y");
				parent.startActivityForResult(intent, 1);

			}

		}

	}

}
