/*
 * When a bill is picked from the name suggestions, reads its name and outstanding amount from the
 * adapter's cursor and rejects a name already in savedBillNames. Otherwise it fills that row's
 * amount and clear-amount fields and records the name. It depends on BillNameFocusListener having
 * already set nameId, amountId and clearId for the focused row, since those ids locate the views
 * to fill.
 */
package com.talmero.mAccountsFT.Txn;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Toast;

import com.talmero.mAccountsFT.Services.TalmeroAutoCompleteTextView;
import com.talmero.mAccountsFT.Services.TalmeroTextView;
import com.talmero.mAccountsFT.Services.ToastUtil;

class BillNameItemClickListener implements AdapterView.OnItemClickListener
{
    final TxnDE txnDE;

    BillNameItemClickListener(TxnDE txnDE)
    {
        this.txnDE = txnDE;
    }

	@Override
	public void onItemClick(AdapterView<?> adapter, View v, int pos, long id)
	{
        Cursor cr = (Cursor) adapter.getItemAtPosition(pos);
        double amt=0;
        // Nothing happens if the cursor cannot move to the clicked position.
        if (cr.moveToPosition(pos))
        {
            txnDE.refName = cr.getString(cr.getColumnIndex("bl_name"));
            amt = cr.getDouble(cr.getColumnIndex("outstanding"));
            // The outstanding amount is shown as a magnitude, so -250.5 becomes 250.5.
            if (amt < 0)
                amt *= -1;
            Log.v("TxnDE", "et_refName id "+txnDE.nameId+" cal id "+(txnDE.amountBaseIdInit + (txnDE.nameId - txnDE.nameBaseIdInit)));
            txnDE.billNameEdit = (TalmeroAutoCompleteTextView) txnDE.entryDialog.findViewById(txnDE.nameId);
            txnDE.clearAmountEdit = (EditText) txnDE.entryDialog.findViewById(txnDE.clearId);
            txnDE.billAmountEdit = (TalmeroTextView) txnDE.entryDialog.findViewById(txnDE.amountId);

            // A bill can be chosen once per entry; a repeat empties the name field and reattaches
            // the adapter so the user can pick again.
            if (txnDE.refName != null && txnDE.savedBillNames.contains(txnDE.refName)) {
                ToastUtil.showToast(txnDE, txnDE.refName + " already selected", Toast.LENGTH_SHORT);
                txnDE.billNameEdit.setAdapter(txnDE.billNameAdapter);
                txnDE.billNameEdit.setText("");
                txnDE.billNameEdit.requestFocus();
            } else {
                txnDE.savedBillNames.add(txnDE.refName);

                txnDE.billAmountEdit.setText(txnDE.amountFormat.format(amt));
                // The clear amount is pre-filled with the full outstanding amount, and the
                // selection puts the cursor at the end of that text.
                txnDE.clearAmountEdit.requestFocus();
                txnDE.clearAmountEdit.setText(txnDE.amountFormat.format(amt));
                txnDE.clearAmountEdit.setSelection(txnDE.clearAmountEdit.getText().toString().length());

                txnDE.scrollToRow(0);
                Log.v("TxnDE", "on item click add bill name " + txnDE.refName);
            }
        }
	}
}
