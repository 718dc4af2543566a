/*
 * After each edit, recomputes the invoice line in order: item total, then discount, then tax, each
 * stored on the parent and written to its field, followed by a net total refresh.
 */
package com.talmero.mAccountsFT.Txn;

import android.text.Editable;
import android.text.TextWatcher;

class InvRecalcStringWatcher implements TextWatcher {
	final PUSA_INV parent;


	InvRecalcStringWatcher(PUSA_INV parent) {
		
		
		this.parent = parent;
		
	}
	public void afterTextChanged(Editable editable) {
	    
	    // The item value is stored on the parent first, so the discount and tax steps run after
	    // the parent holds the new value.
	    parent.itemValue = parent.calcItemTotal();
	    // The item value is shown unformatted through String.valueOf, while discount and tax go
	    // through the amount format.
	    parent.valueField.setText(String.valueOf(parent.itemValue));
	    
	    parent.discountAmount = parent.calcDiscountAmount();
	    parent.itemRemark = parent.amountFormat.format(parent.discountAmount);
	    parent.discountAmountField.setText(String.valueOf(parent.itemRemark));
	    
	    parent.taxAmount = parent.calcTaxAmount();
	    parent.itemRemarkExtra = parent.amountFormat.format(parent.taxAmount);
	    parent.taxAmountField.setText(String.valueOf(parent.itemRemarkExtra));
	    
	    parent.refreshNetTotal();
	}
	public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
	    
	}
	public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
	    
	}
}
