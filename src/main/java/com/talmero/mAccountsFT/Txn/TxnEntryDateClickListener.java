/*
 * Opens a date picker preset to the date shown in the clicked text view and passes the picked date
 * to TxnEntryDateSetListener.
 */
package com.talmero.mAccountsFT.Txn;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

class TxnEntryDateClickListener implements View.OnClickListener
{
    final TxnEntry txnEntry;

    TxnEntryDateClickListener(TxnEntry txnEntry)
    {
        this.txnEntry = txnEntry;
    }

    @Override
    public void onClick(View v)
    {
        TextView tv=(TextView)v;
        String date=tv.getText().toString();
        // date text is dd/MM/yyyy
        String [] dArray=date.split("/");
        // The parts are read as day, month and year; month 4 is passed as 3 because the picker
        // counts from 0. Text without three parts throws.
        DatePickerDialog dateDialog = new DatePickerDialog(txnEntry.context,0,new TxnEntryDateSetListener(txnEntry),Integer.valueOf(dArray[2]),Integer.valueOf(dArray[1])-1,Integer.valueOf(dArray[0]));
        dateDialog.show();
    }
}
