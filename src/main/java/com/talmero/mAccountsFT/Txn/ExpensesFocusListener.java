/*
 * Checks the expense description when focus moves: the owner's expense name is refreshed from the
 * input on every focus change, and leaving the description field while it is empty puts an error
 * mark on it.
 */
package com.talmero.mAccountsFT.Txn;

import android.view.View;

import com.talmero.mAccountsFT.R;

class ExpensesFocusListener implements
		View.OnFocusChangeListener {
	
	final M_OT_ExpensesDE owner;
	
	ExpensesFocusListener(M_OT_ExpensesDE oExpe) {
		this.owner = oExpe;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Runs for any view this listener is attached to, before the id check.
		this.owner.expenseName = this.owner.expenseInput.getText().toString();
		switch (v.getId()) {
			case R.id.exp_descedit:
				if (hasFocus == false) {
					if (this.owner.expenseName == null || this.owner.expenseName.length() == 0) {
						this.owner.expenseInput.setError("Enter the Mandatory Values!");
						
					}
				}

				break;

		}
	}

}
