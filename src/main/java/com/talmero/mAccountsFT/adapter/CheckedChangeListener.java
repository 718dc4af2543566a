package com.talmero.mAccountsFT.adapter;

import android.widget.CompoundButton;

import com.talmero.mAccountsFT.Txn.LedgerArgs;

/**
 * Copies a row checkbox's checked state into the LedgerArgs at the position stored in the checkbox
 * tag.
 */
class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final SelectableTxnAdapter adapter;

    CheckedChangeListener(SelectableTxnAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The tag is the Integer position set in getView before setChecked.
        int pos = (Integer) buttonView.getTag();
        LedgerArgs tHolder = (LedgerArgs)adapter.txns.get(pos);
        tHolder.setSelected(buttonView.isChecked());

    }
}
