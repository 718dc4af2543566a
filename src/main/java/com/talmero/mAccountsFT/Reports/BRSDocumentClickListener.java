/*
 * Marks one listed document as cleared on the date in backup.brsDateField, then closes its popup.
 * The click converts that date to yyyy/MM/dd and stores it through txnDetails.markCleared for this
 * row's document type and number. It then copies the date onto the Transaction at
 * backup.selectedPosition, restores the row height to backup.itemHeight and removes
 * backup.popupView from backup.itemLayout.
 */
package com.talmero.mAccountsFT.Reports;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.talmero.mAccountsFT.Txn.Transaction;

class BRSDocumentClickListener implements View.OnClickListener {
    final BRSBackup backup;

    private final View itemView;
    private final String docType;
    private final int docNo;

    BRSDocumentClickListener(BRSBackup backup, String type, int docNo, View view) {
        this.backup = backup;
        this.docType = type;
        this.docNo = docNo;
        this.itemView = view;
    }

    public void onClick(View v) {
        // The field text must be at least ten characters in dd/MM/yyyy form, or the substring
        // calls below throw.
        backup.brsDate = backup.brsDateField.getText().toString();
        // dd/MM/yyyy -> yyyy/MM/dd
        backup.brsDate = backup.brsDate.substring(6, 10) + "/" + backup.brsDate.substring(3, 5) + "/" + backup.brsDate.substring(0, 2);
        Log.v("BRS Date is ", backup.brsDate);
        Log.v("BRS Doc type ", docType);
        Log.v("BRS Doc no ", String.valueOf(docNo));
        backup.txnDetails.markCleared(backup.brsDate, docType, docNo);
        ((Transaction) backup.entries.get(backup.selectedPosition)).setClearDate(backup.brsDate);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, backup.itemHeight);
        itemView.setLayoutParams(params);
        itemView.requestLayout();
        backup.itemLayout.removeView(backup.popupView);
    }
}
