/*
 * Stores the clicked list row's id as Transaction_Register's glCode, so the list's row ids serve
 * as GL codes.
 */
package com.talmero.mAccountsFT.Txn;

import android.view.View;
import android.widget.AdapterView;

class RegisterItemClickListener implements AdapterView.OnItemClickListener {
	
	final Transaction_Register register;
	
	RegisterItemClickListener(Transaction_Register register) {
		this.register=register;
		 
	 }

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long selGlcode) {
		register.glCode = selGlcode;
		
	}

	
}
