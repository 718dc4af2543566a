/*
 * Stores the typed credit amount on the Transaction tagged on a row's credit field, reacting only
 * in onTextChanged; the other two callbacks do nothing.
 */
package com.talmero.mAccountsFT.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.talmero.mAccountsFT.Services.AppUtils;
import com.talmero.mAccountsFT.Txn.Transaction;

class CreditTextWatcher implements TextWatcher {

    final LedgerEntryAdapter owner;
    private final LedgerEntryRowHolder holder;

    CreditTextWatcher(LedgerEntryAdapter owner, LedgerEntryRowHolder holder) {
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
                String creditString = sIncoming.toString();
                // The tag is read on every change rather than kept, so after a recycled row is
                // re-tagged the edits go to the entry now shown.
                Transaction curTxn = (Transaction) holder.credit.getTag();

                // Empty text resets the credit to 0 and shows the debit field again. Text parsing
                // to zero stores a credit of 0.
                if (creditString.length() > 0) {
                    // A negative parse result leaves the stored credit unchanged.
                    if(AppUtils.parseAmount(creditString).doubleValue() >= 0) {
                        Double creditValue = AppUtils.parseAmount(sIncoming.toString()).doubleValue();
                        curTxn.setCredit(creditValue);
                }
                } else {
                    // Debit is shown again because LedgerEntryAdapter hides it while the credit
                    // text parses above 0.
                    holder.debit.setVisibility(View.VISIBLE);
                    curTxn.setCredit(0.0);
                }


        }
}
