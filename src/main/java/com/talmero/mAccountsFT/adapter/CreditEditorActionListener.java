/*
 * Sends focus from a journal row's credit field to that row's account field whenever an editor
 * action fires, whatever the action id.
 */
package com.talmero.mAccountsFT.adapter;

import android.view.KeyEvent;
import android.widget.TextView;

class CreditEditorActionListener implements TextView.OnEditorActionListener {
    final LedgerEntryAdapter owner;
    private final LedgerEntryRowHolder holder;

    CreditEditorActionListener(LedgerEntryAdapter owner,LedgerEntryRowHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        holder.account.requestFocus();
        // Returning true marks the action consumed.
        return true;
    }
}
