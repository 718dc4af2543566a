/*
 * Records the tapped customer: the row id becomes SOP's customerId, which saveOrder requires. The
 * name is shown in the customer label, and a toast echoes the id.
 */
package com.talmero.mAccountsFT.SOP;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.talmero.mAccountsFT.Services.ToastUtil;

class LedgerClickListener implements AdapterView.OnItemClickListener
{
    final SOP sop;

    LedgerClickListener(SOP sop){ this.sop = sop;}
    public void onItemClick(AdapterView<?> parent, View view,int position, long id)
    {
        sop.customerId = id;
        // The adapter's current cursor reflects any active filter, so the tapped position indexes
        // the rows as they are shown.
        Cursor clickedLedger = sop.ledgerAdapter.getCursor();
        clickedLedger.moveToPosition(position);
        String ledgerName = clickedLedger.getString(clickedLedger.getColumnIndex("led_name"));
        sop.customerLabel.setText(ledgerName);

        ToastUtil.showToast(sop.activity, "Cust id is " + sop.customerId, Toast.LENGTH_SHORT);
    }
}
