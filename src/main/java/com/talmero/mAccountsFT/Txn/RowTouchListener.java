/*
 * Marks bills as being cleared when a row's spinner is touched and picks that row's fields: a
 * spinner id 3 above spinnerBaseIdInit yields name, amount and clear ids 3 above their bases.
 * Returning false lets the spinner still handle the touch.
 */
package com.talmero.mAccountsFT.Txn;

import android.view.MotionEvent;
import android.view.View;

class RowTouchListener implements View.OnTouchListener {
	
	final TxnDE txnDE;
	 
	 RowTouchListener(TxnDE txnDE) {
		this.txnDE=txnDE;
		
	 }

	 @Override
	 public boolean onTouch(View row, MotionEvent e) {
		
		 txnDE.billsClr = true;
		 
		 txnDE.spinnerId = row.getId();
		 
		 // Row offset derived from the touched spinner's id
		 int SpinnerNum = txnDE.spinnerId - txnDE.spinnerBaseIdInit;
		 
		 txnDE.nameId = txnDE.nameBaseIdInit + SpinnerNum;
		 
		 txnDE.amountId = txnDE.amountBaseIdInit + SpinnerNum;
		 
		 txnDE.clearId = txnDE.clearBaseIdInit + SpinnerNum;
		 
		 return false;
	 }
	
}
