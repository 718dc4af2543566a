/*
 * Picking a tax-account suggestion stores its row id as taxLedgerCode and moves the caret to the
 * end of the text now in taxAccountField.
 */
package com.talmero.mAccountsFT.Txn;

import android.view.View;
import android.widget.AdapterView;

class TaxAccountSelectListener implements AdapterView.OnItemClickListener
{
    final PUSA_INV owner;

    TaxAccountSelectListener(PUSA_INV owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int position, long id)
    {
        owner.taxLedgerCode = id;
        owner.taxAccountField.setSelection(owner.taxAccountField.getText().toString().length());
    }
}
