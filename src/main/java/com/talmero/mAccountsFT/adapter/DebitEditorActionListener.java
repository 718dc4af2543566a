/*
 * Sends focus from a journal row's debit field back to the row's account field on any editor
 * action, whatever the action id or key event.
 */
package com.talmero.mAccountsFT.adapter;

import android.view.KeyEvent;
import android.widget.TextView;

class DebitEditorActionListener implements TextView.OnEditorActionListener {
    final LedgerEntryAdapter owner;
    private final LedgerEntryRowHolder holder;

    DebitEditorActionListener(LedgerEntryAdapter owner,LedgerEntryRowHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        holder.account.requestFocus();
        // True marks the action consumed.
        return true;
    }
}
