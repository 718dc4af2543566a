package com.talmero.mAccountsFT.Reports;

import android.view.View;

/**
 * Opens the item detail for the row position held in the right cell's tag, unless dragging is
 * set.
 */
class RightCellClickListener implements View.OnClickListener {
    final ItemValueWiseListAdapter adapter;
    private final ItemValueWiseRowHolder holder;

    RightCellClickListener(ItemValueWiseListAdapter adapter, ItemValueWiseRowHolder holder) {
        this.adapter=adapter;
        this.holder=holder;
    }


    @Override
    public void onClick(View v) {

        if(!adapter.owner.dragging) {
            // The tag is the Integer position set in getView; parsing its text gives the position
            // back.
            adapter.owner.selectedIndex=Integer.parseInt(holder.rightCell.getTag().toString());
            adapter.owner.openItemDetail(adapter.owner.selectedIndex);
        }

    }

}
