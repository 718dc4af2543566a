/*
 * Opens the ledger statement for the tapped row, first storing in ledger.selectedRow the position
 * read from the rowLayout tag, which ReportAdapter.getView rewrites on every bind.
 */
package com.talmero.mAccountsFT.Reports;

import android.view.View;

/**
 * Opens the ledger statement for the tapped row.
 */
class RowClickListener implements View.OnClickListener {
    final ReportAdapter adapter;
    private final RowViewHolder holder;

    RowClickListener(ReportAdapter reportAdapter, RowViewHolder rowVH) {
        adapter = reportAdapter;
        holder = rowVH;
    }

    public void onClick(View v) {
        adapter.ledger.selectedRow = Integer.parseInt(holder.rowLayout.getTag().toString());
        adapter.ledger.openLedgerStatement(adapter.ledger.selectedRow);
    }
}
