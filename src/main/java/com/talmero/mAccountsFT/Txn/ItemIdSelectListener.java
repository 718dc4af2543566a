/*
 * On picking a suggestion it copies the row id into ledgerCodeField and partyCode, then selects
 * the first character of ledgerNameField, which needs that text to hold at least one character.
 */
package com.talmero.mAccountsFT.Txn;

import android.view.View;
import android.widget.AdapterView;

class ItemIdSelectListener implements AdapterView.OnItemClickListener
{
    final PUSA_INV owner;

    ItemIdSelectListener(PUSA_INV owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int position, long id)
    {
        owner.ledgerCodeField.setText(String.valueOf(id));
        owner.partyCode = id;
        owner.ledgerNameField.setSelection(0, 1);
    }
}
