/*
 * Runnable that, only when built with position 1, refreshes the stock list and reselects the row
 * the owner recorded last. Any other value does nothing.
 */
package com.talmero.mAccountsFT.mHelp;

class StockMasterSelection implements Runnable {
    final StockMaster_List owner;
    private final int position;

    StockMasterSelection(final StockMaster_List list, final int position) {
        this.owner = list;
        this.position = position;
    }

    @Override
    public void run() {
        if (this.position == 1) {
            this.owner.refreshList();
            this.owner.listView.setSelection(this.owner.position);
        }
    }
}
