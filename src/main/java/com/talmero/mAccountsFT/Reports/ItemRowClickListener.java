/*
 * Opens the item list for the row whose right-hand cell was tapped, recording the position on the
 * report list first.
 */
package com.talmero.mAccountsFT.Reports;

import android.view.View;

class ItemRowClickListener implements View.OnClickListener {

    final ItemGroupValueWiseArrayAdapter adapter;
    private final ValueRowHolder holder;

    ItemRowClickListener(ItemGroupValueWiseArrayAdapter parmAdapter, ValueRowHolder holder) {
        adapter = parmAdapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        // The position comes from the cell's tag, which getView rewrites whenever the row is
        // reused.
        adapter.list.clickedPosition = Integer.parseInt(holder.rightCell.getTag().toString());
        adapter.list.openItemValueList(adapter.list.clickedPosition);
    }
}
