/*
 * Runnable that, only when built with position 1, refreshes the tax list and reselects the row the
 * owner recorded last. Any other value does nothing.
 */
package com.talmero.mAccountsFT.mHelp;

class TaxMasterSelection implements Runnable {
    final TaxMaster_List owner;
    private final int position;

    TaxMasterSelection(final TaxMaster_List list, final int position) {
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
