/*
 * Confirms a journal line in the bill dialog. It may first save the ledger's bills, then parses
 * the dialog amount. The line is committed unless bills exist with a positive clear total that
 * differs from the entered amount. A positive id from commitLine resets glCode, closes the dialog
 * and resets the row layout.
 */
package com.talmero.mAccountsFT.Txn;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.talmero.mAccountsFT.Services.ToastUtil;

class ConfirmAmountClickListener implements View.OnClickListener
{
	private final String name;
    final TxnJV txnJV;

    ConfirmAmountClickListener(TxnJV txnJV, String name)
    {
        this.txnJV = txnJV;
        this.name = name;

    }

	@Override
	public void onClick(View view)
	{
		// Bills are saved before the amount check, but only when autoSetAmount is set and at least
		// one bill row exists.
		if(txnJV.autoSetAmount && txnJV.billRowCount>0)
			txnJV.saveBillsForLedger();
		try
		{
			// Any parse failure gives 0, and a zero amount skips the match check below.
			txnJV.savedAmount = txnJV.decimalFormat.parse(txnJV.dialogAmount.getText().toString()).doubleValue();
		}
		catch (Exception e)
		{
			txnJV.savedAmount = 0;
		}
		
		// When bills exist and both amounts are positive, they must be equal (within floating-point
		// rounding) or the line is not saved.
		if (txnJV.billRowCount > 0 && txnJV.billClearTotal > 0 && txnJV.savedAmount > 0 && Math.abs(txnJV.savedAmount - txnJV.billClearTotal) > 1e-6)
		{
			ToastUtil.showToast(txnJV.activity, "Entered amount is NOT matching with Bill Clear Amount", Toast.LENGTH_SHORT);
		}				
		else
		{
            Log.v("TxnJV", "Alex st ent amt  " + txnJV.savedAmount);
            long id = txnJV.commitLine(name);
            if (id > 0)
            {
                txnJV.glCode = 0;
                txnJV.billDialog.dismiss();
                txnJV.glCode = 0;
                txnJV.billDialog.dismiss();
                txnJV.setRowLayoutParams("N", -1);
            }
		}
	}
}
