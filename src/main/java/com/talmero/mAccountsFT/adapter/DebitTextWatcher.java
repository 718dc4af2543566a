/*
 * Mirrors a journal row's debit text into the Transaction tagged on its debit field on every text
 * change; only onTextChanged acts. Together with CreditTextWatcher it keeps the model in step with
 * whatever the user types.
 */
package com.talmero.mAccountsFT.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.talmero.mAccountsFT.Services.AppUtils;
import com.talmero.mAccountsFT.Txn.Transaction;

class DebitTextWatcher implements TextWatcher {

        final LedgerEntryAdapter owner;
        private final LedgerEntryRowHolder holder;

        DebitTextWatcher(LedgerEntryAdapter owner, LedgerEntryRowHolder holder) {
            this.owner = owner;
            this.holder = holder;
        }
             @Override
             public void afterTextChanged(Editable incoming)
             {

             }

             @Override
             public void beforeTextChanged(CharSequence sIncoming, int start,
             int count, int after)
             {

             }

             @Override
             public void onTextChanged(CharSequence sIncoming, int start,
             int before, int count)
                 {

                     String debitString = sIncoming.toString();
                     // The current tag decides the target, so a recycled row writes to the entry
                     // it now displays; getView sets that tag before setText, so the text change
                     // it fires writes the entry's own amount back.
                     Transaction curTxn = (Transaction) holder.debit.getTag();

                     // Empty text resets the debit to 0 and shows the credit field again. Text
                     // parsing to zero stores a debit of 0 and leaves the credit field as it is.
                     if (debitString.length() > 0) {
                         // Negative parse results are dropped, keeping the previous debit.
                         if(AppUtils.parseAmount(debitString).doubleValue() >= 0) {
                             Double debitValue = AppUtils.parseAmount(sIncoming.toString()).doubleValue();
                             curTxn.setDebit(debitValue);
                         }
                     } else {
                         curTxn.setDebit(0.0);
                         holder.credit.setVisibility(View.VISIBLE);
                     }


             }
}
