/*
 * When an expense is picked from a list, stores its row id on the owning screen and moves focus to
 * the amount field for entry.
 */
package com.talmero.mAccountsFT.Txn;

import android.view.View;
import android.widget.AdapterView;

class ExpensesItemClickListener implements
		AdapterView.OnItemClickListener {
	
	final M_OT_ExpensesDE owner;

	ExpensesItemClickListener(M_OT_ExpensesDE Oexp) {
		this.owner = Oexp;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos,
			long nId) {
		this.owner.expenseId = nId;
		this.owner.amountEdit.requestFocus();
	}

}
