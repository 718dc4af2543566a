/*
 * After each edit of a clear-amount field, parses the entered amount into txnDE.outstandingAmount.
 * When the row's type spinner is at position 1, it checks that amount against the limit for the
 * pending bill with the same name. If the amount exceeds the limit, the last character is removed
 * and a toast shows the limit. Otherwise, or when the check does not apply, it calls
 * removeBillsForEntry. The row's views are found through the ids last set by the focus listeners.
 */
package com.talmero.mAccountsFT.Txn;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.talmero.mAccountsFT.Services.TalmeroAutoCompleteTextView;
import com.talmero.mAccountsFT.Services.TalmeroTextView;
import com.talmero.mAccountsFT.Services.ToastUtil;

class ClearAmountWatcher implements TextWatcher
{
	final TxnDE txnDE;
	
	ClearAmountWatcher(TxnDE txnDE)
	{
		this.txnDE = txnDE;
	}
	
    @Override
    public void afterTextChanged(Editable s)
    {
        boolean blnEqual = false;
        Log.v("TxnDE", "after text ch in bill clr amt " + s.toString());
        // The views are looked up on every change because the ids point to whichever row last had
        // focus.
        txnDE.billTypeSpinnerEdit = (Spinner) txnDE.entryDialog.findViewById(txnDE.spinnerId);
        txnDE.clearAmountEdit = (EditText) txnDE.entryDialog.findViewById(txnDE.clearId);
        txnDE.billNameEdit = (TalmeroAutoCompleteTextView) txnDE.entryDialog.findViewById(txnDE.nameId);
        txnDE.billAmountEdit = (TalmeroTextView) txnDE.entryDialog.findViewById(txnDE.amountId);
        txnDE.refName = txnDE.billNameEdit.getText().toString().trim();
        double totalOsAmt = 0.00,osAmt=0.00;

        String osamt=null;
        // Commas and parentheses are stripped before parsing, so "(1,250.00)" parses as 1250.0;
        // text that still fails, such as an empty field, leaves outstandingAmount at 0.
        try
        {
            osamt=txnDE.clearAmountEdit.getText().toString().trim();
            osamt=osamt.replace(",","");
            osamt=osamt.replace("(","");
            osamt=osamt.replace(")","");

            txnDE.outstandingAmount = Double.parseDouble(osamt);
        }
        catch (Exception e)
        {
            txnDE.outstandingAmount = 0;
            Log.v("TxnDE", "NGS Exception in Bill Clear Amount "+e.toString()+" Amount " + osamt);
        }

        // Only spinner position 1 gets the limit check; any other position goes straight to
        // removeBillsForEntry.
        if (txnDE.billTypeSpinnerEdit.getSelectedItemPosition() == 1)
        {
            Log.v("TxnDE", "after text ch in bill clr amt after parsing " + txnDE.outstandingAmount + " sp pos " + txnDE.billTypeSpinnerEdit.getSelectedItemPosition());
            osamt=txnDE.billAmountEdit.getText().toString();
            osamt=osamt.replace(",","");
            osamt=osamt.replace("(","");
            osamt=osamt.replace(")","");
            // If the row's amount text fails to parse, osAmt stays 0 and the limit is the bill's
            // stored amount alone.
            try
            {
                osAmt = Double.parseDouble(osamt);
            }
            catch (Exception e)
            {
                Log.v("TxnDE", "Exception in OS Amount Parsing " + osamt + " Error " + e.toString());
            }
            for(int i = 0; i < TxnDE.pendingBillRows.size(); i++)
            {

                // The limit is the bill's stored amount minus the row's shown amount when
                // overpaid, and plus it otherwise: 500 plus 200 gives 700, so an entry of 800 is
                // rejected. It is computed for every bill but compared only for the one whose name
                // matches refName.
                if (TxnDE.pendingBillRows.get(i).isOverPaid())
                    totalOsAmt = TxnDE.pendingBillRows.get(i).getAmount() - osAmt;
                else
                    totalOsAmt = TxnDE.pendingBillRows.get(i).getAmount() + osAmt;
                Log.v("TxnDE", "sp checking condition  BillName " + txnDE.refName + " Bill Model Bill Name " + TxnDE.pendingBillRows.get(i).getBillName() + " enter amt "
                        + txnDE.outstandingAmount + "   o/s amt. " + TxnDE.pendingBillRows.get(i).getAmount() + " total OS Including " + totalOsAmt + " OverPaid " + TxnDE.pendingBillRows.get(i).isOverPaid());
                if (TxnDE.pendingBillRows.get(i).getBillName().equals(txnDE.refName))
                {
                    if (txnDE.outstandingAmount > totalOsAmt )
                    {
                        Log.v("TxnDE", "sp checking condition enter amt " + txnDE.outstandingAmount + "   o/s amt. " + TxnDE.pendingBillRows.get(i).getAmount() + " total OS Including " + totalOsAmt);
                        String strClearAmt = s.toString().trim();
                        // The last character of the changed text is dropped, e.g. "8000" becomes
                        // "800", written back with the cursor at the end.
                        if (strClearAmt.length() > 0)
                        {
                            strClearAmt = strClearAmt.substring(0, strClearAmt.length() - 1);
                            Log.v("TxnDE", "after text ch in bill name 2  " + strClearAmt);
                            txnDE.clearAmountEdit.setText(strClearAmt);
                            txnDE.clearAmountEdit.setSelection(txnDE.clearAmountEdit.getText().toString().trim().length());
                            s.clear();

                        }
                        ToastUtil.showToast(txnDE.activity, "Clearing amount cannot be more than " + txnDE.amountFormat.format(totalOsAmt),
                                Toast.LENGTH_SHORT);
                        // blnEqual marks a rejected entry; the break stops at the first matching
                        // bill and skips removeBillsForEntry.
                        blnEqual = true;
                        break;
                    }
                }
            }
        }
        if (blnEqual == false)
        {
            Log.v("TxnDE", "getBillsTotal in clrAmtWatcher ");
            txnDE.removeBillsForEntry();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }
}
