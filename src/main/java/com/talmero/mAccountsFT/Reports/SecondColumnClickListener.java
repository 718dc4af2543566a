/*
 * Opens the detail view for the row whose right, scrollable cell was tapped.
 */
package com.talmero.mAccountsFT.Reports;

import android.view.View;

class SecondColumnClickListener implements View.OnClickListener {
    final ItemValueAdapter adapter;
    private final ItemValueWiseRowHolder holder;

    SecondColumnClickListener(ItemValueAdapter itemvalueadapter, ItemValueWiseRowHolder itemvaluewiserowholder) {
        adapter = itemvalueadapter;
        holder = itemvaluewiserowholder;
    }

    public void onClick(View view) {
        // The position comes from the cell's tag rather than a stored field, because getView
        // rewrites that tag whenever the row view is reused for another position.
        adapter.list.selectedIndex = Integer.parseInt(holder.rightCell.getTag().toString());
        adapter.list.openItemDetail(adapter.list.selectedIndex);
    }
}
