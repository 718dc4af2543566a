/*
 * Records the picked ledger's row id as the selected GL code and resets the selected SL code to 0.
 */
package com.talmero.mAccountsFT.Txn;

import android.view.View;
import android.widget.AdapterView;

class LedgerSelectListener implements AdapterView.OnItemClickListener {
	final OrderDetail_List parent;


	LedgerSelectListener(OrderDetail_List parent) {
		
		
		this.parent = parent;
		
	}
	public void onItemClick(AdapterView adapterview, View view, int position, long id) {
	    
	    // The long id is narrowed to int, so an id beyond int range would wrap.
	    parent.selectedGlCode = (int) id;
	    parent.selectedSlCode = 0;
	}
}
