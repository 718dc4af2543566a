/*
 * After each edit, recomputes the invoice line's item total, discount and tax in that order,
 * stores each on the parent, shows it in its field, and ends by refreshing the net total.
 */
package com.talmero.mAccountsFT.Txn;

import android.text.Editable;
import android.text.TextWatcher;

class InvRecalcWatcher implements TextWatcher {
	final PUSA_INV parent;


	InvRecalcWatcher(PUSA_INV parent) {
		
		
		this.parent = parent;
		
	}
	public void afterTextChanged(Editable editable) {
	    
	    parent.itemValue = parent.calcItemTotal();
	    // The raw double is shown for the item value, so 12.5 appears as "12.5", whereas discount
	    // and tax are shown through amountFormat.
	    parent.valueField.setText(String.valueOf(parent.itemValue));
	    
	    parent.discountAmount = parent.calcDiscountAmount();
	    parent.itemRemark = parent.amountFormat.format(parent.discountAmount);
	    parent.discountAmountField.setText(String.valueOf(parent.itemRemark));
	    
	    parent.taxAmount = parent.calcTaxAmount();
	    parent.itemRemarkExtra = parent.amountFormat.format(parent.taxAmount);
	    parent.taxAmountField.setText(parent.itemRemarkExtra);
	    
	    // Refreshing last means the net total is rebuilt only once all three amounts are in place.
	    parent.refreshNetTotal();
	}
	public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
	    
	}
	public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
	    
	}
}
