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
		// Commits bill rows first, but only when autoClear is set and bills exist.
		if(txnJV.autoClear && txnJV.billCount>0)
			txnJV.commitRows();
		try
		{
			// Unparseable amount text counts as 0, which skips the match check.
			txnJV.enteredAmount = Double.parseDouble(txnJV.amountField.getText().toString());
		}
		catch (Exception e)
		{
			txnJV.enteredAmount = 0;
		}
		
		// When bills exist and both amounts are positive, they must be exactly equal or the line
		// is not saved.
		if (txnJV.billCount > 0 && txnJV.billClearAmount > 0 && txnJV.enteredAmount > 0 && txnJV.enteredAmount != txnJV.billClearAmount)
		{
			ToastUtil.showToast(txnJV.activity, "Entered amount is NOT matching with Bill Clear Amount", Toast.LENGTH_SHORT);
		}				
		else
		{
            Log.v("TxnJV", "Alex st ent amt  " + txnJV.enteredAmount);
            long id = txnJV.saveLine(name);
            // Only a positive id closes the dialog and finishes the line.
            if (id > 0)
            {
                txnJV.selectedId = 0;
                txnJV.dialog.dismiss();
                txnJV.selectedId = 0;
                txnJV.dialog.dismiss();
                txnJV.finishLine("N", -1);
            }
		}
	}
}
