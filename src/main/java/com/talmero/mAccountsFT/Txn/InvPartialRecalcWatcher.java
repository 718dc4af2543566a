/*
 * After each edit, recomputes the discount and tax amounts of the current invoice line, writes
 * their formatted text to the matching fields and refreshes the net total; unlike the other recalc
 * watchers it leaves the item value as it is.
 */
package com.talmero.mAccountsFT.Txn;

import android.text.Editable;
import android.text.TextWatcher;

class InvPartialRecalcWatcher implements TextWatcher {
	final PUSA_INV parent;


	InvPartialRecalcWatcher(PUSA_INV parent) {
		
		
		this.parent = parent;
		
	}
	public void afterTextChanged(Editable editable) {
	    
	 
	    parent.discountAmount = parent.calcDiscountAmount();
	    parent.itemRemark = parent.amountFormat.format(parent.discountAmount);
	    parent.discountAmountField.setText(String.valueOf(parent.itemRemark));
	    
	  
	    parent.taxAmount = parent.calcTaxAmount();
	    parent.itemRemarkExtra = parent.amountFormat.format(parent.taxAmount);
	    parent.taxAmountField.setText(String.valueOf(parent.itemRemarkExtra));
	    
	    // The net total is refreshed only after both amounts and their fields have been updated.
	    parent.refreshNetTotal();
	}
	public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
	    
	}
	public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
	    
	}
}
