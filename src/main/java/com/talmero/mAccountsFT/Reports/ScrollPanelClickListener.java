/*
 * Acts like RowClickListener for taps on a row's scroll panel, taking the position from the
 * bottomLayout tag set in ReportAdapter.getView and opening that ledger statement.
 */
package com.talmero.mAccountsFT.Reports;

import android.view.View;

class ScrollPanelClickListener implements View.OnClickListener {
    final ReportAdapter adapter;
    private final RowViewHolder holder;

    ScrollPanelClickListener(ReportAdapter reportAdapter, RowViewHolder rowVH) {
        adapter = reportAdapter;
        holder = rowVH;
    }

    public void onClick(View v) {
        adapter.ledger.selectedRow = Integer.parseInt(holder.bottomLayout.getTag().toString());
        adapter.ledger.openLedgerStatement(adapter.ledger.selectedRow);
    }
}
