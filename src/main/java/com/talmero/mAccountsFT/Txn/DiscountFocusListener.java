/*
 * Checks the discount description when focus moves: the owner's discount name is refreshed from
 * the input on every focus change, and leaving the description field while it is empty puts an
 * error mark on it.
 */
package com.talmero.mAccountsFT.Txn;

import android.view.View;

import com.talmero.mAccountsFT.R;

class DiscountFocusListener implements
		View.OnFocusChangeListener {
	
	final M_OT_DiscountDE owner;

	DiscountFocusListener(M_OT_DiscountDE dis) {
		this.owner = dis;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Runs for any view this listener is attached to, before the id check.
		this.owner.discountName = this.owner.discountInput.getText().toString();
		switch (v.getId()) {
			case R.id.disc_descedit:
				if (hasFocus == false) {
					if (this.owner.discountName == null || this.owner.discountName.length() == 0) {
						this.owner.discountInput.setError("Enter the Mandatory Values!");

					}
				}

				break;

		}
	}

}
