package com.talmero.mAccountsFT.adapter;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Any editor action on the credit field sends focus back to the account field and consumes the
 * event.
 */
class CreditEditorActionListener implements TextView.OnEditorActionListener {
    final LedgerEntryAdapter owner;
    private final LedgerRowHolder2 holder;

    CreditEditorActionListener(LedgerEntryAdapter owner,LedgerRowHolder2 holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        holder.account.requestFocus();
        return true;
    }
}
